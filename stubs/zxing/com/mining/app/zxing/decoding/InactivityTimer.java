// Stand-in for the scanner library's inactivity timer: it never closes the screen.
package com.mining.app.zxing.decoding;

import android.app.Activity;

public final class InactivityTimer
{
	public InactivityTimer(Activity activity)
	{
	}

	public void onActivity()
	{
	}

	public void shutdown()
	{
	}
}
