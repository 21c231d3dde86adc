/*
 * Asks the launcher, through ShortcutManager.requestPinShortcut, to pin the given shortcut. The
 * optional intent sender is passed along. The call sits inside a loop that moves between fixed
 * string states until a return case is reached, and the platform result is handed back unchanged.
 */
package unnamed;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public abstract class PinShortcutRequester {
    public static boolean requestPinShortcut(ShortcutManager manager, ShortcutInfo shortcut, IntentSender intentSender) {
        // The start state is a constant, so every call takes the same case path before the request
        // is made.
        String state = "\u06da\u06e1\u06e5\u06e6\u06d9\u06e6\u06d8\u06ec\u06da\u06e6\u06d8\u06dc\u06e5\u06e7\u06e1\u06e5\u06dc\u06d8\u06e6\u06d8\u06d8\u06dc\u06df\u06e4\u06d9\u06d7\u06d9\u06d6\u06ec\u06e8\u06d8\u06d9\u06db\u06d6\u06e2\u06e0\u06e6\u06d8\u06da\u06d6\u06e6\u06d9\u06e7\u06d8\u06d8\u06e8\u06d6\u06e5\u06d8\u06e1\u06d6\u06dc\u06d8\u06d7\u06e5\u06ec\u06e5\u06d7\u06e1\u06e4\u06e1\u06eb";
        // Each pass reassigns state until its hash selects the return case; that case is the only
        // exit. The intent sender may be null, depending on what the platform call accepts.
        while (true) {
            // The key mixes the state's hashCode with four XOR constants. A key outside the four
            // labels leaves state as it was.
            switch ((((state.hashCode() ^ 433) ^ 776) ^ 121) ^ -1340553807) {
                case -378436718:
                    // ShortcutManager.requestPinShortcut needs API level 26. It returns whether
                    // the launcher accepted the request, not whether the user went on to pin the
                    // shortcut.
                    return manager.requestPinShortcut(shortcut, intentSender);
                case 438672695:
                    // These three cases only replace state and change nothing else. Their order of
                    // visits is fixed by the constant strings.
                    state = "\u06e6\u06e1\u06e4\u06d8\u06d6\u06d7\u06d9\u06d9\u06e0\u06d6\u06e1\u06e7\u06d8\u06e5\u06d6\u06dc\u06d8\u06e5\u06e1\u06d7\u06e0\u06d7\u06d6\u06db\u06ec\u06eb\u06e7\u06dc\u06e0\u06d8\u06e0\u06d6\u06e6\u06e1\u06e7\u06d8\u06e6\u06e4\u06e1\u06d8\u06db\u06d6\u06df\u06db\u06e4\u06ec\u06db\u06e0\u06d8\u06d6\u06e6";
                    break;
                case 1125724200:
                    state = "\u06e1\u06e5\u06db\u06da\u06e5\u06e1\u06d8\u06db\u06e1\u06e7\u06d8\u06e4\u06e2\u06db\u06db\u06d8\u06e5\u06d8\u06e6\u06d6\u06eb\u06ec\u06db\u06db\u06e4\u06e0\u06e4\u06da\u06e4\u06eb\u06e1\u06ec\u06da\u06e2\u06e7\u06da\u06d6\u06d8\u06d7\u06e4\u06db\u06dc\u06e7\u06dc\u06d8";
                    break;
                case 1879860029:
                    state = "\u06d8\u06e7\u06ec\u06ec\u06dc\u06e7\u06dc\u06df\u06db\u06ec\u06d8\u06d6\u06dc\u06dc\u06e5\u06d8\u06d9\u06db\u06d7\u06e6\u06db\u06df\u06eb\u06e4\u06e5\u06db\u06e8\u06e5\u06d8\u06dc\u06eb\u06e2\u06eb\u06d6\u06e5\u06d8\u06e4\u06e5\u06e8\u06d8\u06db\u06eb\u06dc\u06d8\u06dc\u06e1\u06d7\u06e1\u06db\u06d7\u06e8\u06e0";
                    break;
            }
        }
    }
}
