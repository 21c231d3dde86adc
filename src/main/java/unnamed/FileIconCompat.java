/*
 * Builds an Icon that refers to an image file by its path, calling Icon.createWithFilePath inside
 * a loop that picks its branch from a state string's hash.
 */
package unnamed;

import android.graphics.drawable.Icon;

public abstract class FileIconCompat {

   public static Icon createIconFromPath(String filePath) {
      // The hash of the state string selects the next step.
      String state = "\u06e8\u06d6\u06e4\u06d8\u06d9\u06eb\u06e6\u06e5\u06e5\u06d8\u06da\u06e8\u06dc\u06d8\u06d9\u06e8\u06ec\u06e1\u06e7\u06e1\u06d6\u06e4\u06dc\u06d8\u06eb\u06e2\u06d8\u06d8\u06d7\u06d8\u06e1\u06d8\u06e1\u06d6\u06e5\u06d8";
      while (true) {
         // The label is the string hash XORed with four constants. The method ends only at the
         // return in case 1568073551.
         switch (state.hashCode() ^ 0x3cd ^ 4 ^ 0x84 ^ 0xb77349ea) {

            case 1568073551:
               return Icon.createWithFilePath(filePath);

            case -887437304:
               state = "\u06ec\u06d6\u06eb\u06e6\u06da\u06e1\u06d8\u06e6\u06d8\u06dc\u06e2\u06e0\u06db\u06dc\u06e4\u06d8\u06d8\u06e4\u06d6\u06d7\u06eb\u06d6\u06e5\u06dc\u06d9\u06da\u06e4\u06db\u06e0\u06da\u06ec\u06e2";
               break;

         }
      }
   }

}
