package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;

import com.ixtatia.sdk.android.LuaApplication;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class SharedMemoryBitmapReader {

    private static Bitmap readBitmap(ParcelFileDescriptor fileDescriptor, int width, int height) {
        StringDecoder.decode("", "");
        byte[] bytes = new byte[width * 4 * height];
        int offset = 0;
        try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            // Fill the whole buffer; an early end of stream is an error
            while (offset < bytes.length) {
                int readLength = inputStream.read(bytes, offset, bytes.length - offset);
                if (readLength < 0) {
                    throw new IOException(StringDecoder.decode("", ""));
                }
                offset += readLength;
            }
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
        return bitmap;
    }

    public static Bitmap captureBitmap() {
        return captureScreenBitmap();
    }

    private static Bitmap captureScreenBitmap() {
        Bitmap result = null;
        Point size = DeviceUtils.getScreenSize(LuaApplication.getInstance());
        RemoteServiceManager client = RemoteServiceManager.getInstance();
        ParcelFileDescriptor fileDescriptor = null;
        MemoryFile memoryFile = null;
        try {
            memoryFile = new MemoryFile(StringDecoder.decode("", ""), size.x * size.y * 4);
            fileDescriptor = ParcelFileDescriptor.dup((FileDescriptor) MemoryFileAccessor.getFileDescriptor.get(memoryFile));
            int status = client.writeDescriptor(fileDescriptor);
            if (status >= 0) {
                result = readBitmap(fileDescriptor, size.x, size.y);
            }
        } catch (IOException e) {
            DebugLog.logError(e);
        } finally {
            IoUtils.closeQuietly(fileDescriptor);
            if (memoryFile != null) {
                memoryFile.close();
            }
        }
        return result;
    }

}
