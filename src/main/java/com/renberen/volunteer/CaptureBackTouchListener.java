/*
 * Back button of the MipcaActivityCapture scan screen: it shows the press drawable while touched,
 * then restores the normal drawable and calls finish() on release.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;

class CaptureBackTouchListener implements View.OnTouchListener
{
    final MipcaActivityCapture capture;

    CaptureBackTouchListener(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                capture.backButton.setBackgroundResource(R.drawable.back_press);
                break;
            case MotionEvent.ACTION_UP:
                capture.backButton.setBackgroundResource(R.drawable.back_normal);
                capture.finish();
                break;
        }

        // Consuming every event, ACTION_DOWN included, keeps the ACTION_UP coming to this
        // listener.
        return true;
    }
}
