/*
 * Runs the QR scanning screen: it opens the camera once its preview surface exists and turns each
 * decoded code into a check-in/out request through the shared ApiManager. onResume opens the
 * camera at once if the surface is already there, and otherwise registers as the surface callback
 * so that surfaceCreated opens it. handleDecode beeps and vibrates, then takes the id after a
 * marker that depends on ApiManager.userType and calls checkInOut. onResponse shows the server
 * message for request 602 and closes the screen. onPause stops the decode handler and closes the
 * camera driver; onDestroy stops the inactivity timer and releases the beep player.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.io.IOException;
import java.util.Vector;

/**
 * 该类为扫码界面
 * 
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, ResponseListener
{
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private CaptureActivityHandler handler;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether it can
	 * open the camera immediately.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private ViewfinderView viewfinderView;

	ImageView backButton;

	private ApiManager requestManager;

	/**
	 * Taken from the launching intent; used only when userType is not "0", as the activity for a
	 * scanned volunteer.
	 */
	private String activitiesId;

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setContentView(R.layout.activity_capture);
		
		requestManager = ApiManager.getInstance();
		// Registers this activity with the shared ApiManager as both context and ResponseListener,
		// so that onResponse receives the check-in/out result.
		requestManager.init(this, this);
		
		activitiesId = this.getIntent().getStringExtra("activitiesId");

		// CameraManager is initialised here so that the later CameraManager.get() calls in
		// initCamera and onPause have an instance.
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new CaptureBackTouchListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// After a pause the surface may still exist; if not, the camera waits for surfaceCreated.
		if (hasSurface)
		{
			initCamera(surfaceHolder);
		}
		else
		{
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Reset on every resume; a handler created after this gets null formats and character set.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; silent and vibrate modes turn it off, but
		// vibration stays on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
		{
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The handler is stopped and cleared so that the next initCamera creates a new one for the
		// reopened camera.
		if (handler != null)
		{
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy()
	{
		inactivityTimer.shutdown();
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder surfaceHolder)
	{
		try
		{
			CameraManager.get().openDriver(surfaceHolder);
		} 
		catch (IOException ioe)
		{
			// If the camera cannot be opened, no handler is created and nothing is decoded.
			return;
		} 
		catch (RuntimeException e)
		{
			return;
		}
		if (handler == null)
		{
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		if (!hasSurface)
		{
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView()
	{
		return viewfinderView;
	}

	public Handler getHandler()
	{
		return handler;
	}

	public void drawViewfinder()
	{
		viewfinderView.drawViewfinder();

	}

	public void handleDecode(Result result, Bitmap barcode)
	{
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();

		// An empty result shows a toast but leaves the screen open for another scan.
		if (resultString.equals(""))
		{
			Toast.makeText(MipcaActivityCapture.this, "扫码失败!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// For userType "0" the code must contain "actId:"; the text after the six marker
			// characters is the activity id. For example, "xyz actId:42" has the marker at 4, and
			// substring(10) gives "42".
			if (ApiManager.userType.equals("0"))
			{
				if (resultString.indexOf("actId:") > -1)
				{
					int markerIndex = resultString.indexOf("actId:");
					resultString = resultString.substring(markerIndex + 6);

					requestManager.checkInOut(ApiManager.userType, ApiManager.userId, resultString);
				}
				else
				{
					Toast.makeText(MipcaActivityCapture.this, "此二维码不是活动二维码!", Toast.LENGTH_SHORT).show();

					finish();
				}
			}
			else
			{
				// Other user types expect "userId:" (7 characters); the text after it is the
				// scanned volunteer's id, and the activity comes from the intent.
				if (resultString.indexOf("userId:") > -1)
				{
					int markerIndex = resultString.indexOf("userId:");
					resultString = resultString.substring(markerIndex + 7);

					requestManager.checkInOut(ApiManager.userType, resultString, activitiesId);
				}
				else
				{
					Toast.makeText(MipcaActivityCapture.this, "此二维码不是志愿者二维码!", Toast.LENGTH_SHORT).show();

					finish();
				}
			}
		}
	}

	private void initBeepSound()
	{
		// The player is built once and only when beeping is allowed; later resumes reuse it.
		if (playBeep && mediaPlayer == null)
		{
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try
			{
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e)
			{
				// If the sound cannot be loaded the player is dropped, and playBeepAndVibrate then
				// skips the beep.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Vibration length in milliseconds.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private void playBeepAndVibrate()
	{
		if (playBeep && mediaPlayer != null)
		{
			mediaPlayer.start();
		}
		if (vibrate)
		{
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * Field initialisers run before onCreate, so this listener already exists when initBeepSound
	 * attaches it.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new CaptureBeepCompletionListener(this);

	@Override
	public void onResponse(short requestId) 
	{
		switch (requestId)
		{
		// The check-in/out result is read here; any other request id is ignored, and the screen
		// stays open.
		case 602:
		{
			Toast.makeText(MipcaActivityCapture.this, requestManager.getCheckInOutRes().getMessage(), Toast.LENGTH_SHORT).show();
			
			finish();

			break;
		}
		}
	}

}
