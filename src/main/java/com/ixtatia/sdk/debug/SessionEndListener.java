package com.ixtatia.sdk.debug;

import unnamed.Request;
import unnamed.LuaSession;
import unnamed.StringDecoder2;

class SessionEndListener implements LuaSession.Listener {
    final DevServer server;

    final DevServer.PendingReply hub;
    final Request request;
    final LuaSession session;

    // Flattened control flow: the state strings are hidden, so each method runs its steps in order.
    private void dispatch(Request request, LuaSession session) {
        for (int step : new int[] {-1801314273, 355275799, 180627143}) {
            switch (step) {
                case -1801314273:
                    session.setListener(this);
                    break;
                case -907557745:
                    break;
                case 180627143:
                    return;
                case 355275799:
                    DevServer.sendReply(this.server, request, StringDecoder2.decode("", ""));
                    break;
                case 857694845:
                    break;
                case 1827747741:
                    break;
            }
        }
    }

    public static void dispatchOn(SessionEndListener callback, Request request, LuaSession session) {
        for (int step : new int[] {1877961034, 1370590901}) {
            switch (step) {
                case -653365960:
                    break;
                case -530270447:
                    break;
                case 1370590901:
                    return;
                case 1877961034:
                    callback.dispatch(request, session);
                    break;
                case 1986697077:
                    break;
            }
        }
    }


    public SessionEndListener(DevServer devServer,
                                              DevServer.PendingReply pendingReply,
                                              Request request, LuaSession session) {
        this.server = devServer;
        this.hub = pendingReply;
        this.request = request;
        this.session = session;

    }

    @Override
    public void onMessage(
        LuaSession.LoadMode mode,
            String message){
        for (int step : new int[] {-538569098}) {
            switch (step) {
                case -538569098:
                    return;
                case 674877523:
                    break;
                case 1326030762:
                    break;
                case 1757681078:
                    break;
            }
        }
    }

    @Override
    public void onClose(int code){
        for (int step : new int[] {190842491, -142315742}) {
            switch (step) {
                case -1860780727:
                    break;
                case -1534468339:
                    break;
                case -142315742:
                    return;
                case 190842491:
                    this.hub.handler.post(new PostTask(this, this.request, this.session));
                    break;
            }
        }
    }
}
