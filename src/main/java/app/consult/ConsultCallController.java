/*
 * Runs the entry flow for a remote doctor consultation. configure stores the consult type, id and
 * service item, then either shows a tip dialog or goes straight to bindOrConsult. From the tip
 * dialog the user can open the consent page, which is fetched through a config request, or
 * confirm. bindOrConsult either opens the client-binding screen or logs into the telemedicine SDK,
 * using consultId as the token. Once the SDK login succeeds, the controller starts a call or a
 * message session, and when the call finishes it sends the user back to login. configure must run
 * before bindOrConsult, because consultType and serviceCar are null until then.
 */
package app.consult;

import android.view.View;

import app.call.engine.CallNotifyListener;
import app.call.engine.LoginCallback;
import app.constants2.ApiPaths;
import app.network.ResponseCallback;
import app.telemedicine.TelemedicineSdk;
import app.ui.helper.PadChecker;

import com.google.gson.Gson;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.bean.BindPatientInfoBean;
import com.evbevel.health.bean.ServiceCarBean;
import com.evbevel.health.bean.SysConfigBean;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acHome.BindClientActivity;
import com.evbevel.health.ui.dialog.DialogHHTip;
import com.evbevel.health.ui.dialog.DialogMsgSimple;

import java.util.ArrayList;
import java.util.TreeMap;

public class ConsultCallController {
    public BaseActivity activity;
    public View rootView;
    /**
     * One map is reused by every request, and showInformedConsent clears it first, so no
     * parameters carry over from an earlier call.
     */
    public TreeMap<String, String> requestParams;
    public Gson gson;
    public DialogHHTip tipDialog;
    public DialogMsgSimple msgDialog;
    /**
     * Read once at construction; it chooses between a call and a message session after the SDK
     * login.
     */
    public boolean callEnabled;
    public String consultType;
    public String consultId;
    public ServiceCarBean serviceCar;
    /**
     * Shown while a request or the SDK login is pending, and hidden again on both success and
     * error.
     */
    public View loadingView;

