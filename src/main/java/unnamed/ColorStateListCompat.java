/*
 * Returns the ColorStateList for a resource id resolved against a theme through
 * Resources.getColorStateList(int, Theme). A loop keyed on the hash of a state string picks each
 * step, and the call sits in the one case that returns.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public abstract class ColorStateListCompat {

   public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
      // The hash of the state string selects the next step.
      String state = "\u06d9\u06e7\u06ec\u06eb\u06e8\u06d8\u06e7\u06db\u06e5\u06d8\u06e5\u06eb\u06d6\u06e4\u06eb\u06e7\u06db\u06da\u06e2\u06d6\u06e6\u06d7\u06d6\u06d8\u06d7\u06e7\u06dc\u06d6\u06d7\u06d6\u06dc\u06d9\u06ec\u06df\u06e2\u06e1\u06d8\u06e8\u06d9\u06d7\u06d7\u06da\u06db\u06d7\u06d9\u06da\u06e7\u06e7\u06d9\u06e5\u06e0\u06dc\u06ec\u06dc";
      while (true) {
         // The case label comes from the state hash XORed with four constants. Break exits only
         // the switch, so the loop continues until case 1822007846 returns.
         switch (state.hashCode() ^ 0x1fd ^ 0x60 ^ 0x96 ^ 0xee62f266) {

            case -1207488629:
               // This branch and the next two change state and nothing else.
               state = "\u06d8\u06ec\u06e6\u06e1\u06e8\u06d8\u06d8\u06dc\u06e5\u06df\u06d9\u06d9\u06d8\u06e8\u06e1\u06d8\u06d8\u06dc\u06e8\u06d6\u06e0\u06e6\u06d6\u06d8\u06dc\u06d6\u06d7\u06d8\u06e6\u06d9\u06e8\u06eb\u06e1\u06d8\u06d6\u06e4\u06e6\u06d8\u06d9\u06e1\u06e2\u06e0\u06db\u06e5\u06d8\u06e5\u06e1\u06e2";
               break;

            case -368272267:
               state = "\u06db\u06e6\u06ec\u06db\u06ec\u06d7\u06d9\u06e0\u06dc\u06d8\u06db\u06e7\u06d6\u06e4\u06e6\u06e7\u06d7\u06d9\u06dc\u06e0\u06e5\u06e2\u06e5\u06e2\u06e7\u06e8\u06da\u06e8\u06d8\u06e6\u06d9\u06df";
               break;

            case 83969577:
               state = "\u06d7\u06e7\u06d6\u06e4\u06eb\u06dc\u06d8\u06e8\u06d9\u06df\u06d9\u06ec\u06dc\u06da\u06e6\u06ec\u06e7\u06dc\u06e1\u06d8\u06e6\u06d6\u06e5\u06e5\u06e6\u06e8\u06e0\u06eb\u06da\u06e8\u06df\u06e8\u06d8\u06e1\u06d9\u06df\u06db\u06e1\u06d8\u06dc\u06d6\u06d7\u06e2\u06d8\u06d7";
               break;

            // Throws Resources.NotFoundException when id names no resource, and a null theme
            // resolves without theme attributes.
            case 1822007846:
               // The only exit. It returns the colour state list for id resolved against theme.
               return resources.getColorStateList(id, theme);

         }
      }
   }

}
