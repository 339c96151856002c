// Stand-in for the scanner library's camera manager: there is no camera, so opening the preview just succeeds.
package com.mining.app.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager
{
	private static CameraManager cameraManager;

	public static void init(Context context)
	{
		if (cameraManager == null)
		{
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get()
	{
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException
	{
	}

	public void closeDriver()
	{
	}
}
