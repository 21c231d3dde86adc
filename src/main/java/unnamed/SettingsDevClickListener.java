/*
 * Listener that opens the developer settings through SettingsActivity.openDevSettings when its
 * view is clicked. The activity is fixed at construction. onClick steps through string states in a
 * loop until it reaches the returning case. The openDevSettings call is the only case that does
 * real work.
 */
package unnamed;

import android.view.View;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsDevClickListener implements View.OnClickListener
{
	public final SettingsActivity activity;

	public SettingsDevClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Flattened control flow: the hash of the state string selects the next step
		String state = "\u06e1\u06d9\u06e7\u06d8\u06e2\u06d6\u06e8\u06e7\u06df\u06d8\u06da\u06e6\u06d8\u06df\u06e6\u06df\u06e4\u06d6\u06e8\u06d8\u06e1\u06eb\u06e5\u06d8\u06eb\u06df\u06d6\u06d8\u06e4\u06df\u06e7\u06e4\u06dc\u06e7\u06d8\u06da\u06e5\u06e1\u06d6\u06e0\u06d7\u06ec\u06e7\u06d8\u06e2\u06e6\u06da\u06e2\u06e1\u06e7\u06e6\u06e6\u06da";

		while(true)
		{
			// There is no default case. A state whose masked hash matches no label leaves the
			// state unchanged, and the loop then repeats forever, so every new state string must
			// hash to one of these labels.
			switch(state.hashCode() ^ 0x2d4 ^ 0x3a5 ^ 0x2fc ^ 0x56c6daf6)
			{
				case 287170502:
					SettingsActivity.openDevSettings(activity, view);
					state = "\u06e1\u06d9\u06e6\u06e4\u06da\u06e5\u06e7\u06df\u06df\u06e4\u06e2\u06e5\u06dc\u06e1\u06d8\u06d8\u06e7\u06df\u06e8\u06e7\u06eb\u06e8\u06d8\u06e7\u06e6\u06e6\u06d8\u06d7\u06e4\u06d6\u06e6\u06e4\u06e1\u06d8\u06db\u06e4\u06dc\u06eb\u06e4\u06df";
					continue;
				case 783510010:
					state = "\u06ec\u06e7\u06d8\u06e7\u06d7\u06e6\u06d8\u06e8\u06d7\u06db\u06e7\u06d7\u06d9\u06da\u06e8\u06e5\u06d8\u06ec\u06e5\u06e1\u06e0\u06df\u06ec\u06e2\u06e5\u06e8\u06e2\u06e1\u06e1\u06ec\u06d7\u06e6\u06d8\u06ec\u06e4\u06e2\u06d8\u06dc\u06ec\u06d6\u06df\u06da\u06d8\u06da";
					continue;
				case -1488469863:
					return;
				// This case has no continue. Falling out of the switch still brings the loop back
				// with the new state, which behaves the same as continue.
				case -570246174:
					state = "\u06e6\u06eb\u06e7\u06e2\u06e1\u06d8\u06e6\u06ec\u06d8\u06d8\u06db\u06da\u06d8\u06e1\u06e4\u06e4\u06eb\u06db\u06e5\u06d8\u06e5\u06e6\u06e0\u06ec\u06d6\u06da\u06e4\u06e4\u06d7\u06dc\u06e1\u06eb\u06e2\u06e0\u06e8\u06ec\u06eb\u06dc\u06d8\u06e8\u06e5\u06d6\u06e2\u06e1\u06d8";
			}
		}
	}
}
