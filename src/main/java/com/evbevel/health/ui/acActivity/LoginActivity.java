/*
 * Runs the phone-number login screen, from privacy consent through the image captcha and SMS code
 * to the login request that stores the session. onCreate binds the views and then checks a stored
 * consent flag: with consent it starts the SDKs, builds the agreement text and fills in the form,
 * and without it a privacy dialog decides whether to continue or close. Tapping countdownText
 * fetches an image captcha, whose dialog leads to the SMS request and a 60-second countdown.
 * Tapping sendCodeButton checks consent, phone and code, then logs in. All requests share the
 * apiMap and show the in_pro overlay until they answer.
 */
package com.evbevel.health.ui.acActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.text.regex.PhoneUtils;

import app.constants2.AppConstants;
import app.constants2.ApiPaths;
import app.network.ApiConfig;
import app.network.ResponseCallback;
import app.ui.helper.ActivityHelper;
import app.ui.helper.AnimationHelper;
import app.ui.helper.LayoutHelper;
import app.ui.helper.PrefsHelper;

import io.reactivex.disposables.Disposable;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SpanUtils;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.base.BaseApplication;
import com.evbevel.health.bean.ImageCodeBean;
import com.evbevel.health.bean.LoginBean;
import com.evbevel.health.bean.SysConfigBean;
import com.evbevel.health.ui.dialog.DialogMsgSimple;
import com.evbevel.health.ui.dialog.DialogPrivacy;
import com.evbevel.health.ui.dialog.DialogSmsCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseAppActivity implements View.OnClickListener {
    //UI
    public TextView phoneErrorText, codeErrorText;
    /**
     * Image view used as the consent checkbox; setAgreed swaps its background and does not use a
     * checked state.
     */
    public ImageView agreeCheckBox;
    public EditText phoneEdit, codeEdit;
    /**
     * sendCodeButton is bound to btnGetCode and starts the login, while countdownText is bound to
     * btnCountdown, requests a code and shows the countdown; empty countdown text means no
     * countdown is running.
     */
    public TextView sendCodeButton, countdownText;

    /**
     * Both dialogs are created on first use and reused after that.
     */
    public DialogSmsCode smsCodeDialog;
    public DialogMsgSimple msgDialog;

    /**
     * Type "0" selects the member agreement URL in loadAgreementPage.
     */
    private void onUserAgreementClick(View view) {
        loadAgreementPage("0");
    }

    /**
     * Type "1" selects the privacy policy URL in loadAgreementPage.
     */
    private void onPrivacyPolicyClick(View view) {
        loadAgreementPage("1");
    }

    /**
     * The privacy dialog passes the agreement type as a String tag, so the cast expects one.
     */
    private void openLink(Object obj) {
        String tag = (String) obj;
        loadAgreementPage(tag);
    }

    /**
     * Confirm stores consent as true and reruns checkLoginState, which then takes the agreed
     * branch; close stores false and finishes the screen.
     */
    private void openAgree(Object obj) {
        int id = ((View) obj).getId();
        if (id == R.id.btn_confirm) {
            PrefsHelper.getInstance().saveValue(mActivity, AppConstants.ACTION_RESTART_APP, AppConstants.ACTION_RESTART_APP, true);
            checkLoginState();
        } else if (id == R.id.img_close) {
            PrefsHelper.getInstance().saveValue(mActivity, AppConstants.ACTION_RESTART_APP, AppConstants.ACTION_RESTART_APP, false);
            finish();
        }

    }


    /**
     * startType "0" is the plain entry: bindUserInfo closes no other screens and keeps the stored
     * token.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("startType", "0");
        context.startActivity(intent);
    }

    public static void openWithPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("startType", "1");
        context.startActivity(intent);
    }

    /**
     * After a logout: the same entry as an expired token, so the other screens close and the
     * stored token is cleared.
     */
    public static void reLogin(Context context) {
        openWithPrivacyPolicy(context);
    }

    /**
     * startType "2" acts like "1" and also shows the message dialog in bindUserInfo.
     */
    public static void openWithHealthPolicy(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("startType", "2");
        context.startActivity(intent);
    }

    /**
     * 显示隐私协议授权框
     */
    public final void showPrivacyDialog() {
        DialogPrivacy dialogPrivacy = new DialogPrivacy(this);
        dialogPrivacy.setLinkListener(obj -> {
            openLink(obj);
        });
        dialogPrivacy.setAgreeListener(obj -> {
            openAgree(obj);
        });
        // Not cancelable, so the dialog only goes away through its confirm or close buttons, which
        // openAgree handles.
        dialogPrivacy.setCancelable(false);
        dialogPrivacy.show();

    }

    // 点击发送短信事件
    private void openSms(Object obj) {
        // Confirm closes the captcha dialog before the SMS request; refresh asks for a new image
        // and keeps the dialog open.
        int id = ((View) obj).getId();
        if (id == R.id.btn_confirm) {
            smsCodeDialog.dismiss();
            //发送短信
            sendSmsCode();
        } else if (id == R.id.btn_refresh) {
            //刷新图片
            fetchImageCode();

        }

    }

    /**
     * 显示短信验证码弹框
     *
     * @param code 图片验证码
     * @param id   图片Id
     */
    public final void showSmsCodeDialog(String code, String id) {
        if (smsCodeDialog == null) {
            smsCodeDialog = new DialogSmsCode(this);
            smsCodeDialog.setListener(obj -> {

                openSms(obj);
            });
        }
        if (!smsCodeDialog.isShowing()) {
            smsCodeDialog.show();
        }
        // refresh runs whether the dialog was just opened or was already showing, so the refresh
        // button path replaces the image in place.
        smsCodeDialog.refresh(code, id);
    }

    public final void showMsgDialog() {
        if (msgDialog == null) {
            msgDialog = new DialogMsgSimple(mActivity);
        }

        msgDialog.show();
        msgDialog.setConfirmText("");
        msgDialog.setContent("", "");

    }

    /**
     * Subscription of the running countdown, null when none is running; resetCountdown disposes
     * it.
     */
    public Disposable countdownTimer;

    @SuppressLint("CheckResult")
    public final void startCountdown() {
        // Resetting first disposes any earlier timer, so two intervals never run at once, and
        // restores the 60-second start.
        resetCountdown();
        // interval emits its first value after one second; observing on the main thread lets
        // onCountdownTick change views.
        countdownTimer = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onCountdownTick(aLong);
                });
    }

    /**
     * Seconds left to display; onCountdownTick counts it down and resetCountdown restores it.
     */
    public int countdownSeconds = 60;

    private void onCountdownTick(Long aLong) {
        printLog("" + aLong);
        // Trace: the tick at 1 s shows "60", the tick at 60 s shows "1" and leaves the value at 0,
        // and the tick at 61 s resets the countdown, clearing the text and stopping the timer.
        if (countdownSeconds == 0) {
            resetCountdown();
        } else {
            countdownText.setText(countdownSeconds + "");
            countdownText.setTextColor(getResources().getColor(R.color.主题色1));
            countdownSeconds--;
        }
    }

    public void resetCountdown() {
        countdownSeconds = 60;
        countdownText.setText("");
        countdownText.setTextColor(getResources().getColor(R.color.general_color));
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }
    }

    /**
     * 点击获取验证码按钮
     */
    public final void onGetCodeClicked() {
        // While a countdown is shown the text is not empty, so taps are ignored until
        // resetCountdown clears it.
        if (countdownText.getText().toString().equals("")) {
            //获取图片验证码
            if (PhoneUtils.isPhoneValid(phoneEdit.getText().toString())) {
                fetchImageCode();
            } else {
                phoneErrorText.setVisibility(View.VISIBLE);
                AnimationHelper.getInstance().shakeView(phoneErrorText);
            }
        }
    }

    public final void onLoginClicked() {
        //显示了错误信息，现在要隐藏
        codeErrorText.setVisibility(View.INVISIBLE);
        phoneErrorText.setVisibility(View.INVISIBLE);

        // Checks run in a fixed order (consent, then phone, then code), and the first failure
        // stops the login.
        if (!agreed) {
            showToast("");
            return;
        }
        String phone = phoneEdit.getText().toString();
        if (phone.length() == 0) {
            showToast("请输入手机号");
            return;
        }
        String code = codeEdit.getText().toString();
        if (code.length() == 0) {
            showToast("");
            return;
        }
        loginWithCode(phone, code);
    }

    /**
     * 已同意隐私协议时初始化页面，否则显示授权框
     */
    public final void checkLoginState() {
        // Reads the flag that openAgree writes.
        boolean agreed = PrefsHelper.getInstance().isPrivacyAgreed(this, AppConstants.ACTION_RESTART_APP, AppConstants.ACTION_RESTART_APP);
        if (agreed) {
            ((BaseApplication) getApplication()).initSdks();

            // setAgreed(true) marks the checkbox as ticked because consent was already given in
            // the dialog.
            setupAgreementText();
            setAgreed(true);
            bindUserInfo();

        } else {
            //显示隐私协议授权框
            showPrivacyDialog();
        }
    }

    public final void bindUserInfo() {
        PrefsHelper pref = PrefsHelper.getInstance();
        // 测试环境显示屏幕尺寸
        TextView sizeText = findViewById(R.id.sizeText);

        sizeText.setText("" + LayoutHelper.getInstance().getScreenSize(this));
        boolean isTestEnv = ApiConfig.getInstance().isUseTestHost();
        sizeText.setVisibility(isTestEnv ? View.VISIBLE : View.GONE);


        //显示版本号
        TextView versionText = findViewById(R.id.tvFootVersion);
        String versionName = LayoutHelper.getInstance().getVersionName(mActivity);
        if (isTestEnv) {
            versionText.setText("" + versionName + "");
        } else {
            versionText.setText("" + versionName);
        }


        //绑定手机号输入框
        String mobile = pref.getValue(this, AppConstants.ACTION_LOGIN, AppConstants.KEY_MOBILE);
        // KEY_MOBILE is written by loginWithCode, so the last number used is filled in again.
        phoneEdit.setText(mobile);

        //判断从哪个页面进入
        String startType = getIntent().getStringExtra("startType");
        // Expects the startType extra; each of the three open methods sets it.
        if (startType.equals("1") || startType.equals("2")) {
            mApplication.finishOtherActivities();
            // Other screens are finished and the stored token is emptied, so the user cannot
            // return to a logged-in screen.
            pref.putValue(mActivity, AppConstants.ACTION_LOGIN, AppConstants.KEY_TOKEN, "");

            if(startType.equals("2")){
                showMsgDialog();
            }
        }

    }

    public final void setupAgreementText() {
        // Each color and click-span call styles the segment appended just before it, so the first
        // clickable segment opens the user agreement and the second the privacy policy.
        SpanUtils ss = new SpanUtils();
        ss.append("我已认真阅读，理解并同意");
        ss.append("《用户协议》");
        ss.setForegroundColor(getResources().getColor(R.color.general_color));
        ss.setClickSpan(getResources().getColor(R.color.general_color), false, v -> {
            onUserAgreementClick(v);
        });
        ss.append("");

        ss.append("");
        ss.setForegroundColor(getResources().getColor(R.color.general_color));
        ss.setClickSpan(getResources().getColor(R.color.general_color), false, v -> {
            onPrivacyPolicyClick(v);
        });
        ss.append("");

        SpannableStringBuilder mSb = ss.create();

        TextView textView = findViewById(R.id.agreeText);
        // A transparent highlight stops a colored box from appearing on tapped links.
        textView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is needed for the click spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(mSb, TextView.BufferType.SPANNABLE);
    }

    public boolean agreed;

    public final void setAgreed(boolean b) {
        this.agreed = b;
        agreeCheckBox.setBackground(getResources().getDrawable(agreed ? R.mipmap.login_tap_select : R.mipmap.login_tap_unselect));
        // Consent is one of the three conditions for enabling the login button, so that button is
        // checked again here.
        updateSubmitButton();
    }


    @Override
    public void initView() {
        in_pro = findViewById(R.id.in_pro);
        // The overlay consumes every touch, so the form cannot be used while a request is pending.
        in_pro.setOnTouchListener((v, event) -> true);

        sendCodeButton = findViewById(R.id.btnGetCode);
        sendCodeButton.setOnClickListener(this);
        // Starts disabled; updateSubmitButton enables it once consent, phone and code are valid.
        sendCodeButton.setEnabled(false);

        countdownText = findViewById(R.id.btnCountdown);
        countdownText.setOnClickListener(this);

        agreeCheckBox = findViewById(R.id.btnCheckAgree);
        agreeCheckBox.setOnClickListener(this);

        phoneErrorText = findViewById(R.id.txErrUserPhone);
        codeErrorText = findViewById(R.id.txErrUserCode);

        phoneEdit = findViewById(R.id.etPhone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit in either field checks the login button again.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEdit = findViewById(R.id.etCode);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btnCountdown asks for a code and btnGetCode starts the login; see the field comments for
        // this naming.
        if (id == R.id.btnCheckAgree) {
            setAgreed(!agreed);
        } else if (id == R.id.btnCountdown) {
            onGetCodeClicked();

        } else if (id == R.id.btnGetCode) {
            onLoginClicked();

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // initView must come first because checkLoginState and the methods it calls use the bound
        // views.
        initView();
        checkLoginState();
    }

    /**
     * 检测登录按钮可不可用
     */

    public final void updateSubmitButton() {
        boolean phoneValid = PhoneUtils.isPhoneValid(phoneEdit.getText().toString());
        String verifyCodeLength = codeEdit.getText().toString();
        // Example: with consent and a valid phone, code "123" keeps the button disabled and "1234"
        // enables it.
        if (agreed && phoneValid && verifyCodeLength.length() >= 4) {
            //选中 并且手机号正确
            sendCodeButton.setEnabled(true);
        } else {
            sendCodeButton.setEnabled(false);
        }
    }

    public String agreementType;

    /**
     * 显示协议页面
     */
    public final void loadAgreementPage(String type) {
        // The callback reads this field when the response arrives, so if several calls overlap,
        // the type from the latest call is used.
        agreementType = type;
        in_pro.setVisibility(View.VISIBLE);

        //获取数据
        apiMap.clear();
        // apiMap is shared by every request here, so it is cleared first to keep keys like width
        // and height out of this request.
        requestDataSimple(apiMap, ApiPaths.GET_CONFIG_API, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                SysConfigBean bean = mGson.fromJson(result, SysConfigBean.class);
                SysConfigBean.DataBean dataBean = bean.getData();

                SysConfigBean.DataBean.MemberAgreementBean himg = dataBean.getMember_agreement();
                SysConfigBean.DataBean.PrivacyPolicyBean huser = dataBean.getPrivacy_policy();
                SysConfigBean.DataBean.HealthPrivacyPolicyBean hhealth = dataBean.getHealth_privacy_policy();

                String url = "";
                String title = "";
                // "0" maps to the member agreement, "1" to the privacy policy and "2" to the
                // health privacy policy, each read from the fetched system config.
                if (agreementType.equals("0")) {
                    title = "";
                    url = himg.getConfig_val();

                } else if (agreementType.equals("1")){
                    title = "";
                    url = huser.getConfig_val();

                } else if(agreementType.equals("2")){
                    title = "";
                    url = hhealth.getConfig_val();
                }
                // The chosen URL opens in WebActivity.
                WebActivity.startWeb(mActivity, title, url);


            }
        });

    }

    /**
     * 获取图片验证码并打开短信弹框
     */
    public final void fetchImageCode() {
        // The keyboard is hidden so it does not cover the captcha dialog that opens next.
        ActivityHelper.getInstance().hideKeyboard(this);
        in_pro.setVisibility(View.VISIBLE);

        //获取数据
        apiMap.clear();
        // The requested captcha image size in pixels, 300 by 106.
        apiMap.put("width", "300");
        apiMap.put("height", "106");
        requestDataSimple(apiMap, ApiPaths.IMG_CODE_API, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);

                ImageCodeBean bean = mGson.fromJson(result, ImageCodeBean.class);
                String codeImage = bean.getData().getCode();
                // The image code and its captcha id go to the dialog, and the phone error is
                // hidden because the number passed validation.
                String imageId = bean.getData().getCaptcha();
                phoneErrorText.setVisibility(View.INVISIBLE);
                showSmsCodeDialog(codeImage, imageId);
            }
        });

    }


    /**
     * 使用短信验证码登录
     */
    public final void loginWithCode(String phone, String code) {
        //保存至本地
        PrefsHelper.getInstance().putValue(mActivity, AppConstants.ACTION_LOGIN, AppConstants.KEY_MOBILE, phone);
        // The phone is saved before the request, so it is filled in next time even if this login
        // fails; the push device id goes with the login.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();

        in_pro.setVisibility(View.VISIBLE);
        //获取数据
        apiMap.clear();
        apiMap.put("mobile", phone);
        apiMap.put("vcode", code);
        apiMap.put("device_id", deviceId);
        requestDataSimple(apiMap, ApiPaths.LOGIN_API, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                in_pro.setVisibility(View.GONE);
                if (msg.contains("")) {
                    printLog("");
                    codeErrorText.setVisibility(View.VISIBLE);
                    AnimationHelper.getInstance().shakeView(codeErrorText);
                    return;
                }
                if (msg.contains("")) {
                    printLog("");
                    phoneErrorText.setVisibility(View.VISIBLE);
                    AnimationHelper.getInstance().shakeView(phoneErrorText);
                    return;
                }
                showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);

                // On success the token, user name and company name are stored under the login
                // preferences that bindUserInfo later reads and clears.
                LoginBean bean = mGson.fromJson(result, LoginBean.class);
                LoginBean.DataBean dataBean = bean.getData();
                String token = dataBean.getAccess_token();

                LoginBean.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
                String userName = userInfoBean.getUsername();
                String company_name = userInfoBean.getCompany_name();


                //保存用户信息
                PrefsHelper.getInstance().putValue(mActivity, AppConstants.ACTION_LOGIN, AppConstants.KEY_TOKEN, token);
                PrefsHelper.getInstance().putValue(mActivity, AppConstants.ACTION_LOGIN, AppConstants.KEY_USERNAME, userName);
                PrefsHelper.getInstance().putValue(mActivity, AppConstants.ACTION_LOGIN, AppConstants.KEY_COMPANY_NAME, company_name);

                //切换到主界面
                MainActivity.openActivity(mActivity);
                // The countdown is stopped after switching to the main screen, so a later return
                // starts without a running timer.
                resetCountdown();
            }
        });
    }


    /**
     * 发送短信验证码
     */
    public final void sendSmsCode() {
        // The phone is read from the input at confirm time, so edits made while the captcha was
        // open are used.
        String phone = phoneEdit.getText().toString();

        in_pro.setVisibility(View.VISIBLE);
        //获取数据
        apiMap.clear();
        // Only the mobile number is sent; the captcha code and id given to the dialog are not part
        // of this request.
        apiMap.put("mobile", phone);
        requestDataSimple(apiMap, ApiPaths.SEND_CODE_API, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                in_pro.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                //短信已发送，请注意查收
                showToast("短信已发送，请注意查收");
                // The countdown starts only after a successful send, so after a failure the code
                // can be requested again at once.
                startCountdown();
            }
        });

    }
}
