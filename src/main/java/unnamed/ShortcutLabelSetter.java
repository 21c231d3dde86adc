/*
 * Sets the short label on a ShortcutInfo.Builder and returns the result of setShortLabel, so calls
 * can be chained. The call is reached through a loop that changes a constant string state until
 * the hash-selected return case is hit. The arguments are not touched before that call.
 */
package unnamed;

import android.content.pm.ShortcutInfo;

public abstract class ShortcutLabelSetter {
    public static ShortcutInfo.Builder setShortLabel(ShortcutInfo.Builder builder, CharSequence shortLabel) {
        // The state starts as a constant string, so every call goes through the same cases in the
        // same order.
        String state = "\u06d6\u06d6\u06dc\u06d8\u06eb\u06d9\u06d8\u06eb\u06dc\u06e2\u06e1\u06ec\u06d6\u06e8\u06e4\u06e0\u06df\u06d8\u06e6\u06d8\u06e1\u06e2\u06e1\u06d8\u06e7\u06e8\u06df\u06e6\u06eb\u06db\u06d8\u06e4\u06d8\u06d8\u06d8\u06e4\u06dc\u06d6\u06ec\u06e1\u06d8\u06d6\u06d7\u06e7\u06e2\u06ec\u06e6\u06e8\u06db\u06d7\u06db\u06e7\u06e0";
        // The loop swaps state until its hash hits the return case; that case is the only exit.
        while (true) {
            // The key is the state's hashCode XORed with four constants. The two cases that assign
            // state just set up the next pass.
            switch ((((state.hashCode() ^ 692) ^ 150) ^ 94) ^ 1597780945) {
                case 271005894:
                    state = "\u06d9\u06df\u06e4\u06dc\u06db\u06dc\u06d8\u06e4\u06db\u06e8\u06d8\u06d8\u06d7\u06ec\u06dc\u06e4\u06e6\u06d8\u06e5\u06e1\u06d7\u06df\u06ec\u06e1\u06df\u06d8\u06e6\u06d8\u06e0\u06e4\u06da\u06e2\u06dc\u06e8\u06ec\u06d9\u06e6\u06e5\u06e8\u06e8\u06d8\u06e7\u06e1\u06d8\u06d7\u06da\u06e0\u06d9\u06d9\u06e4\u06d9\u06d9\u06e7\u06e6\u06e7\u06e8\u06e6\u06e5\u06dc";
                    break;
                case 374363597:
                    state = "\u06d8\u06dc\u06e4\u06ec\u06eb\u06e1\u06d8\u06db\u06d9\u06e1\u06d8\u06e7\u06db\u06d6\u06d8\u06da\u06e6\u06eb\u06db\u06ec\u06e1\u06e6\u06d6\u06dc\u06d8\u06d6\u06e7\u06e0\u06e4\u06d6\u06e7\u06d8\u06da\u06d7\u06e2\u06e7\u06e7\u06d7\u06db\u06dc\u06dc\u06d9\u06e5\u06e8\u06d8\u06eb\u06d6\u06e7";
                    break;
                case 607211180:
                    // The label is passed unchanged to ShortcutInfo.Builder.setShortLabel, and
                    // that method's result becomes this method's result.
                    return builder.setShortLabel(shortLabel);
            }
        }
    }
}
