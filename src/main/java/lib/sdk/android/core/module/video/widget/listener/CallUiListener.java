package lib.sdk.android.core.module.video.widget.listener;

import android.graphics.Bitmap;

/**
 * What a call's view model asks of the screen that shows the call.
 */
public interface CallUiListener {
    void onPickPhoto();

    void onShowUploadList();

    /**
     * true once the remote video shows, false while there is none.
     */
    void onRemoteDefaultLoadVisible(boolean enable);

    void onRestartPreview();

    void onCallFinish();

    void onCallConnected();

    void showRealNameTips(boolean enable);

    void onCallWaiting();

    void onCallBusy();

    void onUpdateCallUI();

    void onTakePhotoResult(Bitmap bitmap);

    void onCallTransfer();

    void onShowChatView();
}
