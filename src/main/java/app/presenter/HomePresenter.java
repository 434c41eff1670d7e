/*
 * Drives the home screen by fetching user info, members and room state through data objects and
 * reporting results to a single PresenterListener, which addListener replaces rather than adds to.
 * It also acts as the BridgeActions handler for the HHJsBridge built in createJsBridge, turning
 * web page requests into call, video and browser routes. The members and room-check data objects
 * are created lazily and reused, and their mData is read after their fetch callbacks succeed.
 * Either user fetch fills userInfo, which then feeds getMoreFunctionItems.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import app.call.engine.VideoNotification;
import app.config.SdkConfig;
import app.constants.SdkConstants;
import app.sdk.call.dialog.CallDialogs;

import app.base.DebugFlags;
import internal.sdk.core.lib.net.callback.FetchCallback;
import lib.health.android.sdk.base.net.ErrorMessages;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import app.base.util.storage.LocalStorage;
import internal.sdk.core.impl.bridge.BridgeActions;
import vendor.sdk.core.main.ui.toast.Toaster;

import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.bridge.HHJsBridge;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.home.data.CheckRoomInDc;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;

import java.util.ArrayList;
import java.util.List;

public final class HomePresenter implements BridgeActions {
    /**
     * Shows the loading indicator in loadMembers and dismisses it in onMembersResult.
     */
    public final Toaster helper = new Toaster();
    public final Context context;
    public HHMembersDC membersDc;
    public PresenterListener listener;
    public CheckRoomInDc checkRoomDc;
    public HHJsBridge jsBridge;
    public HHUserPro userInfo;

    //region 初始化
    private void handleUserInfo(HHUserPro data) {
        userInfo = data;
        if (listener != null && data != null) {
            listener.onUserAuthChanged(data.auth);
        }
    }

    /**
     * Used by loadUserInfo: stores the user without telling the listener.
     */
    private void saveUserInfo(HHUserPro data) {
        userInfo = data;
    }


    private void onLoadUserError(VolleyError error) {
        Logger.d("UserInfo onErrorResponse error:" + ErrorMessages.describe(context, error));
    }

    private void onRefreshUserError(VolleyError error) {
        Logger.d("UserInfo onErrorResponse error:" + ErrorMessages.describe(context, error));
    }
    //endregion

    //region 初始化里面用到的
    public HomePresenter(Context context) {
        this.context = context;
    }

    public void loadUserInfo() {
        UserInfoRequest.fetch(context, new UserInfoConfig(),
                (HHUserPro data) -> saveUserInfo(data),
                error -> onLoadUserError(error));
    }

    public void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    public void clearListener() {
        this.listener = null;
    }

    public void setBridgeEnabled(boolean enabled) {
        // Does nothing until createJsBridge has built the bridge.
        if (jsBridge != null) jsBridge.showWarnTip(enabled);
    }

    public void addListener(PresenterListener listener) {
        this.listener = listener;
    }
    //endregion

    //region BridgeActions接口实现

    /**
     * 打开健康记录
     */
    @Override
    public void onShareToWXMiniProgram(String url, String id, String userPhone, String openId) {
        // openId is not forwarded.
        VideoNotification.shareMiniProgram(context, url, id, userPhone);
    }

    /**
     * 咨询医生
     */
    @Override
    public void onCall(String type, String specialId) {
        HHCall.create(context).callWithScene(type, specialId);
    }

    /**
     * 关闭页面
     */
    @Override
    public void onJsResult(String data) {
        // ignore
    }

    @Override
    public void onOpenUrl(String params, boolean supportPinch) {
        // The third argument is the inverse of supportPinch.
        SDKRoute.browser(context, params, !supportPinch);
    }

    @Override
    public void onWaitExpert(String specialId) {
        HHCall.waitExpert(context, specialId);
    }

    @Override
    public void onJoinHealthAppoint(String orderID, String token) {
        HHCall.goVideo(context, orderID, token, 3, true);
    }

    /**
     * 检查本地记录的订单是否仍在呼叫中，是则重新进入视频，否则清除记录。
     */
    public void checkInRoom() {
        String orderKey = LocalStorage.getString(SdkConstants.orderIdKey);
        // With no stored order id, shows the video-ended dialog and finishes without contacting
        // the server.
        if (TextUtils.isEmpty(orderKey)) {
            CallDialogs.showResMessageDialog(context, R.string.hh_video_end_tip, null);
            notifyFinished();
            return;
        }
        Logger.e("checkInRoom - ");
        getCheckRoomDc().roomCheck(DebugFlags.getSdkProductId(), orderKey, new FetchCallback() {
            @Override
            public void onResult(boolean success, String data) {
                Logger.e("checkInRoom - data - " + getCheckRoomDc().mData);
                // Only a successful check whose order status is exactly calling rejoins the video;
                // a failure, missing data or any other status clears the stored order id by
                // writing an empty string.
                if (success && getCheckRoomDc().mData != null && TextUtils.equals(getCheckRoomDc().mData.orderStatus, "calling")) {
                    HHCall.goVideo(context, orderKey, null, 4, SdkConfig.closeCameraCall);
                } else {
                    LocalStorage.putString(SdkConstants.orderIdKey, "");
                }
                // notifyFinished runs on both branches, after the check completes.
                notifyFinished();
            }
        });
    }
    //endregion

    public HHJsBridge createJsBridge(WebView webView) {
        // Passing this makes the bridge route page actions to the BridgeActions overrides here.
        jsBridge = new HHJsBridge(webView, this);
        return jsBridge;
    }

    //region 成员列表
    public HHMembersDC getMembersDc() {
        if (membersDc == null) membersDc = new HHMembersDC(context);
        return membersDc;
    }

    public void loadMembers() {
        helper.showLoading(context);
        getMembersDc().getMembers((isSuccess, data) -> onMembersResult(isSuccess, data));
    }

    public void onMembersResult(boolean isSuccess, String data) {
        // Any exception from the helper or the listener is caught and only logged.
        try {
            helper.dismissLoading(context);
            if (isSuccess) {
                if (listener != null) {
                    // Passes the data object's mData filled by the fetch; without a listener the
                    // result is dropped.
                    listener.onMembersLoaded(getMembersDc().mData);
                }
            } else {
                // On failure, the callback's data string is shown as the error text.
                helper.showError(context, data);
            }
        } catch (Exception e) {
            Logger.d("doGetMembersResult error:" + e.getMessage());
        }
    }
    //endregion

    //region 检查房间
    public CheckRoomInDc getCheckRoomDc() {
        if (checkRoomDc == null) checkRoomDc = new CheckRoomInDc(context);
        return checkRoomDc;
    }
    //endregion

    //region OnResume

    public void onResume() {
        try {
            // Starts a user refresh with no callback, then a separate fetch whose result updates
            // userInfo and the listener's auth state.
            new InitUserDC(context).refreshUserInfo(null);
            UserInfoRequest.fetch(context, new UserInfoConfig(),
                    (HHUserPro data) -> handleUserInfo(data),
                    error -> onRefreshUserError(error));
        } catch (Exception e) {
            Logger.d("doResume error:" + e.getMessage());
        }

        // Runs right after the requests start, not when they finish, and also after a caught
        // exception.
        notifyFinished();
    }
    //endregion

    //region 更多中心数据
    public List<FuncItemInfo> getMoreFunctionItems() {
        // Returns an empty list while userInfo, its product or the rights list is null; otherwise
        // keeps, in list order, each right that canShowInMoreFunction accepts.
        List<FuncItemInfo> items = new ArrayList<>();
        if (userInfo != null && userInfo.product != null && userInfo.product.productRightsList != null) {
            for (VipRight right : userInfo.product.productRightsList) {
                if (right.canShowInMoreFunction()) {
                    items.add(FuncItemInfo.fromVipRight(right, userInfo));
                }
            }
        }
        return items;
    }
    //endregion

    //region 事件代理
    public interface PresenterListener {
        void onUserAuthChanged(boolean auth);

        void onFinished();

        void onMembersLoaded(Members memberList);
    }
    //endregion
}
