package unnamed;

import android.view.View;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsRunModeClickListener implements View.OnClickListener
{
	public final SettingsActivity activity;

	public SettingsRunModeClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Flattened control flow: the hash of the state string selects the next step
		String state = "\u06e7\u06dc\u06e6\u06d8\u06d7\u06db\u06dc\u06d9\u06db\u06e0\u06da\u06e8\u06ec\u06d9\u06d9\u06e5\u06d8\u06e5\u06dc\u06e5\u06d8\u06e1\u06eb\u06dc\u06d8\u06e0\u06dc\u06e8\u06d8\u06df\u06e8\u06d8\u06d8\u06d6\u06e8\u06d7\u06dc\u06e1\u06e6\u06d8\u06db\u06db\u06e4";

		// Runs until the return case is reached. A state that hashes to no case is left as is and
		// spins the loop.
		while(true)
		{
			// The case values only match after this exact mask is applied to the state hash.
			switch(state.hashCode() ^ 0x30a ^ 0x282 ^ 0xf6 ^ 0xa332efaf)
			{
				case 215388920:
					// The activity gets the clicked view. The call happens once per pass through
					// this case.
					SettingsActivity.showRunModeDialog(activity, view);
					state = "\u06d7\u06db\u06db\u06da\u06e4\u06dc\u06e2\u06e7\u06e1\u06d8\u06d6\u06e0\u06dc\u06e8\u06d8\u06e1\u06d8\u06d9\u06e2\u06e6\u06d8\u06e0\u06ec\u06e5\u06dc\u06e7\u06ec\u06db\u06d7\u06d9\u06d7\u06e0\u06e5\u06d8\u06d6\u06d9\u06d9\u06da\u06d6\u06e1";
					continue;
				case 632889536:
					state = "\u06db\u06e8\u06e2\u06e7\u06ec\u06e8\u06d8\u06d7\u06e2\u06e6\u06dc\u06e5\u06eb\u06eb\u06d9\u06da\u06d8\u06e5\u06d8\u06d8\u06e1\u06d7\u06e1\u06d8\u06df\u06e2\u06e4\u06e7\u06e0\u06eb\u06eb\u06da\u06d6\u06d9\u06e5\u06e2\u06ec\u06e1\u06d8\u06e5\u06df\u06dc\u06d7\u06e2\u06e8\u06ec\u06e1\u06df\u06e6\u06e6\u06dc\u06d9\u06d8\u06e4\u06e2\u06db\u06e6";
					continue;
				case 1136101138:
					state = "\u06d7\u06d6\u06e4\u06e0\u06da\u06df\u06ec\u06e6\u06da\u06e2\u06e0\u06e0\u06e5\u06d6\u06d6\u06d8\u06eb\u06d8\u06dc\u06d8\u06d7\u06d8\u06e5\u06d8\u06d9\u06dc\u06d8\u06d8\u06e7\u06e5\u06e2\u06ec\u06d8\u06dc\u06d8\u06e1\u06df\u06e5\u06ec\u06e5\u06e8\u06df\u06da\u06e0\u06e7\u06da\u06e8\u06d8";
					continue;
				case 1272099922:
					return;
			}
		}
	}
}
