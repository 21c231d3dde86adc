/*
 * Sets the launch intent on a ShortcutInfo.Builder and returns the same builder's result, so calls
 * can be chained. The work happens inside a loop that moves between constant string states until
 * the case that calls setIntent is reached.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutIntentSetter {
    public static  ShortcutInfo.Builder setIntent(ShortcutInfo.Builder builder, Intent intent) {
        // The first state is constant, so each call follows one fixed path of cases.
        String state = "\u06d9\u06ec\u06e2\u06e2\u06d9\u06d6\u06e2\u06eb\u06e7\u06e8\u06eb\u06d9\u06e0\u06e4\u06e6\u06df\u06df\u06eb\u06d8\u06dc\u06e5\u06d8\u06e5\u06e5\u06eb\u06e5\u06ec\u06d6\u06dc\u06ec\u06eb\u06d7\u06dc\u06d6\u06df\u06e1\u06e8\u06d7\u06d6\u06e5\u06d8\u06d7\u06e1\u06e1\u06d8";
        // The loop reassigns state until its hash selects the return case, the only way out.
        while (true) {
            // The switch key is the state's hashCode XORed with four constants. The two non-return
            // cases only assign a new state before the next pass.
            switch ((((state.hashCode() ^ 773) ^ 860) ^ 679) ^ -1072692744) {
                case -1072109647:
                    state = "\u06e7\u06ec\u06e2\u06d6\u06d6\u06d6\u06d8\u06eb\u06dc\u06e6\u06d8\u06e1\u06e0\u06d8\u06e5\u06db\u06e5\u06ec\u06d6\u06d6\u06d8\u06e4\u06e0\u06e7\u06db\u06da\u06e0\u06e5\u06e2\u06e6\u06df\u06e4\u06e1";
                    break;
                case -686418165:
                    state = "\u06dc\u06d7\u06e8\u06db\u06e7\u06d7\u06e1\u06d6\u06db\u06e0\u06e6\u06e6\u06d8\u06e4\u06e8\u06d9\u06e5\u06d8\u06d8\u06d8\u06e6\u06e7\u06df\u06d9\u06e5\u06e4\u06e6\u06d6\u06da\u06d6\u06e4\u06d6\u06d8\u06da\u06e7\u06e6\u06d8\u06d9\u06db\u06e1\u06d8\u06d9\u06e1\u06d8\u06e5\u06d9\u06e6\u06d9\u06d6\u06e8\u06d8\u06e4\u06d9\u06d9\u06e5\u06d6\u06df\u06d9\u06e1\u06dc\u06d8";
                    break;
                case 1486247723:
                    // What ShortcutInfo.Builder.setIntent returns is passed back unchanged.
                    return builder.setIntent(intent);
            }
        }
    }
}
