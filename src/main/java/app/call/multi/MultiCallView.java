/*
 * Room callbacks for a multi-party call: errors, readiness, hearer join, leave, acceptance and
 * video changes, and per-user volume levels.
 */
package app.call.multi;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

public interface MultiCallView {
    void onError(String userId);
    void onReady();
    void onHearerJoin(String userId);
    void onHearerLeave(String userId);
    void onHearerState(String userId,boolean isAccept);
    void onHearerVideo(boolean available);
    void onVolumeInfo(ArrayList<TRTCCloudDef.TRTCVolumeInfo> list);
}
