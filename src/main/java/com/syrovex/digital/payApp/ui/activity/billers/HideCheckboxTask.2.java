package com.syrovex.digital.payApp.ui.activity.billers;

import android.view.View;

/**
 * Hides the reminder checkbox; posted through runOnUiThread from dialog callbacks.
 */
class HideCheckboxTask
		implements Runnable
{
	final PaySuccessActivity activity;

	HideCheckboxTask(PaySuccessActivity pActivity)
	{
		activity = pActivity;
	}

	@Override
	public void run()
	{
		activity.reminderCheckBox.setVisibility(View.GONE);
	}
}
