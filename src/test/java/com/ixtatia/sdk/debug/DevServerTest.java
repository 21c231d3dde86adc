/*
 * Checks the debug WebSocket server that the editor starts. A client sends a JSON message carrying
 * Lua code, and the reply is the result as text; a message that is not JSON gets an error
 * mentioning JSON. Client queues replies that arrive on the socket's thread, and ask idles the
 * main looper between polls so work handed to the main thread can run. After the first client
 * disconnects, a second one connects to the same port to show that the server keeps accepting
 * clients.
 */
package com.ixtatia.sdk.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixtatia.ui.EditorMainActivity;
import com.ixtatia.ui.EntryActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DevServerTest {
    // A PC's client: each text reply is queued.
    static class Client extends WebSocketClient {
        /**
         * onMessage fills the queue on the WebSocket client's own thread and ask drains it on the
         * test thread, hence a blocking queue.
         */
        final LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();

        Client(int port) throws Exception {
            super(new URI("ws://127.0.0.1:" + port));
            // Connecting in the constructor makes every Client usable as soon as it exists; a
            // failed or slow connect fails the test after ten seconds.
            assertTrue(connectBlocking(10, TimeUnit.SECONDS));
        }

        // Sends the message and runs the app's main thread until the reply comes.
        String ask(String message) throws InterruptedException {
            send(message);
            // At most 200 rounds of up to 50 ms each, roughly ten seconds, before giving up.
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                String reply = replies.poll(50, TimeUnit.MILLISECONDS);
                if (reply != null) {
                    return reply;
                }
            }
            throw new AssertionError("no reply to " + message);
        }

        public void onOpen(ServerHandshake handshake) {
        }

        public void onMessage(String message) {
            replies.add(message);
        }

        public void onClose(int code, String reason, boolean remote) {
        }

        public void onError(Exception e) {
        }
    }

    @Test
    public void clientsRunLuaInTheAppAndMalformedMessagesGetTheError() throws Exception {
        // The entry screen's privacy dialog is agreed to first. The editor is then set up, and the
        // next assertion expects the server to be running.
        Robolectric.buildActivity(EntryActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.buildActivity(EditorMainActivity.class).setup();
        DevServer server = DevServer.getInstance();
        assertTrue(server.running.get());

        Client first = new Client(server.getPort());
        // The JSON value is a Lua snippet, and 1 + 41 comes back as the text 42, so results arrive
        // in string form.
        assertEquals("42", first.ask("{\"\": \"return 1 + 41\"}"));
        // A malformed message gets an error reply without closing the connection, as the next ask
        // on the same client shows.
        assertTrue(first.ask("not json").contains("JSON"));
        assertEquals("ok", first.ask("{\"\": \"return 'ok'\"}"));
        first.closeBlocking();

        // A fresh connection after the first one closed shows the server still accepts clients;
        // #'ab' is the Lua length of a two-character string, 2.
        Client second = new Client(server.getPort());
        assertEquals("2", second.ask("{\"\": \"return #'ab'\"}"));
        second.closeBlocking();
    }
}
