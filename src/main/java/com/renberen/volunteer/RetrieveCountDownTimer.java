/*
 * Countdown shown on the password-retrieval verify button. Each tick writes the remaining whole
 * seconds in dark gray, and finishing enables the button again with its orange label.
 */
package com.renberen.volunteer;

import android.os.CountDownTimer;

class RetrieveCountDownTimer extends CountDownTimer{
	final RetrievePasswordActivity activity;
	RetrieveCountDownTimer(RetrievePasswordActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture,countDownInterval);
		this.activity = activity;
	}
	
	public void onFinish()
	{
		this.activity.verifyButton.setEnabled(true);
		this.activity.verifyButton.setText("获取验证码");
		this.activity.verifyButton.setTextColor(this.activity.getResources().getColor(R.color.orange));
	}
	
	public void onTick(long millisUntilFinished)
	{
		// Integer division truncates, so 4,999 ms left shows as 4.
		this.activity.verifyButton.setText(millisUntilFinished / 1000L + "秒后可重发");
		this.activity.verifyButton.setTextColor(this.activity.getResources().getColor(R.color.darkgray));
	}
}
