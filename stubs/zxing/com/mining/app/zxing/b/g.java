// Stand-in for the scanner library's inactivity timer: it never closes the screen.
package com.mining.app.zxing.b;

import android.app.Activity;

public final class g
{
	public g(Activity activity)
	{
	}

	public void a()
	{
	}

	public void b()
	{
	}
}
