package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for TRTC's render view (the real one draws decoded video through native code): a plain
 * FrameLayout; stream is whose video TRTCCloud renders into it, "local" for the camera, or null.
 */
public class TXCloudVideoView extends FrameLayout {
    public String stream;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The user id whose video is shown here, "local" for the camera preview, or null.
     */
    public String getStream() {
        return stream;
    }
}
