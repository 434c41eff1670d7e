/*
 * Runs the patient side of a video call on top of the AliRtcEngine callbacks handled in its base
 * class. onCreate reads the patient serial and call credentials from the launching Intent, starts
 * the call and a 60-second waiting timer. When a remote user comes online, the timer stops, open
 * dialogs close and the doctor's name and job number are fetched. Engine errors, dropped links and
 * timeouts open dialogs that cannot be cancelled, and confirming them leads to hangUp. Images
 * chosen during the call arrive through an EventBus event and are compressed and uploaded one by
 * one, with fileIndex as the shared cursor.
 */
package com.evbevel.health.ui.acHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.network.ResponseCallback;
import app.health.core.widget.popup.OptionPopup;
import app.ui.helper.PermissionHelper;
import app.core.base.helper.CacheDirHelper;

import com.alivc.rtc.AliRtcEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.evbevel.health.R;
import com.evbevel.health.bean.EventBusBean;
import com.evbevel.health.bean.OrderDetailBean;
import com.evbevel.health.bean.OrderStoreBean;
import com.evbevel.health.rtcAli.activity.AliRtcCallActivity;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.dialog.DialogMsgRed;
import com.evbevel.health.ui.dialog.DialogMsgSimple;
import com.evbevel.health.uphoto.FileUploadBean;
import com.evbevel.health.uphoto.ImageSelectActivity;

import lib.image.compress.CompressListener;
import lib.image.compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 呼叫
 */

public class RtcAliActivity extends AliRtcCallActivity {

    @Override
    public void onJoinChannelResult(int result, String channel, int elapsed) {
        // A result of 0 means the channel was joined; any other value is treated as a failure and
        // its code is shown to the patient.
        if (result == 0) {
            printLog("加入频道成功");
        } else {
            printLog("加入频道失败，错误码: " + result);
            // Engine callbacks are not assumed to run on the main thread, so the dialog is posted
            // through runOnUiThread.
            runOnUiThread(() -> showErrorDialog("呼叫失败，请再次发起视频通话", "错误码：" + result, "我知道了"));
        }
    }

    @Override
    public void onUserOnline(String uid, int elapsed) {
        printLog("远端用户上线通知");
        // Any remote user coming online counts as the doctor connecting; the work is moved to the
        // UI thread by postDoctorConnected.
        postDoctorConnected();
    }

    @Override
    public void onUserOffline(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
        printLog("远端用户下线通知");
        // Only a voluntary quit ends the call at once; a timeout drop and any other reason show
        // the offline dialog, whose confirm button then calls hangUp.
        if (reason == AliRtcEngine.AliRtcUserOfflineReason.AliRtcUserOfflineQuit) {
            printLog("用户主动离开");
            hangUp();
        } else if (reason == AliRtcEngine.AliRtcUserOfflineReason.AliRtcUserOfflineDropped) {
            printLog("因过长时间收不到对方数据包，超时掉线");
            runOnUiThread(() -> showOfflineDialog("视频通话异常", "稍后医生将通过电话方式联系您，请注意接听通话，如医生已联系您请忽略", "我知道了"));
        } else {
            printLog("未知原因：" + reason);
            runOnUiThread(() -> showOfflineDialog("视频通话异常", "稍后医生将通过电话方式联系您，请注意接听通话，如医生已联系您请忽略", "我知道了"));
        }
    }

    @Override
    public void onCallError(int err) {
        printLog("频道发生异常，错误码: " + err);
        runOnUiThread(() -> showErrorDialog("呼叫异常，请再次发起视频通话", "错误码：" + err, "我知道了"));
    }

