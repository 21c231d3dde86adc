package unnamed;

import org.java_websocket.WebSocket;

// One text message from a dev-server client: the connection to answer on and the Lua it carries.
public final class Request {
    public final WebSocket socket;
    // The Lua source to run; null when the message names a file whose bytes follow as a binary message.
    public String code;
    public String name;

    public Request(WebSocket socket) {
        this.socket = socket;
    }
}
