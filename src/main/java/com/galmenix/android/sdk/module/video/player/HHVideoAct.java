/*
 * Activity that plays one video URL in a full-screen platform VideoView. start packs the URL and
 * two flags into the intent. onCreate reads them back, attaches a MediaController when controls is
 * on, and starts playback at once when autoPlay is on.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays one video of a record, with the platform's controls when asked.
 */
public class HHVideoAct extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_AUTO_PLAY = "autoPlay";
    public static final String EXTRA_CONTROLS = "controls";

    public static void start(Context context, String url, boolean autoPlay, boolean controls) {
        Intent intent = new Intent(context, HHVideoAct.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_AUTO_PLAY, autoPlay);
        intent.putExtra(EXTRA_CONTROLS, controls);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        // Both flags default to true when the extra is missing, so an intent built without start
        // still shows controls and plays at once.
        if (getIntent().getBooleanExtra(EXTRA_CONTROLS, true)) {
            video.setMediaController(new MediaController(this));
        }
        // The URL is parsed as given. It may be any address or URI that VideoView can open.
        video.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
        // Without autoplay the video waits until the user presses play on the controls. If
        // controls is also off, nothing on this screen starts it.
        if (getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, true)) video.start();
    }
}
