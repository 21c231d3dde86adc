/*
 * Passes a shortcut builder to the platform and returns the built shortcut, reaching that call
 * only once a loop over a string state picks it.
 */
package unnamed;

import android.content.pm.ShortcutInfo;

/**
 * Static helper that builds the shortcut from a builder.
 */
public abstract class ShortcutBuilder {
    /**
     * No exception is caught here, so whatever the builder's build call throws reaches the caller.
     */
    public static  ShortcutInfo build(ShortcutInfo.Builder builder) {
        String state = "\u06da\u06e5\u06e6\u06d8\u06d6\u06dc\u06d8\u06d6\u06e7\u06d6\u06d8\u06eb\u06e1\u06d7\u06d6\u06e1\u06d8\u06e8\u06e8\u06d8\u06d8\u06e4\u06d6\u06d8\u06d7\u06e0\u06e8\u06d8\u06df\u06e6\u06e8\u06e6\u06d8\u06e6\u06e1\u06e1\u06df\u06e5\u06e6\u06dc\u06e7\u06e8\u06d6\u06d8\u06eb\u06db\u06d6";
        // Loops until the hash of state selects the build case.
        while (true) {
            // A hash that matches no case leaves state unchanged, so the next pass computes the
            // same value.
            switch ((((state.hashCode() ^ 137) ^ 1) ^ 12) ^ -1642919987) {
                case -1395153952:
                    // Replacing state changes its hash, which picks the case for the following
                    // pass.
                    state = "\u06e4\u06e0\u06eb\u06e0\u06e6\u06d8\u06d8\u06e0\u06d6\u06e1\u06d8\u06d8\u06e1\u06d7\u06e0\u06e1\u06da\u06e4\u06db\u06d6\u06ec\u06e1\u06e8\u06db\u06df\u06e2\u06db\u06e1\u06e5\u06d8\u06dc\u06e7\u06e4";
                    break;
                case 1204399210:
                    return builder.build();
            }
        }
    }
}
