package unnamed;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.java_websocket.WebSocket;
import org.java_websocket.server.WebSocketServer;

// The dev server's WebSocket server: the served Java-WebSocket server under the name the files use.
public abstract class Connection extends WebSocketServer {
    public Connection(InetSocketAddress address) {
        super(address);
    }

    // Restarts the library's check for lost connections once the server runs.
    public void prepare() {
        startConnectionLostTimer();
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        onBinaryMessage(conn, message);
    }

    public abstract void onBinaryMessage(WebSocket conn, ByteBuffer message);
}
