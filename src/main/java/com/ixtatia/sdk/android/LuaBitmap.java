package com.ixtatia.sdk.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

// Bitmaps for scripts.
public final class LuaBitmap {
    public static Bitmap getLocalBitmap(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException(path);
        }
        return bitmap;
    }
}
