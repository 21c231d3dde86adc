/*
 * Both tests start a SocketServer on a port that was free a moment before. In the first, a
 * SocketClient sends a line and waits up to ten seconds for the server's listener to echo it back.
 * In the second, a raw socket closes its sending side and expects the server to close the
 * connection in turn. Both count on startListening and stopListening returning true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SocketServerTest {
    // A client's line reaches the server's listener, which answers on the same connection.
    private static int freePort() throws Exception {
        // Port 0 makes the system pick a free port, and the socket is closed on return so the
        // server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    @Test
    public void serverAndClientExchangeLines() throws Exception {
        int port = freePort();
        SocketServer server = new SocketServer();
        server.setListener((s, client, line) -> {
            client.write("echo " + line);
            client.writeLine();
        });
        assertTrue(server.startListening(port));
        LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
        SocketClient client = new SocketClient();
        // Answers go into a thread-safe queue so the test can wait for them with a timeout instead
        // of sleeping.
        client.setListener((c, thread, message) -> answers.add(message));
        assertTrue(client.connect("127.0.0.1", port));
        client.write2("hello");
        assertTrue(client.writeLine());
        assertEquals("echo hello", answers.poll(10, TimeUnit.SECONDS));
        assertTrue(client.closeSocket());
        assertTrue(server.stopListening());
    }

    // A client that ends its side is let go: the server closes its end of the connection too.
    @Test
    public void serverClosesAConnectionTheClientEnded() throws Exception {
        int port = freePort();
        SocketServer server = new SocketServer();
        assertTrue(server.startListening(port));
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.shutdownOutput();
            socket.setSoTimeout(10000);
            // read() gives -1 once the server closes its end; the timeout turns a server that
            // never closes into an exception rather than a hang.
            assertEquals(-1, socket.getInputStream().read());
        }
        assertTrue(server.stopListening());
    }
}
