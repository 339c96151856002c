package com.renberen.volunteer.request;

import android.content.DialogInterface;

/**
 * The cancel button of ApiManager's loading dialog: closes the dialog and clears the field, so the
 * next showLoadingDialog builds a new one.
 */
public class DismissListener implements DialogInterface.OnClickListener
{
	private ApiManager manager;

	public DismissListener(ApiManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		manager.loadingDialog = null;
	}
}
