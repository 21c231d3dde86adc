/*
 * Wraps a call to the static DevServer.dispatch in a Runnable. The task holds a DevServer, a
 * DevServer.PendingReply, a Request and a retry flag, all captured at construction. run passes
 * those four values through unchanged, so what the task does is decided by DevServer.dispatch. No
 * field can change after construction.
 */
package com.ixtatia.sdk.debug;

import unnamed.Request;

public final class SessionTask implements Runnable {
    public final DevServer server;
    public final DevServer.PendingReply hub;
    public final Request request;

    /**
     * Passed as the last argument of DevServer.dispatch. The class reads it nowhere else.
     */
    public final boolean retry;

    public SessionTask(DevServer devServer,
                       DevServer.PendingReply pendingReply, Request request, boolean retry) {

        this.server = devServer;
        this.hub = pendingReply;
        this.request = request;
        this.retry = retry;

    }

    // Flattened control flow: the state string's hash selects the next step.
    @Override
    public final void run() {

        // Loop state: each pass either reassigns it to a new string or returns. String.hashCode is
        // fixed by the language, so each string reaches the same case on every run.
        String state = "\u06e4\u06df\u06db\u06e5\u06dc\u06e1\u06e2\u06e5\u06d6\u06df\u06db\u06e8\u06e7\u06df\u06e4\u06eb\u06e2\u06e1\u06d8\u06d6\u06e6\u06e6\u06d8\u06e7\u06d7\u06d9\u06eb\u06e5\u06d8\u06da\u06eb\u06e4\u06e4\u06e4\u06d8\u06d8\u06e4\u06da\u06e4\u06df\u06ec\u06e8\u06db\u06d8\u06d6\u06d8\u06df\u06e5\u06d6\u06d8\u06d9\u06e1\u06e7";
        while (true) {
            switch (state.hashCode() ^ 468 ^ 227 ^ 812 ^ 0xf8325a20) {
                case -1746210252:
                    return;
                case -1522741795:
                    // Forwards all four captured values. An exception from DevServer.dispatch ends
                    // run before the state is reassigned.
                    DevServer.dispatch(this.server, this.hub, this.request, this.retry);
                    state = "\u06e0\u06df\u06e8\u06d8\u06d8\u06d6\u06d9\u06e0\u06df\u06d8\u06d8\u06e0\u06d6\u06d6\u06d9\u06dc\u06dc\u06ec\u06db\u06db\u06d8\u06da\u06dc\u06db\u06da\u06d8\u06d8\u06da\u06db\u06df\u06e0\u06eb\u06e0\u06e4\u06d8\u06e8\u06db\u06d8\u06d8";
                    break;
                case 376607485:
                    state = "\u06d7\u06e7\u06e2\u06da\u06e7\u06e0\u06e8\u06e2\u06dc\u06d8\u06ec\u06dc\u06e0\u06e1\u06db\u06e5\u06d8\u06d9\u06db\u06dc\u06d8\u06e4\u06d7\u06d7\u06eb\u06eb\u06df\u06eb\u06da\u06dc\u06e8\u06e0\u06dc\u06d8\u06d8\u06db\u06d7\u06e8\u06eb\u06e6\u06d8\u06e2\u06e6\u06e2\u06e6\u06e4\u06dc\u06da\u06e6\u06e1\u06d8\u06dc\u06df\u06e1\u06e5\u06d6\u06d8\u06df\u06e6\u06e0";
                    break;
            }
        }
    }
}
