/*
 * Describes one entry of the function grid and runs the flow that follows a tap on it. Attaching a
 * context while a rule JSON is set loads the members behind a progress indicator. A member is then
 * picked, either in a dialog or as the account's own user, and the rule chooses between starting a
 * video call and opening the forward URL. Opening the URL can first require a real-name check by
 * token; a failed check leads to the real-name page or an error message. The context, the lazily
 * created members controller and the shared Toaster are state that every step uses, so
 * attachContext has to come before the other calls.
 */
package com.galmenix.android.sdk.module.home.right;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import internal.sdk.core.lib.net.callback.FetchCallback;
import lib.health.android.sdk.base.net.ErrorMessages;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import app.user.UserSession;
import lib.hh.android.sdk.base.util.UrlParams;
import app.sdk.call.order.ExpertOrderChecker;
import app.sdk.call.dialog.CallDialogs;
import app.presenter.PermissionHelper;
import app.verify.FaceVerifyRouter;
import lib.hh.android.sdk.uikit.list.ListItem;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.log.Logger;

import com.google.gson.Gson;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.call.widget.CallDialog;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.CheckUserInfoByTokenConfig;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;

import java.io.Serializable;
import java.util.HashMap;

public final class FuncItemInfo implements ListItem {

    @Override
    public int getItemType() {
        // Matches the 10000 item type that FuncAdapter registers for its grid layout.
        return 10000;
    }

    public String title;
    public String iconUrl;

    /**
     * One progress and error helper serves both the member load and the real-name check; each show
     * is paired with a dismiss in the matching callback.
     */
    public final Toaster loader = new Toaster();

    // 服务类型
    public String serviceType;
    //  跳转的页面url
    public String forwardUrl;
    //  特殊功能点击流程
    /**
     * isNeedAuth：是否需要实名，若为true，则点击时先检查是否实名，没有实名认证 先实名，再打开url
     * isChooseMember：是否需要选择就诊人，若为true，则点击时先查询就没人，选择就诊人后，打开url
     * isCall：true：为点击tab就是打电话  false：为打开url
     */
    public String rule;

    public FuncItemInfo(String title, String url) {
        this.title = title;
        iconUrl = url;
    }

    public Context context;
    public HHMembersDC membersDc;

    /**
     * Created on first use with the current context, so the context must be attached first; the
     * same instance is kept, and its mData is read after getMembers completes.
     */
    public final HHMembersDC getMembersDc() {
        if (membersDc == null) {
            membersDc = new HHMembersDC(context);
        }
        return membersDc;
    }


    public static FuncItemInfo fromVipRight(VipRight right, HHUserPro pro) {
        final FuncItemInfo info = new FuncItemInfo(right.title, right.icon2);
        info.rule = right.rule;
        info.serviceType = right.serviceType;
        info.forwardUrl = right.forwardUrl;
        return info;
    }

    public void attachContext(Context context) {
        this.context = context;
        // With a rule set, attaching starts the whole flow at once; with a null or empty rule
        // nothing is loaded.
        if (!TextUtils.isEmpty(rule)) {
            loadMembers();
        }
    }

    public final void loadMembers() {
        loader.show(context);
        getMembersDc().getMembers(new FetchCallback() {
            @Override
            public void onResult(boolean success, String message) {
                // Any exception from dismissing, selecting or showing the error stays inside the
                // callback and is only logged.
                try {
                    loader.dismiss(context);
                    if (success) {
                        selectMember();
                    } else {
                        loader.showError(context, message);
                    }
                } catch (Exception e) {
                    Logger.d(" createMembersDC().getMembers error:" + e.getMessage());
                }
            }
        });
    }

    public final void selectMember() {
        // The rule is parsed again on each call; Gson returns null for empty JSON, which ends the
        // flow quietly.
        RuleJson ruleInfo = new Gson().fromJson(rule, RuleJson.class);
        if (ruleInfo == null) {
            return;
        }
        final HHUserPro user = getMembersDc().mData.user;
        // With isChooseMember, the user picks a patient from the loaded member data; otherwise the
        // account's own user is both owner and patient.
        if (ruleInfo.isChooseMember) {
            CallDialog.showForUserSelect(context, getMembersDc().mData, new CallDialog.UserSelectListener() {
                @Override
                public void onUserSelected(HHUserPro userPro) {
                    doAfterSelectUser(user, userPro);
                }
            });
        } else {
            if (getMembersDc().mData != null) {
                doAfterSelectUser(user, getMembersDc().mData.user);
            }
        }
    }

