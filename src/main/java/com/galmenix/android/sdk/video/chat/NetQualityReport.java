package com.galmenix.android.sdk.video.chat;

import android.content.Context;

import com.galmenix.android.sdk.log.VideoNetLog;
import com.tencent.trtc.TRTCCloudDef;

import java.util.HashMap;

/**
 * Judges the network quality TRTC reports; a poor one is logged once until it recovers.
 */
public class NetQualityReport {
    public final Context context;
    public boolean poor;

    public NetQualityReport(Context context) {
        this.context = context;
    }

    /**
     * True while the quality is bad, very bad or down.
     */
    public boolean report(String callId, TRTCCloudDef.TRTCQuality quality) {
        boolean bad = quality != null && quality.quality >= TRTCCloudDef.TRTC_QUALITY_Bad;
        if (bad && !poor) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", callId);
            map.put("quality", quality.quality);
            VideoNetLog.log(context, map);
        }
        poor = bad;
        return bad;
    }
}
