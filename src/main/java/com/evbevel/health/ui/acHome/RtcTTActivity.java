/*
 * Runs the patient side of a video consultation call. onCreate reads the patient number and the
 * RTC credentials from the launching intent, wires the views and registers on EventBus. Half a
 * second later it attaches the IM listeners and logs in, and only a successful login enters the
 * RTC room named by the order id. Call progress arrives as JSON text messages that are filtered by
 * order id and dispatched on their custom event. Answering hides the local video view, and later
 * code reads that visibility to tell a connected call from an unanswered one. Picked photos are
 * compressed and uploaded one at a time, and each successful upload starts the next.
 */
package com.evbevel.health.ui.acHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.core.base.helper.CacheDirHelper;
import app.ui.helper.PermissionHelper;
import app.network.ResponseCallback;
import app.health.core.widget.popup.OptionPopup;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.evbevel.health.R;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.OrderDetailBean;
import com.evbevel.health.bean.OrderStoreBean;
import com.evbevel.health.bean.YiAnImBean;
import com.evbevel.health.rtcTT.TTRtcCallSActivity;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.dialog.DialogImageView;
import com.evbevel.health.ui.dialog.DialogMsgRed;
import com.evbevel.health.ui.dialog.DialogMsgSimple;
import com.evbevel.health.uphoto.FileUploadBean;
import com.evbevel.health.uphoto.ImageSelectActivity;

import lib.image.compress.CompressFilter;
import lib.image.compress.CompressListener;
import lib.image.compress.ImageCompressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited members such as mGson, apiMap, mActivity, mIsPad, Tag, in_pro and the IM,
 * RTC and request helpers, none of which are declared here.
 */
public class RtcTTActivity extends TTRtcCallSActivity {

    /**
     * userId, orderId, sign and doctorId are set once in onCreate from the RtcBean. orderId is
     * both the RTC room id and the filter for incoming IM messages. doctorCertificate stays null
     * until requestDoctorInfo succeeds.
     */
    public String patientSn, sign, userId, orderId, doctorId, doctorCertificate;

    public View anchorView, videoView;
    /**
     * uploadFiles and uploadIndex hold the batch being uploaded; uploadIndex points at the next
     * entry to compress and advances only when an upload succeeds.
     */
    public ArrayList<FileUploadBean> uploadFiles;
    public ArrayList<String> pickOptions;
    public OptionPopup optionPopup;
    public DialogImageView imageDialog;
    /**
     * Each dialog is created on first use and reused afterwards, except imageDialog, which is
     * cleared when it is dismissed.
     */
    public DialogMsgRed hangUpDialog, timeoutDialog;
    public DialogMsgSimple simpleDialog, errorDialog;

