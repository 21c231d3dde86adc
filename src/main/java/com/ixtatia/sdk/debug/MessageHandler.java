/*
 * Adapts DevServer.BundleListener callbacks into calls to the static DevServer.handleBundle. The
 * constructor captures a DevServer, a DevServer.PendingReply and a Request. onMessage forwards the
 * received message string together with those three values. The fields are public and final, so
 * they are fixed once construction ends and nothing in the class changes them.
 */
package com.ixtatia.sdk.debug;

import unnamed.Request;

public final class MessageHandler implements DevServer.BundleListener {

    public final DevServer server;
    public final DevServer.PendingReply hub;
    public final Request request;

    /**
     * Stores its arguments as given, with no null checks, so a null passed here reaches
     * DevServer.handleBundle unchanged when a message arrives.
     */
    public MessageHandler(DevServer devServer,
                          DevServer.PendingReply pendingReply, Request request) {
        this.server = devServer;
        this.hub = pendingReply;
        this.request = request;
    }

    // Flattened control flow: the state string's hash selects the next step.
    @Override
    public final void onMessage(String message) {
        // Starting state. The loop reassigns it until its mixed hash reaches the returning case.
        // The switch has no default, so every state string must land on one of the listed case
        // values.
        String state = "\u06db\u06eb\u06df\u06e1\u06e8\u06d9\u06e7\u06e4\u06e6\u06d8\u06e2\u06e0\u06d6\u06d8\u06d9\u06e6\u06d6\u06e1\u06d6\u06e6\u06dc\u06da\u06e6\u06d8\u06e2\u06d8\u06ec\u06d7\u06d9\u06da\u06ec\u06e1\u06e4\u06e5\u06e5\u06e6\u06e6\u06e0\u06df";
        while (true) {
            switch (state.hashCode() ^ 186 ^ 1017 ^ 714 ^ 0x7df44517) {
                case -1273495966:
                    state = "\u06e0\u06dc\u06d7\u06e6\u06df\u06d9\u06d7\u06e6\u06d7\u06e0\u06da\u06d9\u06e4\u06dc\u06d8\u06eb\u06ec\u06eb\u06e8\u06d8\u06d6\u06da\u06e5\u06e8\u06d8\u06e8\u06e6\u06e1\u06ec\u06e0\u06e7\u06db\u06e1\u06d9\u06e7\u06e1\u06e2";
                    break;
                case -982645764:
                    state = "\u06e7\u06e8\u06d9\u06d7\u06df\u06d6\u06e8\u06da\u06e6\u06e4\u06eb\u06da\u06dc\u06da\u06e1\u06d8\u06e7\u06d7\u06e8\u06dc\u06e6\u06dc\u06e4\u06d6\u06d6\u06d8\u06e7\u06dc\u06eb\u06dc\u06dc\u06e0\u06dc\u06eb\u06eb\u06db\u06e1\u06dc";
                    break;
                case 551742678:
                    return;
                case 1136834174:
                    // The message goes to DevServer.handleBundle along with the captured server,
                    // reply and request. Any exception thrown there leaves onMessage at once and
                    // skips the state change below.
                    DevServer.handleBundle(this.server, this.hub, this.request, message);
                    state = "\u06e0\u06ec\u06e2\u06e4\u06da\u06dc\u06df\u06e7\u06e6\u06e1\u06d7\u06d6\u06d9\u06db\u06df\u06e2\u06e6\u06d8\u06d8\u06df\u06df\u06d6\u06e1\u06e8\u06e6\u06d8\u06e2\u06ec\u06e5\u06d6\u06ec\u06d8\u06e2\u06d6\u06e6\u06d8\u06e2\u06ec\u06ec\u06e0\u06eb\u06e1\u06df\u06d9\u06e8\u06e4\u06e1\u06e6\u06d8\u06e5\u06d8\u06d7";
                    break;
            }
        }
    }
}
