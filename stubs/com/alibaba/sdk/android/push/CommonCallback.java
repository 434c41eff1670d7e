// Stand-in for the Ali cloud push SDK (not served): registers this install and gives it a device id.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
