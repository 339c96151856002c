/*
 * Each time playback completes, it rewinds the MediaPlayer to position 0 so the next start() plays
 * the sound from the beginning.
 */
package com.renberen.volunteer;

import android.media.MediaPlayer;

class CaptureBeepCompletionListener implements MediaPlayer.OnCompletionListener
{
    final MipcaActivityCapture capture;

    CaptureBeepCompletionListener(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
