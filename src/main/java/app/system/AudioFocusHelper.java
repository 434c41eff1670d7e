/*
 * Requests and abandons gain-type audio focus through one shared AudioFocusRequest, which requires
 * API 26 or later. getInstance lazily creates the single instance with double-checked locking;
 * requestFocus asks for focus, and release abandons it and clears the fields and the shared
 * instance, so the next getInstance builds a fresh one. Focus changes are only logged and sent as
 * statistics.
 */
package app.system;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.log.Logger;
import app.base.util.ParamMapBuilder;
import app.stats.PointSender;

public class AudioFocusHelper {
    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;

    /**
     * volatile so the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile AudioFocusHelper instance;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioFocusHelper.class) {
                if (instance == null) {
                    instance = new AudioFocusHelper(context);
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The listener keeps the constructor's context to send each focus-change code as
        // statistics.
        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        PointSender.sendStatistics(context, ParamMapBuilder.build("action", "AudioFocusChange",
                                "message", "状态码：" + focusChange));
                        Logger.e("onAudioFocusChange - " + focusChange);
                    }
                }).build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void release()  {
        try {
            if (audioManager != null && audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
            // Clearing under the class lock pairs with the locked creation in getInstance.
            synchronized (AudioFocusHelper.class) {
                audioFocusRequest = null;
                audioManager = null;
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void requestFocus() {
        try {
            if (audioManager != null && audioFocusRequest != null) {
                audioManager.requestAudioFocus(audioFocusRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
