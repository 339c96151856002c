// Stand-in for the scanner library's capture handler: in place of camera frames it decodes the picture that the system property volunteer.scanImage names.
package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renberen.volunteer.MipcaActivityCapture;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds hints from the given formats and character set, then posts one decode on the main thread;
 * a missing image or no barcode found ends without calling the activity.
 */
public final class CaptureActivityHandler extends Handler
{
	public CaptureActivityHandler(final MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet)
	{
		super(Looper.getMainLooper());
		final Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats != null)
		{
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null)
		{
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		post(new Runnable()
		{
			@Override
			public void run()
			{
				String path = System.getProperty("volunteer.scanImage");
				Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
				if (bitmap == null)
				{
					return;
				}
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				int[] pixels = new int[width * height];
				bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
				try
				{
					activity.handleDecode(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
							new RGBLuminanceSource(width, height, pixels))), hints), bitmap);
				}
				catch (NotFoundException e)
				{
				}
			}
		});
	}

	public void quitSynchronously()
	{
		removeCallbacksAndMessages(null);
	}
}
