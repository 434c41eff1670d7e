/*
 * Adds call-info, acceptance and message events that VideoNotification sends only to listeners
 * implementing this type.
 */
package app.call.engine;

import com.galmenix.android.sdk.model.HHCallInfo;

/**
 * 扩展 CallStateListener 补充的通知接口
 */
public interface CallNotifyListener extends CallStateListener {
     void onCallInfoReceived(HHCallInfo callInfo);
     void onCallAccepted();
     void onMessageReceived(String msg);
}