    @Override
    public void hangUp() {
        // videoContainer is hidden only by onDoctorConnected, so isNoVideo tells whether a doctor
        // joined. For example, if the doctor came online, status "0" is reported and a phone opens
        // MainActivity; if nobody answered, "1" is reported and a phone simply finishes.
        super.hangUp();
        boolean isNoVideo = videoContainer.getVisibility() == View.GONE;
        reportCallStatus(isNoVideo ? "0" : "1");
        if (mIsPad) {
            if (isNoVideo) {
                LoginActivity.openWithHealthPolicy(mActivity);
            } else {
                LoginActivity.openWithPrivacyPolicy(mActivity);
            }
        } else {
            if (isNoVideo) {
                MainActivity.openActivityWithStartType(mActivity);
            } else {
                finish();
            }
        }
    }

    /**
     * Anchor view under which the upload option popup is shown.
     */
    public View anchorView;
    public View videoContainer;
    public TextView doctorNameView;
    public TextView doctorJobNoView;
    public CountDownTimer callTimer;
    /**
     * Rebuilt on every showUploadMenu call, so it always holds exactly the two options.
     */
    public ArrayList<String> uploadOptions;
    /**
     * Queue of picked images and the index of the next one to compress and upload; both are
     * replaced when a new pick event arrives.
     */
    public ArrayList<FileUploadBean> uploadFiles;
    public int fileIndex;
    public OptionPopup uploadMenu;
    public String patientSn;
    /**
     * Dialogs are created lazily once and reused; dismissDialogs closes whichever exist.
     */
    public DialogMsgRed hangUpDialog;
    public DialogMsgRed timeoutDialog;
    public DialogMsgSimple offlineDialog;
    public DialogMsgSimple errorDialog;

    /**
     * 跳转方法
     */
    public static void launch(Context context, String patientSn, OrderStoreBean.DataBean.RtcBean rtcInfoBean) {
        // The extra keys must match those read in onCreate; rtcInfoBean is read back with
        // getSerializableExtra.
        Intent intent = new Intent(context, RtcAliActivity.class);
        intent.putExtra("patientSn", patientSn);
        intent.putExtra("rtcInfoBean", rtcInfoBean);
        context.startActivity(intent);
    }

    private void onAttachClick(View view) {
        showUploadMenu();
    }

    private void onHangUpClick(View view) {
        showHangUpDialog();
    }

    public final void showUploadMenu() {
        if (uploadOptions == null) {
            uploadOptions = new ArrayList<>();
        }
        // Clearing before adding keeps the two entries from piling up when the menu is opened
        // repeatedly.
        uploadOptions.clear();
        uploadOptions.add("从相册上传");
        uploadOptions.add("拍照");
        // The popup and its listener are built only on first use and reused afterwards.
        if (uploadMenu == null) {
            uploadMenu = new OptionPopup(this);
            uploadMenu.setListener(this::onUploadMenuSelected);
        }
        uploadMenu.show(uploadOptions, anchorView);
    }

    private void onUploadMenuSelected(Object obj) {
        String title = (String) obj;
        // The choice is matched by its exact text against the strings added in showUploadMenu; any
        // other value does nothing.
        if (title.equals("拍照")){
            takePhoto();
        }else if (title.equals("从相册上传")){
            pickFromAlbum();
        }
    }

    public final void takePhoto() {
        // Only camera permission is checked here, but when it is missing, both camera and storage
        // permissions are requested.
        if (PermissionHelper.getInstance().hasCameraPermission(mActivity)) {
            TakePictureActivity.openActivity(mActivity);
        } else {
            PermissionHelper.getInstance().requestCameraAndStoragePermissions(this,
                    this::onCameraPermissionGranted, this::onCameraPermissionDenied);
        }
    }

    public final void pickFromAlbum() {
        if (PermissionHelper.getInstance().hasStoragePermissions(mActivity)) {
            ImageSelectActivity.openActivity(mActivity);
        } else {
            PermissionHelper.getInstance().requestStoragePermissions(this,
                    this::onStoragePermissionGranted, this::onStoragePermissionDenied);
        }
    }

    private void onCameraPermissionGranted(List<String> permissions) {
        Log.d(Tag, "授权权限：" + permissions.toString());
        // Granting leads to the same screen as the direct path in takePhoto.
        TakePictureActivity.openActivity(mActivity);
    }

