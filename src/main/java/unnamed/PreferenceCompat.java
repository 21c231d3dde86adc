/*
 * Switches a PreferenceManager to device-protected storage by calling setStorageDeviceProtected,
 * inside a loop that picks each step from the hash of a state string. The method ends only at the
 * return in case -804086485.
 */
package unnamed;

import android.preference.PreferenceManager;

public abstract class PreferenceCompat {

   public static void markStorageDeviceProtected(PreferenceManager preferences) {
      // The hash of the state string selects the next step.
      String state = "\u06d6\u06e7\u06e1\u06e6\u06e1\u06d7\u06df\u06dc\u06d9\u06d9\u06d6\u06d8\u06e8\u06da\u06db\u06d6\u06dc\u06e1\u06e7\u06df\u06e6\u06d8\u06e1\u06df\u06eb\u06da\u06dc\u06d6\u06d8\u06df\u06df\u06da\u06d7\u06db\u06e0\u06df\u06eb\u06d6";
      while (true) {
         // The label is the string hash XORed with four constants. Break leaves the switch, not
         // the loop.
         switch (state.hashCode() ^ 0x67 ^ 0x3c6 ^ 0x204 ^ 0xc82eb8cf) {

            case -804086485:
               return;

            case 1515779629:
               // Afterwards state is reassigned instead of returning, so the loop makes at least
               // one more pass before it reaches the return.
               preferences.setStorageDeviceProtected();
               state = "\u06dc\u06d6\u06e8\u06d8\u06d6\u06e4\u06dc\u06d8\u06e8\u06eb\u06d8\u06e4\u06d8\u06e5\u06d8\u06d7\u06da\u06db\u06eb\u06d8\u06dc\u06e7\u06e1\u06d8\u06d8\u06d9\u06e6\u06e1\u06d9\u06e6\u06e8\u06e4\u06d8\u06d6\u06df\u06ec\u06e5\u06d8\u06d9\u06e1\u06e4\u06e0\u06e2\u06dc\u06dc\u06d7\u06dc";
               break;

            case -1500393292:
               state = "\u06dc\u06d7\u06e8\u06e6\u06d9\u06e8\u06d8\u06db\u06e6\u06e6\u06d8\u06df\u06e6\u06ec\u06e7\u06db\u06e8\u06d8\u06d6\u06eb\u06e6\u06d8\u06e7\u06e0\u06e6\u06d8\u06e4\u06d8\u06d8\u06d7\u06e8\u06e7\u06d8\u06ec\u06d7\u06d6\u06e0\u06e7\u06d8\u06ec\u06d9\u06dc\u06d8";
               break;

         }
      }
   }

}
