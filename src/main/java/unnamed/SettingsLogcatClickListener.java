/*
 * Listener that opens the logcat view through SettingsActivity.openLogcat for the activity it
 * holds. onClick walks a loop of string states. Each state's masked hash picks one case, until the
 * returning case is reached.
 */
package unnamed;

import android.view.View;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsLogcatClickListener implements View.OnClickListener
{
	public final SettingsActivity activity;

	public SettingsLogcatClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Flattened control flow: the hash of the state string selects the next step
		String state = "\u06d6\u06e8\u06db\u06d6\u06dc\u06e7\u06d8\u06e8\u06e5\u06e7\u06d8\u06e4\u06ec\u06db\u06e6\u06e7\u06ec\u06ec\u06e5\u06df\u06e4\u06d6\u06e5\u06d8\u06da\u06e6\u06e0\u06d9\u06e0\u06e5\u06d8\u06db\u06eb\u06d9";

		while(true)
		{
			// Without a default case, a state that matches no label keeps the loop spinning, so
			// any edited state string must hash to a label here.
			switch(state.hashCode() ^ 0x268 ^ 0x2ae ^ 0x31 ^ 0x668af833)
			{
				case -1440055196:
					state = "\u06e5\u06e5\u06db\u06e4\u06e8\u06e1\u06d8\u06e6\u06d9\u06e4\u06ec\u06e1\u06d8\u06eb\u06eb\u06d8\u06d8\u06e2\u06d9\u06d6\u06d8\u06e1\u06d8\u06d7\u06eb\u06e8\u06d8\u06d8\u06df\u06d8\u06da\u06e4\u06da\u06e4\u06d9\u06eb\u06e2\u06ec\u06e0\u06e4\u06e0\u06d6\u06d8\u06e4\u06e1\u06d8\u06d8\u06d7\u06e7\u06d8\u06d8\u06d9\u06e1";
					continue;
				case -1054657142:
					state = "\u06eb\u06e7\u06d9\u06e7\u06db\u06e6\u06e5\u06ec\u06dc\u06db\u06e4\u06eb\u06e1\u06db\u06d8\u06d8\u06d7\u06e2\u06dc\u06df\u06eb\u06e6\u06d8\u06e7\u06e5\u06e8\u06d7\u06e0\u06eb\u06d8\u06df\u06e6\u06d8\u06e2\u06e8\u06d8\u06d8\u06e4\u06e5";
					continue;
				case -1708736964:
					return;
				case -442112369:
					// This case has no continue. Leaving the switch and re-entering the loop has
					// the same effect.
					SettingsActivity.openLogcat(activity, view);
					state = "\u06db\u06ec\u06d8\u06dc\u06d9\u06d6\u06d8\u06df\u06e6\u06e8\u06e2\u06db\u06db\u06d7\u06ec\u06d8\u06d8\u06e4\u06e2\u06dc\u06d8\u06e4\u06e1\u06db\u06e2\u06e6\u06e4\u06d8\u06d8\u06df\u06e2\u06e4\u06e1";
			}
		}
	}
}
