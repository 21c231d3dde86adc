package com.ixtatia.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;

import unnamed.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
    @Test
    public void servesAFileTheAppWroteAndRefusesAPathOutsideItsRoots() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File script = new File(app.getFilesDir(), "main.lua");
        FileUtils.writeText(script, "print(1)");
        new File(app.getCacheDir(), "secret").createNewFile();
        Robolectric.setupContentProvider(FileProvider.class);
        ContentResolver resolver = app.getContentResolver();

        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), script);
        // Left open: closing a descriptor needs java.io opened to reflection, which this JVM does not allow.
        InputStream in = resolver.openInputStream(uri);
        assertEquals("print(1)", new String(in.readAllBytes(), "UTF-8"));
        Uri outside = uri.buildUpon().path(uri.getPathSegments().get(0) + "/../../cache/secret").build();
        assertThrows(SecurityException.class, () -> resolver.openInputStream(outside));
    }
}