    public final void doAfterSelectUser(HHUserPro owner, HHUserPro userPro) {
        try {
            if (userPro == null) {
                Logger.d("doAfterSelectUser userPro is null ");
                return;
            }

            // owner is the account user and userPro is the chosen patient; isCall, true by
            // default, selects the call path, otherwise the URL path is used.
            RuleJson ruleInfo = new Gson().fromJson(rule, RuleJson.class);
            if (ruleInfo == null) {
                Logger.d("doAfterSelectUser json is null ");
                return;
            }

            // The patient's own token is preferred; a member with no token is served with the
            // logged-in session token.
            String patientToken = userPro.userToken;
            if (TextUtils.isEmpty(patientToken)) {
                patientToken = UserSession.getUserToken(context);
            }
            if (ruleInfo.isCall) {
                startCall(owner, userPro);
            } else {
                openWithAuth(userPro, patientToken, ruleInfo);
            }
        } catch (Exception e) {
            Logger.d("doAfterSelectUser error:" + e.getMessage());
        }
    }

    public final void startCall(HHUserPro owner, HHUserPro userPro) {
        // Two checks come before a call: first the owner, then the patient; if either is flagged,
        // an edit dialog opens and the call is not started.
        if (ExpertOrderChecker.needsPhoneNumber(owner)) {
            CallDialogs.showEditMemberDialog(context, owner);
            return;
        }

        if (userPro.needAddInfo()) {
            CallDialogs.showEditMemberDialog(context, userPro);
            return;
        }

        String patientToken = userPro.userToken;
        if (TextUtils.isEmpty(patientToken)) {
            patientToken = UserSession.getUserToken(context);
        }
        // Permissions are requested only with an Activity context; any other context starts the
        // call at once without asking.
        if (context instanceof Activity) {
            final String token = patientToken;
            PermissionHelper.getInstance().requestPermission(context, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    FaceVerifyRouter.startVideoCallByKey(context, serviceType, token);
                }
            });
        } else {
            FaceVerifyRouter.startVideoCallByKey(context, serviceType, patientToken);
        }
    }

    public static final class RuleJson implements Serializable {
        public boolean isNeedCheck;

        public boolean isNeedAuth;
        public boolean isChooseMember;
        /**
         * Field initializers survive parsing because the class has a no-argument constructor, so
         * missing keys keep these defaults: a rule of {} means call and show user, with no auth
         * and no member choice.
         */
        public boolean isCall = true;
        public boolean isShowUser = true;
    }

    public final void openWithAuth(HHUserPro owner, String patientToken, RuleJson json) {
        final String url = buildUrl(patientToken, json);
        // The URL is built before the branch, so both paths open the same string.
        if (!json.isNeedAuth) {
            browseUrl(owner, url);
            return;
        }


        loader.show(context);
        // The user info fetched with the patient token decides the branch, and both callbacks
        // dismiss the loader shown above.
        UserInfoRequest
                .request(context, new CheckUserInfoByTokenConfig(patientToken),
                        (HHUserPro user) -> onRealNameChecked(owner, url, user),
                        e -> onRealNameError(e));
    }

    private void onRealNameChecked(HHUserPro owner, String url, HHUserPro user) {
        loader.dismiss(context);
        if (user != null && user.auth) {
            browseUrl(owner, url);
        } else {
            // The real-name page gets the token of owner, which here is the chosen patient rather
            // than the account holder.
            SDKRoute.goRealName(context, owner.userToken, RealName.SCENE.MORE, null);
        }
    }

    private void onRealNameError(VolleyError error) {
        loader.dismiss(context);
        loader.showError(context, ErrorMessages.fromError(context, error));
    }


    public final void browseUrl(HHUserPro owner, String url) {
        // Even after a passed check, a patient with missing info gets the edit dialog instead of
        // the browser.
        if (owner.needAddInfo()) {
            CallDialogs.showEditMemberForServiceDialog(context, owner);
            return;
        }
        SDKRoute.browser(context, url);
    }

    /**
     * isNeedCheck is always sent, while title and token are added only when not empty. The query
     * joins forwardUrl with & if it already has a ? and with ? otherwise. For example, "/page?x=1"
     * becomes "/page?x=1&" plus the query, and "/page" becomes "/page?" plus the query.
     */
    public final String buildUrl(String patientToken, RuleJson json) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("source", "user");
        params.put("type", serviceType);
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(patientToken)) {
            params.put("realPatientUserToken", patientToken);
        }

        params.put("isNeedCheck", json.isNeedCheck);
        final String paramsStr = UrlParams.toQuery(params, true);
        final String prev = forwardUrl;
        if (prev.contains("?")) {
            return prev + "&" + paramsStr;
        } else {
            return prev + "?" + paramsStr;
        }
    }

}
