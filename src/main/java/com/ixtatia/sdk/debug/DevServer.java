package com.ixtatia.sdk.debug;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.WebSocket;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;

import unnamed.LuaSession;
import unnamed.EncryptedPrefs;
import unnamed.LuaStartTask;
import unnamed.Request;
import unnamed.StringDecoder;
import unnamed.StringDecoder2;

// The dev server: a PC connects over WebSocket and runs Lua in the app.
public class DevServer {
    private static DevServer instance;

    public final AtomicBoolean running = new AtomicBoolean(false);
    public SSLContext sslContext;
    private DevSocketHandler socket;

    public static synchronized DevServer getInstance() {
        if (instance == null) {
            instance = new DevServer();
        }
        return instance;
    }

    // Listens on the port from developer settings, through TLS when sslContext is set, and waits until it listens or fails.
    public synchronized void start() {
        if (running.get()) {
            return;
        }
        CountDownLatch ready = new CountDownLatch(1);
        socket = new DevSocketHandler(this, new InetSocketAddress(settingsPort()), ready);
        socket.setReuseAddr(true);
        if (sslContext != null) {
            socket.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(sslContext));
        }
        socket.start();
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return socket != null ? socket.getPort() : settingsPort();
    }

    // The default port where none is kept (or where the key holds another setting).
    private static int settingsPort() {
        Object port = EncryptedPrefs.getPlainPreferences().getAll().get(StringDecoder.decode("", ""));
        return port instanceof Integer ? (Integer) port : 8080;
    }

    // Called on the socket's thread for each text message.
    static void forwardToServer(DevServer server, WebSocket socket, String message) {
        PendingReply hub = socket.getAttachment();
        new MessageHandler(server, hub, new Request(socket)).onMessage(message);
    }

    // The message is a JSON object that carries the Lua source, or the name of a file whose bytes follow as a binary message.
    static void handleBundle(DevServer server, PendingReply hub, Request request, String message) {
        try {
            JSONObject json = new JSONObject(message);
            request.code = json.optString(StringDecoder2.decode("", ""), null);
            if (request.code == null) {
                request.name = new File(json.getString(StringDecoder2.decode("", ""))).getName();
                hub.data = null;
                hub.latch = new CountDownLatch(1);
            }
        } catch (JSONException e) {
            sendReply(server, request, e.getMessage());
            return;
        }
        hub.handler.post(new SessionTask(server, hub, request, false));
    }

    // Runs on the app's main thread: the source's result goes back at once; a file runs in its own session,
    // whose end SessionEndListener reports. A file whose bytes have not come yet is tried once more when they come.
    static void dispatch(DevServer server, PendingReply hub, Request request, boolean retry) {
        LuaSession session = new LuaSession();
        if (request.code != null) {
            sendReply(server, request, session.run(request.code));
        } else if (hub.data == null && !retry) {
            new Thread(() -> {
                try {
                    hub.latch.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                hub.handler.post(new SessionTask(server, hub, request, true));
            }).start();
        } else if (hub.data == null) {
            sendReply(server, request, StringDecoder2.decode("", ""));
        } else {
            File file = new File(EncryptedPrefs.getContext().getCacheDir(), request.name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(hub.data);
            } catch (IOException e) {
                sendReply(server, request, e.getMessage());
                return;
            }
            session.setListener(new SessionEndListener(server, hub, request, session));
            hub.handler.post(new LuaStartTask(session, EncryptedPrefs.getContext(), file.getPath(), request.name));
        }
    }

    static void sendReply(DevServer server, Request request, String reply) {
        if (request.socket.isOpen()) {
            request.socket.send(reply);
        }
    }

    // One per connection: the binary message that a request waits for comes through here.
    public static class PendingReply {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public volatile CountDownLatch latch;
        public volatile byte[] data;
    }

    public interface BundleListener {
        void onMessage(String message);
    }
}
