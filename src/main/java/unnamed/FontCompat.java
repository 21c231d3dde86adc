/*
 * Loads the Typeface for a font resource id through Resources.getFont. The call sits in a loop
 * whose branch is chosen from the hash of a state string, and it is the only return.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

public abstract class FontCompat {

   public static Typeface getFont(Resources resources, int id) {
      // The hash of the state string selects the next step.
      String state = "\u06db\u06d8\u06dc\u06e7\u06d6\u06d8\u06e6\u06e5\u06e5\u06d8\u06e2\u06d8\u06e4\u06e0\u06d8\u06e6\u06d8\u06e0\u06e5\u06e5\u06d8\u06e0\u06e1\u06d8\u06d8\u06d6\u06e4\u06da\u06d6\u06e5\u06d8\u06d9\u06e2\u06eb";

      while (true) {
         // Mixing the hash with four XOR constants gives the case label. The two other cases only
         // reassign state, and break stays inside the while loop.
         switch (state.hashCode() ^ 0x3b6 ^ 0x20f ^ 0x36d ^ 0x79218f79) {

            // Resources.getFont throws Resources.NotFoundException if id names no font resource.
            case 576498000:
               // The only exit. It returns the font resources hold for id.
               return resources.getFont(id);

            case 62132211:
               state = "\u06dc\u06e0\u06e7\u06e4\u06e1\u06e8\u06d8\u06e7\u06ec\u06e7\u06e1\u06d9\u06e1\u06d6\u06d8\u06d6\u06d8\u06d8\u06e2\u06e0\u06e0\u06e0\u06e6\u06da\u06df\u06e8\u06eb\u06d6\u06d6\u06d8\u06d8\u06e2\u06e6\u06e4\u06da\u06e6\u06d8\u06df\u06dc\u06d9";
               break;

            case 246835645:
               state = "\u06e7\u06ec\u06e8\u06d8\u06dc\u06df\u06e0\u06dc\u06dc\u06d8\u06da\u06d8\u06db\u06df\u06df\u06da\u06e8\u06e8\u06d8\u06da\u06e2\u06dc\u06db\u06e6\u06d8\u06e8\u06df\u06e8\u06d8\u06db\u06d7\u06e4\u06e1\u06e4\u06d9\u06da\u06e0\u06db\u06da\u06e8\u06e2\u06d9\u06e2\u06df";
               break;

         }
      }
   }

}