    private void onCameraPermissionDenied(List<String> permissions) {
        Log.d(Tag, "拒绝权限：" + permissions.toString());
        // A denial only shows a toast; the upload menu can be opened again to retry.
        showToast("已拒绝，无法上传病例");
    }

    private void onStoragePermissionGranted(List<String> permissions) {
        Log.d(Tag, "授权权限：" + permissions.toString());
        ImageSelectActivity.openActivity(mActivity);
    }

    private void onStoragePermissionDenied(List<String> permissions) {
        Log.d(Tag, "拒绝权限：" + permissions.toString());
        showToast("已拒绝，无法上传病例");
    }

    // 逐个压缩并上传已选图片
    public final void uploadNextFile() {
        // The chain moves forward only through a successful upload. With three files, indexes 0, 1
        // and 2 are each compressed and uploaded in turn, and index 3 shows the completion toast.
        // A failed compression or upload stops the chain, and the later files are not sent.
        if (fileIndex < uploadFiles.size()) {
            String filePath = uploadFiles.get(fileIndex).getUrl();
            Log.d(Tag, "filePath:" + filePath);
            String cachePath = CacheDirHelper.getInstance().getCachePath(this);
            // Compressed copies go into a fixed subfolder of the cache directory, which is created
            // when it is missing. If it cannot be created, the current file is skipped and the
            // chain stops.
            File file = new File(cachePath + File.separator + "yll/compress");
            if (!file.exists() && !file.mkdirs()) {
                showToast("压缩文件夹创建失败");
            } else {
                compressImage(filePath, file.getPath());
            }
        } else {
            showToast("上传完成");
        }
    }

