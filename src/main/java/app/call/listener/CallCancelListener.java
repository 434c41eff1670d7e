package app.call.listener;

/**
 * 呼叫取消监听器
 * 用于通知呼叫取消事件
 */
public interface CallCancelListener {

    /**
     * 呼叫取消回调
     */
    void onCancel();
}
