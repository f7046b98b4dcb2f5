/*
 * Radio group listener that applies the checked test mode, then refreshes the current subject and
 * dismisses the mode dialog.
 */
package com.elletor.internal.core;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import com.elletor.model.CheckMode;

class TestModeChangeListener
		implements RadioGroup.OnCheckedChangeListener
{
	final BaseTestActivity activity;
	private final AlertDialog dialog;

	TestModeChangeListener(BaseTestActivity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		for (int index = 0; index < group.getChildCount(); ++index)
		{
			// The mode is chosen by the child's position in the group: index 0, 1 and 2 map to the
			// modes in the order listed below; with no matching child the mode is left unchanged.
			if (group.getChildAt(index).getId() != checkedId)
				continue;

			CheckMode[] modes = new CheckMode[]{CheckMode.DoAndCheck, CheckMode.DoNotCheck, CheckMode.OnlyBrowse};
			this.activity.mode = modes[index];
			break;
		}
		this.activity.refreshCurrent();
		this.dialog.dismiss();
	}
}