    public final void compressImage(String inPath, String outPath) {
        ImageCompressor.Builder builder = ImageCompressor.with(this);
        builder.load(inPath);
        builder.setCompressLevel(3);
        builder.setThreshold(100);
        builder.setTargetDir(outPath);
        builder.setFilter(new lib.image.compress.CompressFilter() {
            @Override
            public boolean accept(String path) {
                // Empty paths and paths ending in .gif, checked case-insensitively, are rejected
                // by the filter.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setListener(new CompressListener() {
            @Override
            public void onStart() {
                // 开始压缩
            }
            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                String path = file.getPath();
                // Passing the compressed file to uploadImage continues the one-at-a-time chain.
                uploadImage(path);
            }

            @Override
            public void onError(Throwable error) {
                // 当压缩过程出现问题时调用
                error.printStackTrace();
                // The chain ends here, so fileIndex stays on the failed file.
                showToast("图片压缩失败：" + error.getMessage());
            }
        });
        builder.start();
    }
    public final void uploadImage(String filePath) {
        in_pro.setVisibility(View.VISIBLE);
        // apiMap is shared by all requests, so it is cleared first; otherwise a key such as "type"
        // from reportCallStatus would be sent along.
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        String url = ApiPaths.PATIENT_PIC_API;
        requestUpload(filePath, "file", apiMap, url, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                // The cursor advances only after the server accepts the file; onError just hides
                // the progress view, so the sequence stops.
                fileIndex++;
                uploadNextFile();
            }

            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    // 有医生进入
    private void onDoctorConnected() {
        // Cancelling the timer keeps the timeout dialog from appearing after the doctor joins, and
        // any dialog already open is closed. Hiding videoContainer also changes what hangUp
        // reports and where it navigates.
        cancelCallTimer();
        dismissDialogs();
        videoContainer.setVisibility(View.GONE);
        loadDoctorInfo();
    }

    public final void loadDoctorInfo() {
        in_pro.setVisibility(View.VISIBLE);
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        String url = ApiPaths.PATIENT_ORDER_DETAIL_API;
        requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                in_pro.setVisibility(View.GONE);
                // The response is parsed with Gson and its data block is used directly.
                OrderDetailBean orderDetailBean = mGson.fromJson(result, OrderDetailBean.class);
                OrderDetailBean.DataBean orderDetail = orderDetailBean.getData();
                String doctorName = orderDetail.getDoctor_name();
                String doctorJobNo = orderDetail.getDoctor_job_no();
                doctorNameView.setText(doctorName);
                doctorJobNoView.setText(doctorJobNo);
            }

            @Override
            public void onError(String errorMsg) {
                in_pro.setVisibility(View.GONE);
            }
        });
    }

    public final void reportCallStatus(String status) {
        // Both callbacks are empty, so the status is sent without waiting for or checking the
        // result.
        apiMap.clear();
        apiMap.put("patient_sn", patientSn);
        apiMap.put("type", status);
        String url = ApiPaths.PATIENT_ORDER_RINGOFF_API;
        requestDataSimple(apiMap, url, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    public final void showHangUpDialog() {
        if (hangUpDialog == null) {
            hangUpDialog = new DialogMsgRed(mActivity);
            hangUpDialog.setCancelable(false);
            hangUpDialog.setCanceledOnTouchOutside(false);
            hangUpDialog.setListener(this::onHangUpDialogClick);
        }
        hangUpDialog.show();
        // The text is set after show() on every call, so the reused dialog always shows the
        // current message and button labels.
        hangUpDialog.setMessage("确认挂断通话吗？");
        hangUpDialog.setButtonTexts("继续通话", "挂断通话");
    }

    private void onHangUpDialogClick(Object obj) {
        View view = (View) obj;
        // Only the confirm button ends the call; any other click, such as the one to keep talking,
        // leaves the call running here.
        if (view.getId() == R.id.btn_ok) {
            hangUp();
        }
    }

    public final void showTimeoutDialog() {
        // The timer is stopped first so it cannot fire again while the dialog is open.
        cancelCallTimer();
        if (timeoutDialog == null) {
            timeoutDialog = new DialogMsgRed(mActivity);
            timeoutDialog.setCancelable(false);
            timeoutDialog.setCanceledOnTouchOutside(false);
            timeoutDialog.setListener(this::onTimeoutDialogClick);
        }
        timeoutDialog.show();
        timeoutDialog.setMessage("呼叫超时，暂时没有医生接诊");
        timeoutDialog.setButtonTexts("继续等待", "挂断通话");
    }

    private void onTimeoutDialogClick(Object obj) {
        View view = (View) obj;
        if (view.getId() == R.id.btn_cancel) {
            // Choosing to keep waiting restarts the same timer for another full 60 seconds.
            startCallTimer();
        } else if (view.getId() == R.id.btn_ok) {
            hangUp();
        }
    }

    public final void showOfflineDialog(String redTitle, String message, String confirmText) {
        if (offlineDialog == null) {
            offlineDialog = new DialogMsgSimple(mActivity);
            offlineDialog.setCancelable(false);
            offlineDialog.setCanceledOnTouchOutside(false);
            offlineDialog.setListener(this::onOfflineDialogConfirm);
        }
        offlineDialog.show();
        // Title, message and button text are applied on every call, so the same dialog serves both
        // the dropped and the unknown-reason cases.
        offlineDialog.setContent(redTitle, message);
        offlineDialog.setConfirmText(confirmText);
    }

    private void onOfflineDialogConfirm(Object obj) {
        // Confirming the offline notice always ends the call through hangUp.
        hangUp();
    }

    public final void showErrorDialog(String redTitle, String message, String confirmText) {
        if (errorDialog == null) {
            errorDialog = new DialogMsgSimple(mActivity);
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setListener(this::onErrorDialogConfirm);
        }
        errorDialog.show();
        errorDialog.setContent(redTitle, message);
        errorDialog.setConfirmText(confirmText);
    }

    private void onErrorDialogConfirm(Object obj) {
        // Confirming an error always ends the call, whatever code was shown.
        hangUp();
    }

    @Override
    public void initView() {
        super.initView();
        // in_pro is the progress view shown during uploads and the doctor lookup.
        in_pro = findViewById(R.id.in_pro);
        anchorView = findViewById(R.id.anchorView);
        View mBtnOp = findViewById(R.id.btn_operation);
        // The operation button asks for confirmation before ending the call instead of hanging up
        // at once.
        mBtnOp.setOnClickListener(view -> {
            onHangUpClick(view);
        });
        videoContainer = findViewById(R.id.rv_menu);
        doctorNameView = (TextView) findViewById(R.id.tvDoctorName);
        doctorJobNoView = (TextView) findViewById(R.id.tvDoctorJobNo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBackPressed() {
        // The back press is swallowed without calling super, so the screen can only be left
        // through the hangUp paths.
        printLog("拦截");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_rtc_ali);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // 获取数据
        patientSn = getIntent().getStringExtra("patientSn");
        // The extra must be present and of this type, since its getters are called right away.
        OrderStoreBean.DataBean.RtcBean rtcInfoBean = (OrderStoreBean.DataBean.RtcBean) getIntent().getSerializableExtra("rtcInfoBean");

        // The credentials are copied into base-class fields before startCall uses them.
        appId = rtcInfoBean.getAppid();
        nonce = rtcInfoBean.getNonce();
        gslb = rtcInfoBean.getGslb();
        timestamp = rtcInfoBean.getTimestamp();
        token = rtcInfoBean.getToken();
        channelId = rtcInfoBean.getChannel_id();
        userId = rtcInfoBean.getUserid();
        turnUsername = rtcInfoBean.getTurn().getUsername();

        // Views and the EventBus registration are set up before the call starts, because engine
        // callbacks and events use those views and lists.
        initView();
        initData();

        startCall();
        startCallTimer();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initData; the timer is also cancelled
        // so onFinish cannot open a dialog on a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        dismissDialogs();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEventMainThread(EventBusBean busBean){
        int event = busBean.getEvent();
        Object object = busBean.getObject();
        // Only photo-picked events with a non-empty list replace the queue, reset the cursor to 0
        // and start the upload chain.
        if (event == AppConstants.EVENT_PHOTOS_PICKED){
            ArrayList<FileUploadBean> fileList = (ArrayList<FileUploadBean>) object;
            if (fileList != null) {
                if (fileList.size() > 0) {
                    uploadFiles.clear();
                    uploadFiles.addAll(fileList);
                    fileIndex = 0;
                    uploadNextFile();
                }
            }
        }
    }

    public final void initData() {
        // The upload queue must exist before registering, because pick events fill it.
        uploadFiles = new ArrayList<>();
        EventBus.getDefault().register(this);
        View attachButton = findViewById(R.id.iv_attachment);
        attachButton.setOnClickListener(view -> {
            onAttachClick(view);
        });
    }

    public final void postDoctorConnected() {
        // Moves the doctor-connected handling from the engine callback onto the UI thread.
        runOnUiThread(() -> onDoctorConnected());
    }

    public final void cancelCallTimer() {
        if (callTimer != null) {
            // The timer object is kept, so startCallTimer can start it again later.
            callTimer.cancel();
        }
    }

    public final void dismissDialogs() {
        if (hangUpDialog != null) {
            hangUpDialog.dismiss();
        }
        if (timeoutDialog != null) {
            timeoutDialog.dismiss();
        }
        if (offlineDialog != null) {
            offlineDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @SuppressLint("CheckResult")
    public final void startCallTimer() {
        if (callTimer == null) {
            // The timer lasts 60,000 ms and ticks every 1,000 ms, logging the seconds left, for
            // example 59 after the first tick; when it finishes, the timeout dialog opens. It is
            // created once and restarted with start().
            callTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    printLog("呼叫倒计时：" + millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    showTimeoutDialog();
                }
            };
        }
        callTimer.start();
    }
}
