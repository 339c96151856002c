package com.renberen.volunteer.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs ApiManager's messages on the main thread. A failure is shown by ApiManager and goes no
 * further; any other message goes to the listener registered for its id, or else to the single
 * listener.
 */
public class ResponseHandler extends Handler
{
	private ApiManager manager;

	public ResponseHandler(ApiManager manager)
	{
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg)
	{
		short funcId = (short) msg.what;

		// Only a failure message carries a text, so the shared flag cannot claim another id's answer.
		if (msg.obj != null)
		{
			ApiManager.checkFailure(manager, funcId, msg);
			return;
		}

		// The loading dialog is closed here on a response, as handleFailure closes it on a failure.
		if (manager.loadingDialog != null)
		{
			manager.loadingDialog.cancel();
			manager.loadingDialog = null;
		}

		ResponseListener listener = manager.listeners.get(String.valueOf(funcId));

		if (listener == null)
		{
			listener = manager.listener;
		}

		if (listener != null)
		{
			listener.onResponse(funcId);
		}
	}
}
