/*
 * Registers with the shared ApiManager but makes no requests, so onResponse has nothing to do.
 * AppConfig is initialised on every resume. The delayed switch to MainActivity goes through a
 * Handler on the main thread, with this activity as the Runnable, and destroying the activity
 * cancels that switch if it is still pending.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

/**
 * Splash screen. After 3000 ms (3 s), run() closes it and opens MainActivity, unless it was closed first.
 */
public class WelcomeActivity extends Activity implements ResponseListener, Runnable {

	private ApiManager apiManager;
	/**
	 * Created with the activity, so it posts to the main thread's looper.
	 */
	private Handler handler = new Handler();
	
	@Override
	public void onResponse(short requestId) {}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		apiManager = ApiManager.getInstance();
		apiManager.init(this,this);
		
		handler.postDelayed(this, 3000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is consumed, but only Back acts: it closes the splash, and onDestroy then
		// cancels the pending switch.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, not just the first.
		AppConfig.getInstance().init(this);
		
	}
	
	@Override
	protected void onDestroy() {
		// Removing the callback keeps a splash closed early from still opening MainActivity.
		handler.removeCallbacks(this);
		super.onDestroy();
	}
	
	@Override
	public void run() {
		// The splash finishes before MainActivity starts, so Back from MainActivity does not
		// return to it.
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