    /**
     * rootView must contain the pb_loading view; if it does not, findViewById returns null and
     * every later setVisibility call throws.
     */
    public ConsultCallController(BaseActivity activity,  View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        initViews();
    }
    public final void initViews() {
        loadingView = rootView.findViewById(R.id.pb_loading);
        requestParams = new TreeMap<>();
        gson = new Gson();
        callEnabled = PadChecker.isPadDevice();
    }
    /**
     * A null hhEnv throws here. Any value other than "1" skips the dialog.
     */
    public void configure(String hhEnv, String type, String consultId, ServiceCarBean serviceCar) {
        this.consultType = type;
        this.consultId = consultId;
        this.serviceCar = serviceCar;
        // 为 "1" 时先显示提示弹窗，否则直接绑定或问诊
        if (hhEnv.equals("1")) {
            showTipDialog();
        } else {
            bindOrConsult();
        }
    }
    /**
     * The dialog is built once and reused, so the listener is attached a single time. It cannot be
     * dismissed, so the user has to tap one of its buttons.
     */
    public final void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new DialogHHTip(activity);
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setListener(this::onTipClick);
        }
        tipDialog.show();
    }
    /**
     * Clicks on any view other than the two handled ids do nothing. The listener's argument is
     * assumed to be the clicked View.
     */
    private void onTipClick(Object obj) {
        int id = ((View) obj).getId();
        if (id == R.id.img_vip) {
            showInformedConsent();
        } else if (id == R.id.btn_confirm) {
            bindOrConsult();
        }
    }
    public final void showInformedConsent() {
        loadingView.setVisibility(View.VISIBLE);
        requestParams.clear();
        String url = ApiPaths.GET_CONFIG_API;
        // The request is sent with an empty parameter map. On success, the consent setting's
        // config_val is handed to WebActivity as the page to open.
        activity.requestDataSimple(requestParams, url, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                loadingView.setVisibility(View.GONE);
                SysConfigBean bean = gson.fromJson(data, SysConfigBean.class);
                String informed_consent_hehuan = bean.getData().getInformed_consent_hehuan().getConfig_val();
                WebActivity.startWeb(activity, "知情同意书", informed_consent_hehuan);
            }

            @Override
            public void onError(String data) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the loading view that startDoctorCall showed. On success it picks a call on pad
     * devices and a message session otherwise.
     */
    private class ConsultLoginCallback implements LoginCallback {
        @Override
        public void onSuccess() {
            loadingView.setVisibility(View.GONE);
            if (callEnabled) {
                HHDoctor.call(activity, createCallListener());
            } else {
                HHDoctor.message(activity);
            }
        }

        @Override
        public void onError(String errorInfo) {
            loadingView.setVisibility(View.GONE);
            logMessage(errorInfo);
            // The SDK's error text is appended to the toast so the reason for the failure is
            // visible.
            activity.showToast("请确保参数使用环境，不要使用非正式环境参数访问正式环境" + errorInfo);
        }
    }
    /**
     * Every event except onFinish only writes a log line. onFinish also shows a dialog whose
     * confirm click opens the login screen.
     */
    public final CallNotifyListener createCallListener() {
        return new CallNotifyListener() {
            @Override
            public void onInvite() {
                logMessage( "onCalling");
            }

            @Override
            public void onFailed(int errorCode) {
                logMessage( "onFail");
            }

            @Override
            public void onAnswered() {
                logMessage( "onCallSuccess");
            }

            @Override
            public void onCallInfoReceived(HHCallInfo callInfo) {
                logMessage( "onLoadDoctor");
            }

            @Override
            public void onBusy() {
                logMessage( "onInTheCall");
            }

            @Override
            public void onCallAccepted() {
                logMessage( "onDoctorAgree");
            }

            @Override
            public void onMessage(String sessionUrl) {
                logMessage( "onStar");
            }

            @Override
            public void onMessageReceived(String message) {
                logMessage( "onCallError");
            }

            @Override
            public void onRinging() {
                logMessage( "onLineUp");
            }

            @Override
            public void onCancel() {
                logMessage( "onCancel");
            }

            @Override
            public void onFinish() {
                logMessage( "onFinish");
                showMsgDialog("通话结束", "通话结束，返回到登录页", "确认");
            }
        };
    }
    /**
     * The loading view stays visible until ConsultLoginCallback reports success or error.
     */
    public void startDoctorCall(String token) {
        loadingView.setVisibility(View.VISIBLE);
        TelemedicineSdk.getInstance().login(activity, token, new ConsultLoginCallback());
    }
    public final void bindOrConsult() {
        // For example, with type "1" a bind record is built with 0 bound and an empty patient
        // list, and the order product id is passed along. Any other type logs in using consultId
        // as the token. A null consultType throws.
        if (consultType.equals("1")) {
            String order_product_id = serviceCar.getOrder_product_id();
            BindPatientInfoBean.DataBean dataBean = new BindPatientInfoBean.DataBean();
            dataBean.setChannel_provider("HEHUAN");
            dataBean.setService_user_num(serviceCar.getService_user_num());
            dataBean.setHas_bind_num("0");
            dataBean.setHas_bind_parients(new ArrayList<>());
            BindClientActivity.startWithBindInfo(activity, order_product_id, dataBean);
        } else {
            startDoctorCall(consultId);
        }
    }
    public final void logMessage(String message) {
        activity.printLog(message);
    }
    /**
     * Built once and reused. The title, content and button text are set on each call, after show.
     */
    public final void showMsgDialog(String title, String content, String sure) {
        if (msgDialog == null) {
            msgDialog = new DialogMsgSimple(activity);
            msgDialog.setCancelable(false);
            msgDialog.setCanceledOnTouchOutside(false);
            msgDialog.setListener(this::onMsgClick);
        }
        msgDialog.show();
        msgDialog.setContent(title, content);
        msgDialog.setConfirmText(sure);
    }
    /**
     * Any click reported by the dialog opens the login screen.
     */
    private void onMsgClick(Object obj) {
        LoginActivity.openWithPrivacyPolicy(activity);
    }
}
