/*
 * Click listener that passes a tap on to SettingsActivity.openAbout, along with the activity it
 * was built with and the clicked view. onClick runs a loop driven by a string state. On each pass
 * it hashes the state, mixes that hash with a fixed XOR mask and jumps to the matching case. Only
 * one case returns. Apart from the openAbout call, the other cases just swap in the next state
 * string.
 */
package unnamed;

import android.view.View;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsAboutClickListener implements View.OnClickListener
{
	public final SettingsActivity activity;

	public SettingsAboutClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Flattened control flow: the hash of the state string selects the next step
		String state = "\u06e5\u06ec\u06d7\u06ec\u06d9\u06d6\u06d8\u06d7\u06d9\u06e2\u06e2\u06da\u06e7\u06d8\u06e2\u06d9\u06e0\u06eb\u06eb\u06e5\u06dc\u06d8\u06dc\u06e1\u06db\u06d7\u06e2\u06d8\u06dc\u06e0\u06e7\u06e5\u06da\u06e1\u06d8\u06e8\u06dc\u06e2\u06da\u06e1\u06e5\u06ec\u06da\u06e6\u06e6\u06e6\u06ec\u06eb\u06db";

		while(true)
		{
			// The four constants combine into a single XOR mask, so changing any one of them
			// shifts every value the case labels must match.
			switch(state.hashCode() ^ 0x35e ^ 0x262 ^ 0x1b1 ^ 0x11fdfc8e)
			{
				case -110457849:
					// activity is the field set in the constructor, and onClick does no null check
					// on it or on view before making this call.
					SettingsActivity.openAbout(activity, view);
					state = "\u06e6\u06ec\u06d9\u06dc\u06d6\u06e2\u06e4\u06e7\u06e8\u06d8\u06e8\u06df\u06e6\u06e6\u06d6\u06d7\u06e0\u06dc\u06ec\u06ec\u06e0\u06e6\u06eb\u06eb\u06e8\u06d7\u06e0\u06eb\u06db\u06da\u06db\u06eb\u06e0\u06eb\u06d6\u06d7\u06e0\u06d8\u06d8\u06da\u06e8\u06e6\u06eb\u06da\u06d8\u06dc\u06d8\u06df\u06e4\u06ec\u06da\u06e0\u06db\u06dc\u06ec";
					continue;
				case 490523241:
					state = "\u06d9\u06e7\u06e8\u06d8\u06db\u06e7\u06d7\u06e5\u06e5\u06d8\u06d8\u06e8\u06d9\u06e8\u06e1\u06e8\u06d6\u06ec\u06df\u06e1\u06d8\u06e1\u06d7\u06d9\u06db\u06d9\u06e5\u06dc\u06d8\u06eb\u06d7\u06d9\u06d8\u06e2\u06e7\u06d8\u06e7\u06e1\u06e7\u06d8";
					continue;
				case -1415474681:
					state = "\u06eb\u06e1\u06e7\u06d8\u06d9\u06d9\u06dc\u06e8\u06e2\u06e7\u06eb\u06eb\u06e1\u06e6\u06e7\u06ec\u06dc\u06e5\u06dc\u06e4\u06d8\u06e5\u06e6\u06dc\u06e1\u06ec\u06df\u06d7\u06d9\u06e5\u06d8\u06db\u06e1\u06e0\u06d6\u06e5\u06d9\u06e8\u06e2\u06eb\u06e2\u06ec\u06d8\u06e1\u06e6\u06e8\u06e7\u06e2\u06d8\u06d8\u06db\u06da\u06dc\u06e4\u06e8\u06e7";
					continue;
				case -1081024297:
					// This is the loop's only exit, so each chain of state strings has to end at a
					// string whose masked hash equals this label.
					return;
			}
		}
	}
}
