// Stand-in for the scanner library's camera manager: there is no camera, so opening the preview just succeeds.
package com.mining.app.zxing.a;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class c
{
	private static c cameraManager;

	public static void a(Context context)
	{
		if (cameraManager == null)
		{
			cameraManager = new c();
		}
	}

	public static c a()
	{
		return cameraManager;
	}

	public void a(SurfaceHolder holder) throws IOException
	{
	}

	public void b()
	{
	}
}
