package app.call.listener;

/**
 * 麦克风状态监听器
 * 用于通知麦克风静音状态变化
 */
public interface MicStateListener {

    /**
     * 麦克风状态变化回调
     * @param microphoneMuted 是否静音
     */
    void onMicStateChanged(boolean microphoneMuted);
}
