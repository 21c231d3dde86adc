/*
 * Turns a dialog button press into a call to AsyncJsonLoader.handleDialogClick, carrying the
 * activity and URL string captured at construction. onClick loops on a value derived from a state
 * string. Each matching case either assigns a new state string, forwards the click and then
 * assigns a new state, or returns. The dialog and the pressed button's index are passed on exactly
 * as Android supplied them.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Passed to handleDialogClick on each forwarded click; this class never reads it otherwise.
     */
    public final Activity activity;
    /**
     * Handed unchanged to handleDialogClick; nothing here inspects or checks the string.
     */
    public final String versionUrl;

    public DialogClickHandler(Activity activity, String versionUrl) {
        this.activity = activity;
        this.versionUrl = versionUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Control flow is driven by the hash code of the state string.
        String state = "\u06e2\u06e5\u06e8\u06d8\u06da\u06dc\u06d8\u06d8\u06da\u06d6\u06db\u06df\u06ec\u06ec\u06da\u06e2\u06da\u06e1\u06e1\u06e1\u06df\u06e0\u06d7\u06ec\u06e6\u06d8\u06df\u06e7\u06d8\u06d8\u06ec\u06e0\u06eb\u06d7\u06da\u06e5\u06d8\u06e8\u06da\u06e1\u06d8\u06e8\u06e6\u06e5\u06d8\u06dc\u06d6\u06e7\u06d8\u06d6\u06db\u06d7\u06e8\u06e6\u06dc";
        while (true) {
            // The switch key is the state string's hash XORed with fixed constants. Cases that
            // only assign a string just lead to the next pass of the loop.
            switch (state.hashCode() ^ 0xbe ^ 0x37f ^ 0x3cc ^ 0xe37fca90) {
                case -761058235:
                    state = "\u06e1\u06da\u06d6\u06e7\u06d9\u06dc\u06d9\u06df\u06dc\u06e0\u06e1\u06e1\u06d8\u06d7\u06d6\u06d6\u06db\u06e1\u06db\u06e1\u06d9\u06e5\u06df\u06df\u06d6\u06e7\u06e1\u06e5\u06d8\u06e0\u06d9\u06e8\u06d8\u06e2\u06d6\u06e0\u06dc\u06ec\u06d6\u06d8";
                    break;
                case -275871837:
                    // Ends the handler; nothing more happens after this case.
                    return;
                case 773783186:
                    state = "\u06df\u06e5\u06d6\u06d8\u06d6\u06e6\u06e5\u06df\u06da\u06e7\u06d6\u06e5\u06e7\u06d8\u06ec\u06ec\u06e8\u06d8\u06e0\u06d6\u06d8\u06d8\u06d7\u06e2\u06d6\u06e7\u06e7\u06dc\u06e0\u06d9\u06dc\u06d7\u06e2\u06d8\u06e4\u06da\u06e8\u06d8\u06e4\u06d7\u06d7\u06e1\u06d9\u06d6\u06d8\u06ec\u06ec";
                    break;
                case 1127570653:
                    // The forwarded call pairs the captured activity and URL with the per-click
                    // dialog and which values.
                    AsyncJsonLoader.handleDialogClick(activity, versionUrl, dialog, which);
                    state = "\u06d9\u06d7\u06d9\u06e1\u06e7\u06d8\u06e8\u06db\u06e2\u06d8\u06d7\u06d6\u06d8\u06dc\u06e5\u06e5\u06db\u06e8\u06da\u06e8\u06dc\u06d8\u06da\u06e0\u06e8\u06e5\u06e6\u06e1\u06e5\u06e7\u06d8";
                    break;
                case 1758007511:
                    state = "\u06db\u06d7\u06e1\u06e5\u06e8\u06d6\u06ec\u06d6\u06e0\u06e7\u06e2\u06ec\u06e4\u06ec\u06e4\u06e2\u06df\u06da\u06ec\u06d8\u06e7\u06e1\u06e6\u06e0\u06da\u06e6\u06d8\u06e1\u06db\u06e8\u06d9\u06da\u06e5\u06d9\u06ec\u06d6\u06d6\u06e8\u06d8\u06e2\u06d9\u06e5\u06db\u06ec\u06e8\u06d8\u06e1\u06e2\u06d6\u06e6\u06e8\u06e4\u06e0\u06eb\u06db";
                    break;
            }
        }
    }
}
