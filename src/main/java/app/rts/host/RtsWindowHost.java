/*
 * Supplies the parent view and the embedded view for an invite popup, and is told when the popup
 * is closed or hung up from inside.
 */
package app.rts.host;

import android.view.View;

public interface RtsWindowHost {
    /**
     * 弹窗显示时所依附的父View
     */
    View getContentView();

    /**
     * 添加到弹窗内容区域的View
     */
    View getAnchorView();

    /**
     * 当弹窗被关闭的时候被回调
     */
    void onClose();
    /*
      当弹窗内挂断按钮被点击的时候被回调
     */
    void onDismiss();
}
