/*
 * Manages the IM SDK lifecycle for the call activities. initIm sets up logging, registers the
 * message listener and initializes the SDK with the app ID. loginIm then signs the user in, so it
 * needs initIm to have run first. releaseIm, called from onDestroy, logs out, removes the same
 * listener instance kept in simpleMsgListener and uninitializes the SDK.
 */
package com.evbevel.health.rtcTT;

import android.util.Log;

import app.constants2.AppConstants;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.evbevel.health.base.BaseAppActivity;

public class TTRtcImActivity extends BaseAppActivity {

    public V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * 初始化 IM SDK
     *
     * @param logListener   V2TIMSDK 日志变更监听器
     * @param msgListener   消息收发监听器
     * @param sdkAppID      IM 应用 ID
     */
    public void initIm(V2TIMLogListener logListener, V2TIMSimpleMsgListener msgListener, int sdkAppID) {
        // 初始化 SDK 配置项 V2TIMSDKConfig，可以设置 IM 日志等级和日志监听器
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(4);
        v2TIMSDKConfig.setLogListener(logListener);

        // 监听消息的发送与接收信息
        simpleMsgListener = msgListener;
        // The listener is kept in the field so that releaseIm removes the same instance that was
        // added here.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);

        printLog("initSdk\uff1a" + sdkAppID);
        V2TIMManager.getInstance().initSDK(this, sdkAppID, v2TIMSDKConfig);
    }

    /**
     * IM 用户登陆
     *
     * @param userID    用户 ID
     * @param userSig   用户签名
     * @param callback  {@link V2TIMCallback}
     */
    public void loginIm(String userID, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userID, userSig, callback);
    }

    public final void logoutIm() {
        // The result is only logged, and no caller is told whether logout worked.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i(Tag, AppConstants.DIVIDER_LINE + "im\u767b\u51fa\u6210\u529f");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i(Tag, AppConstants.DIVIDER_LINE + "im\u767b\u51fa\u5931\u8d25\uff1acode:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * 移除 IM 的监听与销毁 IM SDK
     */
    public void releaseIm() {
        // logoutIm returns without waiting for its callback, so unInitSDK is called right after
        // the logout request is sent.
        logoutIm();

        // The listener is null when initIm never ran, and this check skips removing it.
        if (simpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        }

        V2TIMManager.getInstance().unInitSDK();
    }

    @Override
    public void onDestroy() {
        // IM is released before the parent's onDestroy.
        releaseIm();
        super.onDestroy();
    }
}
