package unnamed;

import android.view.View;

import com.ixtatia.ui.SettingsActivity;

public final class SettingsVersionClickListener implements View.OnClickListener
{
	public final SettingsActivity activity;

	public final View itemDev;

	public final View divDev;

	public SettingsVersionClickListener(SettingsActivity activity, View itemDev, View divDev)
	{
		this.activity = activity;
		this.itemDev = itemDev;
		this.divDev = divDev;
	}

	@Override
	public final void onClick(View view)
	{
		// Flattened control flow: the hash of the state string selects the next step
		String state = "\u06d6\u06d9\u06e4\u06e4\u06db\u06e4\u06dc\u06df\u06e8\u06d8\u06d9\u06e1\u06e8\u06d8\u06d6\u06e0\u06df\u06e1\u06d7\u06e2\u06db\u06e1\u06d8\u06d9\u06e7\u06d6\u06d8\u06df\u06e8\u06d8\u06e2\u06ec\u06e6\u06d8\u06e0\u06e2\u06da\u06da\u06db\u06e6";

		// The loop ends only through the return case. A state whose masked hash matches no case
		// stays unchanged and repeats forever.
		while(true)
		{
			// The four constants fold into one mask. Changing any of them shifts every case value
			// below.
			switch(state.hashCode() ^ 0x29f ^ 0x23a ^ 0x1e2 ^ 0xe33e61a5)
			{
				case 1371442018:
					state = "\u06da\u06ec\u06d8\u06d8\u06dc\u06d9\u06dc\u06d8\u06da\u06e2\u06e1\u06d8\u06e4\u06e7\u06e7\u06d9\u06d7\u06e8\u06e2\u06e6\u06e0\u06e5\u06e5\u06ec\u06e8\u06e4\u06e4\u06d9\u06e7\u06e8\u06e6\u06dc\u06e5\u06d8\u06e0\u06ec\u06da\u06ec\u06eb\u06d8\u06e8\u06d7\u06e8\u06d8\u06d6\u06e4\u06da";
					continue;
				case -455083906:
					return;
				case -1431180410:
					state = "\u06df\u06ec\u06e4\u06e6\u06ec\u06d8\u06d8\u06dc\u06e2\u06da\u06e5\u06e2\u06e1\u06e7\u06d7\u06e5\u06d8\u06da\u06df\u06e6\u06da\u06db\u06d7\u06e8\u06d7\u06e5\u06d8\u06db\u06e7\u06e6\u06d8\u06da\u06df\u06e5\u06d8\u06db\u06eb\u06e4\u06db\u06d6\u06db\u06d7\u06e7\u06d9\u06d6\u06e4\u06e6\u06d8";
					continue;
				case 18748165:
					// Passes both stored views and then the clicked view, in that order.
					SettingsActivity.onVersionClick(activity, itemDev, divDev, view);
					// No continue is needed here, because leaving the switch still loops back to
					// hash the new state.
					state = "\u06e4\u06e7\u06e4\u06eb\u06da\u06e6\u06e2\u06da\u06e5\u06df\u06e7\u06d6\u06d8\u06e0\u06e5\u06d6\u06ec\u06df\u06ec\u06e1\u06dc\u06d7\u06df\u06da\u06e6\u06df\u06e6\u06d8\u06d8\u06d6\u06e7\u06dc\u06d8\u06d6\u06d7\u06d6\u06e0\u06e4\u06e0\u06db\u06e4\u06eb\u06e1\u06db\u06e5\u06d8";
			}
		}
	}
}
