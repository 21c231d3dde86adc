/*
 * Returns the colour for a resource id resolved against a theme by calling Resources.getColor(int,
 * Theme). The abstract class holds only this static helper, which reaches the call through a loop
 * that picks each step from the hash of a state string.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ColorCompat {

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        // The hash of the state string selects the next step.
        String state = "\u06db\u06e2\u06da\u06e7\u06d6\u06d6\u06da\u06df\u06e0\u06e7\u06e4\u06e5\u06d8\u06e5\u06e5\u06d8\u06e2\u06e6\u06d8\u06d8\u06d7\u06e1\u06d8\u06d8\u06da\u06d9\u06e7\u06dc\u06e8\u06dc\u06d8\u06eb\u06d6\u06e7\u06e8\u06eb\u06e6\u06d8\u06eb\u06df\u06d6\u06d6\u06e5\u06d7\u06da\u06eb\u06da\u06e1\u06e0\u06e5\u06d8\u06e5";
        while (true) {
            // The string hash XORed with four constants gives the case label. The other three
            // cases only reassign state, and break leaves the switch but stays in the while loop.
            switch (state.hashCode() ^ 0x184 ^ 0x81 ^ 0x38f ^ 0xe611dde5) {

                case -1865950849:
                    state = "\u06d6\u06d7\u06da\u06e1\u06e0\u06e2\u06d9\u06d8\u06e5\u06ec\u06da\u06e1\u06e2\u06d6\u06da\u06e2\u06d6\u06e6\u06e7\u06eb\u06d9\u06db\u06d6\u06d6\u06df\u06e7\u06e6\u06e6\u06da\u06db\u06e7\u06e7\u06da\u06ec\u06d7\u06e0\u06e7\u06e0\u06d8\u06d8\u06df\u06e7\u06e8";
                    break;

                // Resources.getColor throws Resources.NotFoundException if id names no resource.
                // Theme may be null, in which case the colour is resolved without theme
                // attributes.
                case -1637730091:
                    // The only exit. It returns the colour for id resolved against theme.
                    return resources.getColor(id, theme);

                case -48127057:
                    state = "\u06e0\u06e1\u06e7\u06d9\u06ec\u06e0\u06e0\u06e1\u06d8\u06e6\u06e4\u06e6\u06e6\u06e2\u06da\u06eb\u06d9\u06dc\u06ec\u06e6\u06d9\u06df\u06e6\u06e1\u06d8\u06eb\u06d7\u06dc\u06d8\u06df\u06e0\u06d8\u06d8\u06dc\u06d8\u06d8\u06e1\u06e6\u06e5";
                    break;

                case 1889747117:
                    state = "\u06d6\u06eb\u06e8\u06d8\u06d9\u06d7\u06e8\u06e2\u06e7\u06e8\u06d8\u06e8\u06e8\u06e7\u06d6\u06da\u06dc\u06d7\u06d8\u06da\u06e6\u06ec\u06dc\u06e1\u06d6\u06e6\u06d8\u06d7\u06e4\u06db\u06ec\u06e1\u06e4";
                    break;
            }
        }
    }

}
