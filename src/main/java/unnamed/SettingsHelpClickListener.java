/*
 * Click listener that opens the help screen through SettingsActivity.openHelp, passing the stored
 * activity and the clicked view. onClick loops over a string state. Each pass selects a case from
 * the state's hash mixed with a constant mask. Three cases replace the state, and one of them also
 * makes the openHelp call. A fourth case ends the method.
 */
package unnamed;

import android.view.View;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsHelpClickListener implements View.OnClickListener
{
	public final SettingsActivity activity;

	public SettingsHelpClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Flattened control flow: the hash of the state string selects the next step
		String state = "\u06e2\u06e6\u06e0\u06e5\u06e5\u06dc\u06df\u06e4\u06e8\u06d8\u06e4\u06e1\u06e8\u06e4\u06d6\u06d6\u06e4\u06e2\u06e4\u06df\u06d6\u06e7\u06e6\u06df\u06e8\u06e7\u06e5\u06e6\u06d8\u06d6\u06d7\u06df\u06df\u06e8\u06d8\u06d9\u06e4\u06e8\u06eb\u06d6\u06d6\u06da\u06da\u06eb\u06d6\u06d9\u06d8\u06e2\u06d8\u06eb\u06df\u06d8\u06d8\u06d8\u06d6\u06eb";

		while(true)
		{
			// Each listener uses its own set of constants, so case labels cannot be copied between
			// listeners; they only match under this mask.
			switch(state.hashCode() ^ 0x1e9 ^ 0x1cd ^ 0x166 ^ 0x65cd4a04)
			{
				case -1269663339:
					state = "\u06dc\u06e1\u06e6\u06da\u06df\u06d6\u06d8\u06e1\u06ec\u06dc\u06dc\u06e1\u06d7\u06e1\u06d8\u06e7\u06e5\u06dc\u06d8\u06d9\u06d9\u06eb\u06db\u06e7\u06d6\u06d8\u06e6\u06da\u06da\u06e1\u06e4\u06df\u06d6\u06e1\u06e4\u06dc\u06dc\u06d6\u06d8\u06e6\u06da\u06e4\u06ec\u06e0\u06e2\u06d6\u06e7\u06df\u06ec\u06e8\u06d7\u06e0\u06d7\u06eb\u06e1\u06ec";
					continue;
				case -845572994:
					return;
				case 1268900232:
					state = "\u06db\u06e4\u06e1\u06d8\u06d9\u06d8\u06e5\u06d8\u06d7\u06ec\u06dc\u06d8\u06e7\u06da\u06e2\u06e7\u06e4\u06dc\u06d8\u06e8\u06df\u06e8\u06e0\u06d7\u06dc\u06d8\u06e5\u06e4\u06e8\u06e2\u06da\u06dc\u06e6\u06db\u06e2\u06e0\u06e0\u06e4\u06db\u06d9\u06df";
					continue;
				case -161344458:
					// The call comes before the state is replaced, so if openHelp throws, the
					// exception leaves onClick and the loop does not go on.
					SettingsActivity.openHelp(activity, view);
					state = "\u06d8\u06d9\u06e6\u06d8\u06db\u06e1\u06e5\u06d6\u06e1\u06e8\u06d8\u06dc\u06e6\u06e5\u06d8\u06db\u06d7\u06d6\u06e5\u06e1\u06eb\u06df\u06e8\u06db\u06d7\u06e7\u06dc\u06d8\u06e6\u06d6\u06e8\u06d8\u06ec\u06eb\u06dc";
					continue;
			}
		}
	}
}
