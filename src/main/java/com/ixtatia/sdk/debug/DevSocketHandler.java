/*
 * A WebSocket server for the debug bridge. Startup sets the owning DevServer's running flag and
 * opens readyLatch. Each new connection carries a PendingReply attachment. Text frames go to
 * DevServer.forwardToServer. Binary frames fill the connection's PendingReply and release its
 * latch, if one is set.
 */
package com.ixtatia.sdk.debug;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import unnamed.ErrorMessages;

class DevSocketHandler extends WebSocketServer {
    final DevServer server;
    /**
     * Counted down by onStart and by onError, so a thread awaiting startup wakes even when startup
     * fails.
     */
    final CountDownLatch readyLatch;

    public DevSocketHandler(DevServer devServer, InetSocketAddress address, CountDownLatch readyLatch) {
        super(address);
        this.server = devServer;
        this.readyLatch = readyLatch;
    }


    // Marks the server as running and releases the thread waiting for startup.
    @Override
    public void onStart() {
        ErrorMessages.log("", "");
        startConnectionLostTimer();
        server.running.set(true);
        readyLatch.countDown();
        if (server.sslContext != null) {
            ErrorMessages.log("", "");
        } else {
            ErrorMessages.log("", "");
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        ErrorMessages.log("", "");
        ((WebSocketImpl) conn).updateLastPong();
        // onMessage(ByteBuffer) reads this attachment without a null check, so it must be set here
        // before any binary frame arrives.
        conn.setAttachment(new DevServer.PendingReply());
    }

    @Override
    public void onClose(WebSocket webSocket, int code, String reason, boolean remote) {

    }

    @Override
    public void onMessage(final WebSocket clientWebSocket, final String message) {

        DevServer.forwardToServer(server, clientWebSocket, message);
    }

    @Override
    public void onMessage(WebSocket clientWebSocket, ByteBuffer message) {
        DevServer.PendingReply pendingReply = clientWebSocket.getAttachment();
        // The array is sized to the unread bytes: with position 2 and limit 7 it holds 5 bytes,
        // and get moves the position to 7.
        pendingReply.data = new byte[message.remaining()];
        message.get(pendingReply.data);

        // With no latch set, nothing is released and the data just waits in the attachment.
        if (pendingReply.latch != null) {
            pendingReply.latch.countDown();
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ErrorMessages.log("", "");
        ex.getMessage();
        // After this, running may still be false, so a woken caller must check it.
        readyLatch.countDown();
    }

}
