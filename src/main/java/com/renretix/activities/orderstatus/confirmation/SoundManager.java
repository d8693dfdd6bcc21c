/*
 * Plays a raw audio resource once. playSound creates a MediaPlayer for the given id, registers
 * this object as its completion listener and starts it; when playback ends, onCompletion releases
 * that player.
 */
package com.renretix.activities.orderstatus.confirmation;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

import javax.inject.Inject;

public class SoundManager implements MediaPlayer.OnCompletionListener {

    private Context context;
    private MediaPlayer mediaPlayer;

    @Inject
    public SoundManager(Context context) {
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }

    /**
     * Each call replaces mediaPlayer with a new player. An earlier player still gets released,
     * because the completion callback receives its own instance.
     */
    public void playSound(@RawRes int soundId){
        mediaPlayer = MediaPlayer.create(context, soundId);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.start();
    }
}
