/*
 * Plays the device's default ringtone through one shared instance. The Ringtone is looked up on
 * the first start and kept, so later starts replay the same one. start and stop each skip the call
 * when the ringtone is already in that state.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

import app.log.Logger;

/**
 * The phone's ringtone, played while a doctor's call comes in.
 */
public class Ring {
    public static Ring instance;
    public final Context context;
    public Ringtone ringtone;

    public Ring(Context context) {
        this.context = context;
    }

    public static synchronized Ring getInstance(Context context) {
        // The application context is kept so the singleton does not hold an activity.
        if (instance == null) instance = new Ring(context.getApplicationContext());
        return instance;
    }

    public void start() {
        try {
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            }
            if (ringtone != null && !ringtone.isPlaying()) ringtone.play();
        } catch (Exception e) {
            // Errors from the lookup or from playback are logged and swallowed.
            Logger.d("ring error:" + e.getMessage());
        }
    }

    public void stop() {
        if (ringtone != null && ringtone.isPlaying()) ringtone.stop();
    }
}