    public int uploadIndex;

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtc_call);
        //状态栏浅色字体
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        //患者编号
        patientSn = getIntent().getStringExtra("patientSn");
        //RTC信息
        OrderStoreBean.DataBean.RtcBean rtcBean = (OrderStoreBean.DataBean.RtcBean) getIntent().getSerializableExtra("rtcInfoBean");
        // launch must supply the rtcInfoBean extra, because its getters are called here without a
        // null check.
        userId = rtcBean.getUser_id();
        orderId = rtcBean.getYian_order_id();
        sign = rtcBean.getYian_sign();
        doctorId = rtcBean.getYian_doctor_id();

        //初始化
        initView();
        initData();
        initRtc();
        //进入后0.5秒，登录im
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Listeners are registered before logging in so that call events sent once the
                    // login completes already have a handler. Both calls run on the main thread
                    // after the 500 ms timer.
                    initImListeners();
                    startImLogin();
                });
    }

    @Override
    public void onDestroy() {
        // Closing every dialog before the window goes away keeps none of them attached to a
        // destroyed activity. The unregister call pairs with the register in initData.
        dismissDialogs();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBackPressed() {
        // super is not called, so Back never closes the screen; leaving goes through stopCall,
        // reached from the hang-up, timeout or error dialogs.
        printLog("拦截");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean bean) {
        int event = bean.getEvent();
        Object object = bean.getObject();
        // Only the photos-picked event is handled. A non-empty list replaces any batch still in
        // progress and restarts it at index 0, while a null or empty list is ignored.
        if (event == AppConstants.EVENT_PHOTOS_PICKED) {//文件上传
            ArrayList<FileUploadBean> temps = (ArrayList<FileUploadBean>) object;
            if (temps != null && temps.size() > 0) {
                uploadFiles.clear();
                uploadFiles.addAll(temps);
                uploadIndex = 0;
                uploadNextFile();
            }
        }
    }

    //im监听
    public final void initImListeners() {
        initIm(new V2TIMLogListener() {
            @Override
            public void onLog(int logLevel, String logContent) {
                super.onLog(logLevel, logContent);
                printLog(AppConstants.DIVIDER_LINE + "日志：" + logContent);
            }
        }, new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                printLog(AppConstants.DIVIDER_LINE + "通信TextMessage：" + text);
                // The text is parsed as a YiAnImBean. The local orderId shadows the field, so the
                // check below compares it against RtcTTActivity.this.orderId explicitly.
                YiAnImBean imBean = mGson.fromJson(text, YiAnImBean.class);

                //取消，挂断，忙碌，超时，接听
                String orderId = imBean.getOrderId();
                // Messages for another order, or with no order id, are dropped, because equals on
                // a null argument returns false.
                if (!RtcTTActivity.this.orderId.equals(orderId)) {
                    return;
                }
                String type = imBean.getCustomEvent();
                // Messages without a custom event are dropped before the type check, and image
                // messages are dropped after it.
                if (type == null) {
                    return;
                }
                //图片消息忽略
                String dataType = imBean.getType();
                if (dataType.equals("TIMImageElem")) {
                    return;
                }

                // ANNSWER_CALL and TIMROUT must match the sender's spelling exactly. TIMROUT is
                // ignored once the call is connected, and TIME is only logged. Any other event
                // opens the error dialog, whose confirm ends the call.
                if (type.equals("ANNSWER_CALL")) {//通话接听
                    printLog(AppConstants.DIVIDER_LINE + "接听");
                    // Answer handling goes through runOnUiThread because it changes views and
                    // shows or dismisses dialogs.
                    runCallAnswered();
                } else if (type.equals("HANG_UP")) {//通话挂断
                    printLog(AppConstants.DIVIDER_LINE + "通话挂断");
                    stopCall();
                } else if (type.equals("TIMROUT")) {//超时未接听
                    if (isVideoHidden()) {//已经接通
                        return;
                    }
                    printLog(AppConstants.DIVIDER_LINE + "超时未接听");
                    showTimeoutDialog();
                } else if (type.equals("CANCEL")) {//呼叫取消
                    printLog(AppConstants.DIVIDER_LINE + "呼叫取消");
                    showErrorDialog("请再次发起视频通话", "错误信息：呼叫取消", "我知道了");
                } else if (type.equals("BUSY")) {//繁忙
                    printLog("忙碌(拒绝或者通话中)");
                    showErrorDialog("请再次发起视频通话", "错误信息：忙碌(拒绝或者通话中)", "我知道了");
                } else if (type.equals("TIME")) {//通话时长
                    printLog("通话时长");
                } else {
                    printLog(AppConstants.DIVIDER_LINE + "未知状态");
                    showErrorDialog("请再次发起视频通话", "错误信息：" + type, "我知道了");
                }
            }
        }, sdkAppId);
    }

    //im登录，成功后进入房间
    public final void startImLogin() {
        // A failed login shows the error dialog, and confirming it runs stopCall. A successful
        // login enters the room, using orderId as the room id and the same sign as the login.
        loginIm(userId, sign, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.i(Tag, AppConstants.DIVIDER_LINE + "im登录失败： code:" + code + ", desc:" + desc);
                showErrorDialog("登录失败", "错误信息：" + code + desc, "我知道了");
            }

            @Override
            public void onSuccess() {
                Log.d(Tag, AppConstants.DIVIDER_LINE + "im登录成功");
                //登录成功后，进入房间
                enterTrtcRoom(sdkAppId, userId, orderId, sign);
            }
        });
    }

    //停止呼叫
    @Override
    public void stopCall() {
        // The connected state is read right after super.stopCall. For example, after an answer the
        // video view is GONE, so isShow is true: the server gets "1", the doctor gets HANG_UP with
        // show "1", and a phone opens MainActivity. Without an answer it sends "0" and CANCEL, and
        // the phone simply finishes. A tablet opens LoginActivity in both cases, with a different
        // policy entry point for each.
        super.stopCall();
        //视频区隐藏表示已接通
        boolean isShow = isVideoHidden();
        //状态-0未接通 1已接通
        requestCallState(isShow ? "1" : "0");
        //通知医生端挂断或取消
        YiAnImBean item = new YiAnImBean();
        item.setAcceptId(doctorId);
        item.setOrderId(orderId);
        item.setTo("doc");
        item.setShow(isShow ? "1" : "0");
        item.setCustomEvent(isShow ? "HANG_UP" : "CANCEL");
        String itemJson = mGson.toJson(item);
        // The doctor is addressed by doctorId as a one-to-one text message. Both outcomes are only
        // logged, and the navigation below does not wait for either.
        V2TIMManager.getInstance().sendC2CTextMessage(itemJson, doctorId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                printLog(AppConstants.DIVIDER_LINE + "发送怡安失败");
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                printLog(AppConstants.DIVIDER_LINE + "发送怡安成功");
            }
        });

        //平板端与手机端跳转不同
        if (mIsPad) {
            if (isShow) {
                LoginActivity.openWithHealthPolicy(mActivity);
            } else {
                LoginActivity.openWithPrivacyPolicy(mActivity);
            }
        } else {
            if (isShow) {
                MainActivity.openActivityWithStartType(mActivity);
            } else {
                finish();
            }
        }
    }

    //远端视频变化
    @Override
    public void onRemoteVideoChanged(String userId, boolean available) {
        // Remote video changes are only logged; the connected state comes from the ANNSWER_CALL
        // message, not from this callback.
        printLog("房间可用");
    }

    //通话记录
    public final void requestCallRecord() {
        // apiMap is shared by every request method here, so each one clears it before adding its
        // own parameters. This request is sent once the call is answered, and its response is
        // ignored.
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        requestDataSimple(apiMap, ApiPaths.YIAN_CALL_BEGIN_API, new ResponseCallback() {
            @Override
            public void onSuccess(String rsp) {
            }

            @Override
            public void onError(String err) {
            }
        });
    }

    //音视频错误
    @Override
    public void onTrtcError(int code, String msg, Bundle extraInfo) {
        // Only msg is shown to the user. Confirming the error dialog runs stopCall, so any RTC
        // error ends the call.
        printLog("频道发生异常，错误码: " + msg);
        showErrorDialog("呼叫异常，请再次发起视频通话", "错误信息：" + msg, "我知道了");
    }

    //文件上传
    public final void uploadFile(String path) {
        // The progress view stays visible while the request runs. A success advances uploadIndex
        // and continues the chain. An error hides the progress and leaves the index unchanged, so
        // the remaining files wait until a new batch arrives.
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        requestUpload(path, "file", apiMap, ApiPaths.PATIENT_PIC_API, new ResponseCallback() {
            @Override
            public void onSuccess(String rsp) {
                in_pro.setVisibility(View.GONE);
                uploadIndex++;
                uploadNextFile();
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    //获取医生信息
    public final void requestDoctorInfo() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        requestDataSimple(apiMap, ApiPaths.PATIENT_ORDER_DETAIL_API, new ResponseCallback() {
            @Override
            public void onSuccess(String rsp) {
                in_pro.setVisibility(View.GONE);
                // Only the certificate is stored. It is what onCertificateClick checks before it
                // opens the image dialog.
                OrderDetailBean bean = mGson.fromJson(rsp, OrderDetailBean.class);
                OrderDetailBean.DataBean dataBean = bean.getData();

                String doctorName = dataBean.getDoctor_name();
                String doctorNo = dataBean.getDoctor_job_no();
                doctorCertificate = dataBean.getDoctor_qualifications();
            }

            @Override
            public void onError(String err) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    //上报呼叫状态
    public final void requestCallState(String type) {
        // type is "0" for an unanswered call and "1" for a connected one, as chosen in stopCall.
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        apiMap.put("type", type);
        requestDataSimple(apiMap, ApiPaths.YIAN_CANCEL_API, new ResponseCallback() {
            @Override
            public void onSuccess(String rsp) {

            }

            @Override
            public void onError(String err) {
            }
        });
    }

    //显示选择菜单
    public final void showPickOptions() {
        // The list is rebuilt on every call so repeated opens do not add duplicates. Its strings
        // must equal those compared in onPickOptionSelected.
        pickOptions.clear();
        pickOptions.add("从相册上传");
        pickOptions.add("拍照");
        // The popup and its listener are built only once and then reused with the refreshed list.
        if (null == optionPopup) {
            optionPopup = new OptionPopup(this);
            optionPopup.setOnSelectListener((Object object) -> {
                onPickOptionSelected(object);
            });
        }
        optionPopup.show(pickOptions, anchorView);
    }

    //初始化数据
    public final void initData() {
        uploadFiles = new ArrayList<>();
        pickOptions = new ArrayList<>();
        EventBus.getDefault().register(RtcTTActivity.this);//注册
        findViewById(R.id.tv_upload).setOnClickListener(v -> onUploadClick(v));
    }

    //显示错误提示
    public final void showErrorDialog(String title, String inf, String cancel) {
        // The error dialog cannot be cancelled by Back or an outside touch, so its confirm button,
        // which calls stopCall, is the only way to close it.
        if (null == errorDialog) {
            errorDialog = new DialogMsgSimple(mActivity);
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setListener((Object object) -> {
                onErrorDialogConfirm(object);
            });
        }
        errorDialog.show();
        errorDialog.setContent(title, inf);
        errorDialog.setConfirmText(cancel);
    }

    //显示挂断通话
    public final void showHangUpDialog() {
        // Only the btn_ok button hangs up; any other button leaves the call running.
        if (null == hangUpDialog) {
            hangUpDialog = new DialogMsgRed(mActivity);
            hangUpDialog.setCancelable(false);
            hangUpDialog.setCanceledOnTouchOutside(false);
            hangUpDialog.setListener((Object object) -> {
                onHangUpConfirm(object);
            });
        }
        hangUpDialog.show();
        hangUpDialog.setMessage("确认挂断通话吗？");
        hangUpDialog.setButtonTexts("继续通话", "挂断通话");
    }

    //显示呼叫超时
    public final void showTimeoutDialog() {
        // Shown for a TIMROUT event before an answer. btn_cancel keeps waiting, and btn_ok ends
        // the call, which then reports it as cancelled because the video view is still visible.
        if (null == timeoutDialog) {
            timeoutDialog = new DialogMsgRed(mActivity);
            timeoutDialog.setCancelable(false);
            timeoutDialog.setCanceledOnTouchOutside(false);
            timeoutDialog.setListener((Object object) -> {
                onTimeoutDialogConfirm(object);
            });
        }
        timeoutDialog.show();
        timeoutDialog.setMessage("呼叫超时，暂时没有医生接诊");
        timeoutDialog.setButtonTexts("继续等待", "挂断通话");
    }

    //显示图片（医生资质证件）
    public final void showCertificate(String imageUrl) {
        if (null == imageDialog) {
            imageDialog = new DialogImageView(mActivity);
            // Clearing the field on dismiss makes the next showCertificate build a fresh dialog.
            // dismissDialogs closes this one as well.
            imageDialog.setOnDismissListener(dialogInterface -> {
                onImageDialogDismiss(dialogInterface);
            });
        }
        imageDialog.show();
        imageDialog.loadImage(imageUrl);
    }

    //隐藏所有弹窗
    public final void dismissDialogs() {
        // Each dialog is checked for null because it is only created the first time it is needed.
        if (null != hangUpDialog) {
            hangUpDialog.dismiss();
        }
        if (null != timeoutDialog) {
            timeoutDialog.dismiss();
        }
        if (null != simpleDialog) {
            simpleDialog.dismiss();
        }
        if (null != errorDialog) {
            errorDialog.dismiss();
        }
        if (null != imageDialog) {
            imageDialog.dismiss();
        }
    }

    /**
     * Called after storage permission is granted from the album option; it opens the picker at
     * once, so the user does not have to tap again.
     */
    private void runPermissionGranted(List<String> list) {
        Log.d(Tag, "授权权限：" + list.toString());
        ImageSelectActivity.openActivity(mActivity);
    }

    private void runPermissionDenied(List<String> list) {
        Log.d(Tag, "拒绝权限：" + list.toString());
        showToast("拒绝后无法上传病例");
    }

    //切到主线程处理接听
    public final void runCallAnswered() {
        runOnUiThread(() -> onCallAnswered());
    }

    //初始化视图
    @Override
    public void initView() {
        super.initView();
        in_pro = findViewById(R.id.in_pro);
        anchorView = findViewById(R.id.list);
        findViewById(R.id.tv_button_simple).setOnClickListener(v -> onErrorRetryClick(v));
        videoView = findViewById(R.id.fl_local);
        findViewById(R.id.tv_open_photo).setOnClickListener(v -> onCertificateClick(v));
    }

    //视频区隐藏时表示已接通
    public final boolean isVideoHidden() {
        // The only test for "connected" here. onCallAnswered sets it, and stopCall and the TIMROUT
        // handling read it.
        return videoView.getVisibility() == View.GONE;
    }

    //逐个压缩并上传
    public final void uploadNextFile() {
        // Runs once per file. With three files, index 0 compresses and uploads, each success
        // raises the index, and at 3 the bound fails and the completion toast appears.
        if (uploadIndex < uploadFiles.size()) {
            String filePath = uploadFiles.get(uploadIndex).getUrl();
            Log.d(Tag, "filePath:" + filePath);
            //首先检测压缩文件夹是否存在 不存在则创建
            String cacheDir = CacheDirHelper.getInstance().getCacheDir(this);
            // Compressed copies go into a fixed subfolder of the cache directory. If that folder
            // cannot be created, the batch stops before any compression.
            File file = new File(cacheDir + File.separator + "yll/compress");
            if (!file.exists()) {//判断文件夹是否存在
                if (!file.mkdirs()) {
                    showToast("压缩文件夹创建失败");
                    return;
                }
            }
            String tragetDir = file.getPath();
            compressImage(filePath, tragetDir);
        } else {
            showToast("上传完成");
        }
    }

    private void onCallAnswered() {
        // Dismissing every dialog removes a timeout or error prompt that was still open when the
        // answer arrived.
        dismissDialogs();
        //隐藏视图，标记已接通
        videoView.setVisibility(View.GONE);
        // Doctor details and the call record are requested only after an answer, so the
        // certificate button works only from then on.
        requestDoctorInfo();
        requestCallRecord();
    }

    private void onHangUpConfirm(Object object) {
        int id = ((View) object).getId();
        if (id == R.id.btn_ok) {//确认挂断
            stopCall();
        }
    }

    private void onErrorDialogConfirm(Object object) {
        stopCall();
    }

    private void onImageDialogDismiss(DialogInterface dialogInterface) {
        imageDialog = null;
    }

    private void onTimeoutDialogConfirm(Object object) {
        int id = ((View) object).getId();
        if (id == R.id.btn_cancel) {//继续等待

        } else if (id == R.id.btn_ok) {//取消呼叫
            stopCall();
        }
    }

    private void onCertificateClick(View view) {
        // The certificate is empty until requestDoctorInfo succeeds, which happens only after the
        // call is answered.
        if (TextUtils.isEmpty(doctorCertificate)) {
            showToast("医生证件为空");
            return;
        }
        showCertificate(doctorCertificate);
    }

    private void onUploadClick(View view) {
        showPickOptions();
    }

    private void onErrorRetryClick(View view) {
        showHangUpDialog();
    }

    private void onPickOptionSelected(Object object) {
        String item = (String) object;
        // For the camera, a missing permission triggers a request with code 700 and a return, so
        // the user must pick the option again. For the album, the grant callback opens the picker
        // directly.
        if (item.equals("拍照")) {
            if (!PermissionHelper.getInstance().hasCameraPermission(this)) {
                PermissionHelper.getInstance().requestCameraPermissions(mActivity, 700);
                return;
            }
            TakePictureActivity.openActivity(mActivity);
        } else if (item.equals("从相册上传")) {
            if (!PermissionHelper.getInstance().hasStoragePermissions(this)) {
                PermissionHelper.getInstance().requestStoragePermissions(this,
                        granted -> runPermissionGranted(granted),
                        denied -> runPermissionDenied(denied));
                return;
            }
            ImageSelectActivity.openActivity(this);
        }
    }

    public final void compressImage(String filePath, String tragetDir) {
        ImageCompressor.Builder builder = ImageCompressor.with(this);
        builder.load(filePath);
        builder.setCompressMode(3);
        builder.setQuality(100);
        builder.setTargetDir(tragetDir);
        // The filter rejects empty paths and, ignoring case, paths ending in .gif.
        builder.setFilter(new CompressFilter() {
            @Override
            public boolean accept(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        });
        // onSuccess passes the compressed file to uploadFile, whose success calls uploadNextFile,
        // which closes the one-file-at-a-time loop. onError shows a toast and does not advance the
        // index, so the batch stops there.
        builder.setListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                //需要去上传
                String fPath = file.getPath();
                uploadFile(fPath);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showToast("图片压缩失败：" + e.getMessage());
            }
        });
        builder.start();
    }

    /**
     * Both extras are read in onCreate. rtcBean is put as a Serializable extra, matching the
     * getSerializableExtra cast there.
     */
    public static void launch(Context context, String patientSn, OrderStoreBean.DataBean.RtcBean rtcBean) {
        Intent intent = new Intent(context, RtcTTActivity.class);
        intent.putExtra("patientSn", patientSn);
        intent.putExtra("rtcInfoBean", rtcBean);
        context.startActivity(intent);
    }

    //腾讯云 SDKAppID
    public int sdkAppId = 0;
}
