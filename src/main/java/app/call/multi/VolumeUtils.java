/*
 * Maps a volume onto three AudioView levels and logs each input: 80 and above gives MAX, 40 to 79
 * gives MIDDLE, and anything lower gives MIN.
 */
package app.call.multi;

import app.log.Logger;

import com.galmenix.android.sdk.video.multi.widget.AudioView;

public class VolumeUtils {
    public static AudioView.Level toAudioLevel(int volume) {
        Logger.d("VolumeUtils volume="+volume);
        if (volume >= 80) return AudioView.Level.MAX;
        if (volume >= 40 && volume < 80) return AudioView.Level.MIDDLE;
        return AudioView.Level.MIN;
    }
}
