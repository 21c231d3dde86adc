/*
 * Wraps one call to LuaActivity.launchWithFile so that it can be posted as a Runnable, with the
 * activity, intent and file fixed at construction. run steps through a loop whose branch is picked
 * from the hash of a state string, and the launch happens only in the branch labelled 186877524.
 */
package unnamed;

import android.content.Intent;

import com.ixtatia.sdk.android.LuaActivity;

import java.io.File;

public final class ActivityLaunchRunnable implements Runnable {

   public final LuaActivity activity;
   public final Intent intent;
   public final File file;

   public ActivityLaunchRunnable(LuaActivity activity, Intent intent, File file) {
      this.activity = activity;
      this.intent = intent;
      this.file = file;
   }

   @Override
   public final void run() {
      // The hash of the state string selects the next step.
      String state = "\u06d6\u06d9\u06dc\u06e7\u06d7\u06df\u06e8\u06e4\u06e6\u06d8\u06d8\u06eb\u06e7\u06df\u06e7\u06e6\u06e8\u06e5\u06e1\u06db\u06e7\u06d9\u06e5\u06d6\u06e6\u06d8\u06e5\u06e1\u06d8\u06eb\u06e6\u06e7\u06e1\u06e6\u06d8\u06d6\u06d6\u06d6\u06d8";
      while (true) {
         // The hash is XORed with four constants to get the case label. Each case either reassigns
         // state for the next pass or returns, and break leaves only the switch, not the while
         // loop.
         switch (state.hashCode() ^ 0x16c ^ 0x58 ^ 0x71 ^ 0x3a89c760) {

            case 186877524:
               // The three fields are passed unchanged. Afterwards state is reassigned instead of
               // returning.
               LuaActivity.launchWithFile(this.activity, this.intent, this.file);
               state = "\u06d9\u06e0\u06e8\u06d8\u06eb\u06df\u06d7\u06e1\u06eb\u06e5\u06e0\u06e5\u06e5\u06e7\u06e0\u06db\u06e2\u06d9\u06da\u06e1\u06e0\u06e6\u06e5\u06e0\u06ec\u06eb\u06dc\u06e7\u06d8\u06e5\u06dc\u06ec\u06d8\u06dc\u06e7\u06da\u06d8\u06da\u06e2\u06d8\u06e6\u06eb\u06db";
               break;

            case 438167285:
               // This is the only way out of run.
               return;

            case 1470137646:
               state = "\u06dc\u06ec\u06e1\u06d8\u06d6\u06db\u06e1\u06d8\u06d8\u06eb\u06e7\u06d6\u06da\u06d8\u06e8\u06dc\u06d8\u06ec\u06e5\u06e1\u06d8\u06da\u06d8\u06d7\u06d8\u06e6\u06e7\u06db\u06d6\u06d8\u06d8\u06e5\u06db\u06e4\u06e6\u06d9\u06d8\u06ec\u06e2\u06df\u06db\u06e8\u06eb\u06eb\u06e0\u06ec\u06db\u06da\u06d7\u06e7\u06dc\u06e4\u06e2\u06e8\u06d6\u06d8\u06d7\u06e2\u06da";
               break;

         }
      }
   }

}
