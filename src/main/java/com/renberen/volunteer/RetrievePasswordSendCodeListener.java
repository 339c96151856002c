/*
 * Click handler that asks the request manager to send a password-retrieval code for the typed
 * account.
 */
package com.renberen.volunteer;

import android.view.View;
import android.widget.Toast;

class RetrievePasswordSendCodeListener implements View.OnClickListener{
	final RetrievePasswordActivity activity;
	RetrievePasswordSendCodeListener(RetrievePasswordActivity activity)
	{
		this.activity = activity;
	}
	public void onClick(View v)
	{
		String account = this.activity.accountEdit.getText().toString();
	     // Only the trimmed account is tested, and only for emptiness. The untrimmed text goes to
	     // sendRetrieveCode.
	     if (account.trim().length() == 0)
	       Toast.makeText(this.activity, "请输入账号", Toast.LENGTH_SHORT).show();
	     else
	       this.activity.requestManager.sendRetrieveCode(account);
	}
}
