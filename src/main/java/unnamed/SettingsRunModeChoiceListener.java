/*
 * Dialog click listener that passes a run-mode choice to SettingsActivity.onRunModeChosen, along
 * with the stored activity, the dialog and the which value Android supplies. onClick steps through
 * string states in a loop. Each state's hash, mixed with a constant mask, picks a case. Four cases
 * assign a new state, and the onRunModeChosen call is the only one that does real work. One case
 * returns.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsRunModeChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public SettingsRunModeChoiceListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Flattened control flow: the hash of the state string selects the next step
        String state = "\u06d9\u06e1\u06d8\u06eb\u06e5\u06e8\u06d8\u06e6\u06df\u06e8\u06d8\u06e8\u06eb\u06e8\u06d8\u06d9\u06ec\u06e2\u06df\u06ec\u06e6\u06e6\u06e8\u06d6\u06e2\u06d9\u06da\u06db\u06e1\u06df\u06df\u06da\u06d8";
        while (true) {
            // The fourth constant is larger than Integer.MAX_VALUE, so it is an int with its top
            // bit set. XOR with it flips the sign bit of the combined value, which is why positive
            // and negative labels both occur.
            switch (state.hashCode() ^ 0x3c3 ^ 0x81 ^ 0x13 ^ 0x929108d0) {
                case 1861210802:
                    state = "\u06d8\u06e7\u06df\u06df\u06d8\u06e6\u06e0\u06d9\u06dc\u06d8\u06d7\u06e4\u06e7\u06e8\u06e7\u06e6\u06d8\u06eb\u06e8\u06e1\u06d8\u06df\u06e6\u06da\u06e5\u06e8\u06e2\u06ec\u06e1\u06d7\u06d6\u06e8\u06dc\u06e4\u06da\u06e8\u06d6\u06df\u06e5\u06d8\u06e1\u06d7\u06db\u06df\u06e8\u06eb\u06e8\u06da\u06ec\u06d9\u06d6\u06df";
                    // break here leaves only the switch and not the while loop, so control comes
                    // back to hash the new state, the same as continue in the other listeners.
                    break;
                case 326977683:
                    state = "\u06df\u06e5\u06e8\u06d8\u06db\u06e1\u06df\u06e7\u06e2\u06eb\u06e5\u06e5\u06e5\u06d8\u06e7\u06e0\u06e8\u06d8\u06db\u06d8\u06e5\u06d8\u06dc\u06d8\u06e8\u06d8\u06db\u06d9\u06da\u06da\u06e5\u06ec\u06db\u06e5\u06d8\u06d7\u06d9\u06e6\u06e5\u06d8\u06d9\u06e6\u06ec\u06e7\u06e7\u06d9\u06d6\u06e8\u06e0\u06e5\u06e0\u06d7\u06e5\u06d8";
                    break;
                case -1781640625:
                    state = "\u06e6\u06e2\u06e6\u06d8\u06d9\u06e1\u06d8\u06d8\u06e4\u06d6\u06d8\u06e4\u06e5\u06e1\u06da\u06e2\u06da\u06dc\u06d6\u06dc\u06d8\u06eb\u06da\u06db\u06d8\u06df\u06d8\u06da\u06db\u06eb\u06dc\u06dc\u06e7\u06d8\u06e5\u06da\u06e7\u06ec\u06d7\u06eb\u06e1\u06db\u06eb\u06e2\u06e4\u06d6\u06e5\u06e2\u06df\u06d8\u06eb\u06e0";
                    break;
                case -104633221:
                    // dialog and which are passed on unchanged. Any range check on which has to
                    // happen inside onRunModeChosen, because none is done here.
                    SettingsActivity.onRunModeChosen(activity, dialog, which);
                    state = "\u06d6\u06e8\u06dc\u06dc\u06db\u06e6\u06d8\u06e4\u06db\u06d9\u06d9\u06e7\u06ec\u06d6\u06e6\u06e4\u06e8\u06d8\u06d8\u06eb\u06e7\u06d6\u06d8\u06e0\u06e5\u06d8\u06d8\u06ec\u06d8\u06e2\u06e7\u06e7\u06dc";
                    break;
                case 670429109:
                    return;
            }
        }
    }
}
