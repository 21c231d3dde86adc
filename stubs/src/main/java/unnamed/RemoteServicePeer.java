// Stand-in for the remote service's peer: the process outside this app that serves the RemoteService binder.
// It registers under the name the app looks the service up by and answers from what it is given: it writes the
// pixels of the screen bitmap it holds into the descriptor it is sent, and answers a query from the values it holds.
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.ServiceManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

public class RemoteServicePeer extends RemoteService.Stub {
    private final Bitmap screen;
    private final Map<String, String> values;

    public RemoteServicePeer(Bitmap screen, Map<String, String> values) {
        this.screen = screen;
        this.values = values;
    }

    public static RemoteServicePeer serve(Bitmap screen, Map<String, String> values) {
        RemoteServicePeer peer = new RemoteServicePeer(screen, values);
        ServiceManager.addService(StringDecoder2.decode("", ""), peer);
        return peer;
    }

    @Override
    public int sendDescriptor(ParcelFileDescriptor descriptor) {
        ByteBuffer pixels = ByteBuffer.allocate(screen.getByteCount());
        screen.copyPixelsToBuffer(pixels);
        pixels.rewind();
        try {
            // Written at offset 0, leaving the descriptor's own position for the reader.
            new FileOutputStream(descriptor.getFileDescriptor()).getChannel().write(pixels, 0);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public String query(String key) {
        return values.get(key);
    }
}
