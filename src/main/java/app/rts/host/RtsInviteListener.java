/*
 * Callbacks for an invite popup: an incoming invite, ending the session, and the popup's hang-up
 * button.
 */
package app.rts.host;

import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;

public interface RtsInviteListener {
    /**
     * 收到邀请消息
     */
    void onInvite(HHRTSMessage data);

    /**
     * 结束并关闭弹窗
     */
    void onHangUp();

    /**
     * 弹窗内挂断按钮被点击
     */
    void onCancel();
}
