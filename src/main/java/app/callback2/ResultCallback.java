package app.callback2;

/**
 * @name Result Callback
 **/

public interface ResultCallback {
    /**
     * 回调结果.
     *
     * @param result 结果对象
     */
    void onResult(Object result);
}
