/*
 * Call lifecycle events that VideoNotification's static notify methods forward to its one stored
 * listener.
 */
package app.call.engine;

/**
 * 呼叫状态回调监听
 */
public interface CallStateListener {
    void onInvite();
    void onCancel();
    void onAnswered();
    void onRinging();
    void onFailed(int code);
    void onBusy();
    void onFinish();
    void onMessage(String msg);
}
