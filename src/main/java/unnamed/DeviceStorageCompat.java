/*
 * Returns a Context whose file and preference storage point at device-protected storage, using
 * Context.createDeviceProtectedStorageContext inside a loop stepped by a state string's hash.
 */
package unnamed;

import android.content.Context;

public abstract class DeviceStorageCompat {

   public static Context createDeviceProtectedContext(Context context) {
      // The hash of the state string selects the next step.
      String state = "\u06db\u06d6\u06e1\u06e8\u06dc\u06db\u06ec\u06d6\u06d6\u06d8\u06d7\u06dc\u06dc\u06d8\u06da\u06e8\u06db\u06e8\u06dc\u06e7\u06d8\u06da\u06e1\u06ec\u06e5\u06e1\u06e1\u06d8\u06d6\u06d9\u06df\u06d9\u06db\u06e8\u06eb\u06ec\u06e1\u06d8\u06d8\u06db\u06da\u06db\u06d7\u06e0\u06db\u06e7\u06eb\u06e7\u06d6\u06e1\u06d8";
      while (true) {
         switch (state.hashCode() ^ 0x17f ^ 0x240 ^ 0x129 ^ 0xc9e3bfe3) {

            case 393023723:
               // Each call returns a new Context object. Data stored through it can be reached
               // before the user first unlocks the device.
               return context.createDeviceProtectedStorageContext();

            case 1081323479:
               state = "\u06ec\u06eb\u06e5\u06e2\u06eb\u06e1\u06d8\u06d7\u06e7\u06e1\u06d8\u06e6\u06db\u06e7\u06e1\u06ec\u06e0\u06d7\u06e0\u06e8\u06d7\u06db\u06d9\u06d7\u06d6\u06e4\u06e2\u06d6\u06d7\u06e1\u06e1\u06d8\u06e6\u06e6\u06dc\u06d8\u06db\u06d9\u06ec";
               break;

         }
      }
   }

}
