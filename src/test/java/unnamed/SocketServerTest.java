package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SocketServerTest {
    // A client's line reaches the server's listener, which answers on the same connection.
    @Test
    public void serverAndClientExchangeLines() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        SocketServer server = new SocketServer();
        server.setListener((s, client, line) -> {
            client.write("echo " + line);
            client.writeLine();
        });
        assertTrue(server.startListening(port));
        LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
        SocketClient client = new SocketClient();
        client.setListener((c, thread, message) -> answers.add(message));
        assertTrue(client.connect("127.0.0.1", port));
        client.write2("hello");
        assertTrue(client.writeLine());
        assertEquals("echo hello", answers.poll(10, TimeUnit.SECONDS));
        assertTrue(client.closeSocket());
        assertTrue(server.stopListening());
    }
}
