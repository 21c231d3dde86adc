/*
 * Packages a SessionEndListener, a Request and a LuaSession as a Runnable, so that the static
 * SessionEndListener.dispatchOn can later be called with them. run reads only the three final
 * fields, so the task passes the same arguments each time it runs. The class keeps no other state
 * and needs no setup beyond its constructor.
 */
package com.ixtatia.sdk.debug;

import unnamed.Request;
import unnamed.LuaSession;

public final class PostTask implements Runnable{

    public final SessionEndListener owner;
        public final Request request;
        public final LuaSession session;
        /**
         * The callback parameter is stored as owner. All three values are kept as passed, without
         * checks, and run reads them back unchanged.
         */
        public PostTask(SessionEndListener  callback, Request  request,
                                                          LuaSession session) {
            this.owner = callback;
            this.request = request;
            this.session = session;
        }

    // Flattened control flow: the state string's hash selects the next step.
    @Override
    public final void run(){
         // Each pass takes this string's hashCode and XORs it with fixed constants before the
         // switch. Changing any constant or any state string changes which case runs.
         String state = "\u06d7\u06e5\u06e1\u06d8\u06d7\u06e1\u06e4\u06df\u06d9\u06e0\u06e2\u06e0\u06e7\u06e7\u06d6\u06e6\u06e2\u06d7\u06ec\u06db\u06db\u06df\u06d7\u06dc\u06e1\u06d8\u06e1\u06e5\u06d7\u06e8\u06da\u06e6\u06d8\u06d9\u06d9\u06e4\u06e1\u06e8\u06e8\u06d8\u06df\u06db\u06e0\u06e1\u06dc\u06e2";
         while (true) {
             switch (state.hashCode() ^ 902 ^ 596 ^ 759 ^ 0x739c1899) {
                 case -1414816759:
                     return;
                 case -1219844641:
                     // Hands the stored listener, request and session to
                     // SessionEndListener.dispatchOn. An exception thrown there propagates out of
                     // run to whatever executes this task.
                     SessionEndListener.dispatchOn(this.owner, this.request, this.session);
                     state = "\u06df\u06d9\u06e6\u06e5\u06e1\u06e6\u06d8\u06da\u06db\u06e6\u06ec\u06dc\u06e6\u06d8\u06db\u06db\u06e1\u06d8\u06ec\u06dc\u06da\u06d6\u06db\u06e8\u06e8\u06d6\u06d9\u06e6\u06e2\u06e5\u06db\u06e2\u06e2\u06e7\u06d6\u06da\u06ec\u06d7\u06d6\u06e1\u06df\u06db\u06da\u06e4\u06dc";
                     break;
                 case 532061750:
                     state = "\u06d9\u06e6\u06e7\u06d8\u06da\u06e7\u06d6\u06d9\u06d6\u06e5\u06d9\u06d8\u06dc\u06d8\u06db\u06e4\u06e6\u06d8\u06eb\u06e1\u06dc\u06d8\u06e6\u06d8\u06e4\u06d8\u06d6\u06d8\u06e5\u06e7\u06e8\u06e5\u06e8\u06e5\u06e0\u06dc\u06dc\u06d8\u06dc\u06df\u06eb\u06e4\u06d9\u06e6\u06d8\u06ec\u06df\u06d6\u06d8";
                     break;
                        }
                        }
                        }
                        }
