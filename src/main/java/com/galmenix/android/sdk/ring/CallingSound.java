/*
 * Plays a ring-back tone with ToneGenerator on the voice-call stream at volume 80. start does
 * nothing while a generator is held, and isPlaying only reports whether one is held. stop ends the
 * tone, releases the generator and clears the field so the next start creates a new one.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import app.log.Logger;

/**
 * The ring-back tone the caller hears until the doctor answers.
 */
public class CallingSound {
    public final Context context;
    public ToneGenerator tone;

    public CallingSound(Context context) {
        this.context = context;
    }

    public void start() {
        if (tone != null) return;
        try {
            tone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        } catch (Exception e) {
            // Failures to create or start the generator are only logged, so the caller sees no
            // error.
            Logger.d("calling sound error:" + e.getMessage());
        }
    }

    public void stop() {
        if (tone == null) return;
        tone.stopTone();
        tone.release();
        tone = null;
    }

    public boolean isPlaying() {
        return tone != null;
    }
}
