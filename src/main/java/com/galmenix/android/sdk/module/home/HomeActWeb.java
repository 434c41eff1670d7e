/*
 * Hosts a home screen built around a WebView that shows the message page, with a call button, a
 * more-functions menu and a status line for an ongoing video call. initialize wires the views, the
 * hangup listener and the WebView, asks the presenter for user info and then loads the message
 * URL. Presenter callbacks then open the member call dialog, refresh the call status or hide the
 * more icon. The call state is an order id in LocalStorage, written by the hangup listener and
 * read by refreshCallStatus, which also switches the presenter's JS bridge. Web file uploads park
 * a callback in filePathCallback, which the picker sheet or onActivityResult later answers and
 * clears.
 */
package com.galmenix.android.sdk.module.home;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.log.Logger;
import app.user.UserSession;
import lib.sdk.android.core.common.util.TextFormatter;
import app.base.util.storage.LocalStorage;
import app.config.MessageOptions;
import app.config.SdkConfig;
import app.constants.SdkConstants;
import app.call.engine.CompletionListener;
import app.call.engine.VideoNotification;
import app.call.state.CallListenerHolder;
import app.sdk.call.dialog.CallActionListener;
import app.sdk.call.dialog.CallDialogs;
import app.message.dispatch.MessageDispatcher;
import app.presenter.CallbackHolder;
import app.presenter.HomePresenter;
import app.protocol.ProtocolHelper;
import app.callback.Callback;
import app.net.urls.WebUrls;
import app.verify.FaceVerifyRouter;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.util.WebViewHelper;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.call.widget.HomeCallDialog;
import com.galmenix.android.sdk.module.home.right.FuncAdapter;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.home.right.MoreFuncDialog;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.galmenix.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActWeb extends HHActivity {
    public WebView webView;
    public TextView statusText;
    public HHLoadingView loadingView;
    public ImageView moreButton;
    public HomeCallDialog callDialog;
    public FrameLayout popBg;
    public HomePresenter presenter;

    /**
     * Pending answer for the page's file chooser; each path that answers it sets it back to null
     * so a stale callback is not invoked twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Path returned by SDKRoute.onTakePhoto, read back when the camera result arrives.
     */
    public String takePhotoPath;
    /**
     * Geolocation callback and its origin are stored here when location permission still has to be
     * requested.
     */
    public GeolocationPermissions.Callback geoCallback;
    public String geoOrigin;

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (PermissionUtils.haveLocation(getBaseContext())) {
                callback.invoke(origin, true, true);
            } else {
                geoOrigin = origin;
                geoCallback = callback;
                PermissionUtils.askLocationPermissions(HomeActWeb.this);
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (loadingView != null) {
                loadingView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            HomeActWeb.this.filePathCallback = filePathCallback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                showMediaPicker(fileChooserParams.getAcceptTypes());
            }
            return true;
        }
    };

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                handler.cancel();
            } catch (Exception e) {
                Logger.d("onReceivedSslError error:" + e.getMessage());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url) {
            Logger.d("url --->" + url);
            SDKRoute.browser(view.getContext(), url);
            return true;
        }
    };

    /**
     * Actions from the call dialog; onDismiss also hides the dimmed pop background that
     * showCallDialog displays.
     */
    private CallActionListener listener = new CallActionListener() {
        @Override
        public void onAddMember() {
            SDKRoute.addMember(HomeActWeb.this);
        }

        @Override
        public void onCallMember(long id) {
            FaceVerifyRouter.startVideoCall(HomeActWeb.this, id);
        }

        @Override
        public void onOrderExpert(HHUserPro pro) {
            CallDialogs.showEditMemberDialog(HomeActWeb.this, pro);
        }

        @Override
        public void onEditMember(long id) {
            HHCall.create(HomeActWeb.this).call(CallType.all.getCode());
        }

        @Override
        public void onDismiss() {
            hidePopBgView();
        }

        // The chosen member's name, uuid and photo are copied into an HHOverHearer so the call is
        // placed together with that member.
        @Override
        public void onSelectMember(HHUserPro user) {
            HHOverHearer overHearer = new HHOverHearer();
            overHearer.name = user.name;
            overHearer.uuid = user.uuid;
            overHearer.photourl = user.photourl;
            HHCall.create(HomeActWeb.this).call(CallType.all.getCode(), overHearer);
        }
    };

    /**
     * Creates the presenter lazily on first use and registers one listener with it, so later calls
     * reuse the same instance and listener.
     */
    public final HomePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new HomePresenter(this);
            this.presenter.addListener(new HomePresenter.PresenterListener() {
                @Override
                public void onMembersLoaded(Members members) {
                    showCallDialog(members);
                }

                @Override
                public void onFinished() {
                    refreshCallStatus();
                }

                @Override
                public void onUserAuthChanged(boolean authorized) {
                    try {
                        hideMoreIcon();
                    } catch (Exception e) {
                        Logger.d("onAuthState Error:" + e.getMessage());
                    }
                }
            });
        }
        return this.presenter;
    }

    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {
        initSoftInputMode();
        initView();
        initHangupListener();
        setupWebView();
        getPresenter().loadUserInfo();
        // When the presenter's string callback fires, the result itself is ignored and the page is
        // simply reloaded.
        CallbackHolder.setCallback(new CallbackHolder.StringCallback() {
            @Override
            public void onResult(String result) {
                reloadPage();
            }
        });
        // finish() only schedules the close, so for a logged-out user the method still goes on to
        // loadMessageUrl.
        if (!UserSession.isLoggedIn(this)) {
            Toaster toaster = new Toaster();
            toaster.show(this, "请先登录后使用");
            finish();
        }
        loadMessageUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_home_layout_web;
    }

    /**
     * Every step sits in one try block, so an exception in an early step skips the ones after it,
     * including stopping the loading animation.
     */
    public final void releaseResources() {
        try {

            if (callDialog != null) {
                callDialog.release();
            }
            if (presenter != null) {

                presenter.clearListener();
            }
            CallbackHolder.clearCallback();
            MessageDispatcher.getInstance().clearCardListener();
            loadingView.stopLoading();
        } catch (Exception e) {
            Logger.d("Home release error:" + e.getMessage());
        }
    }

    public final void initSoftInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public final void showMediaPicker(String[] acceptTypes) {
        boolean isVideo = false;
        for (String accept : acceptTypes) {
            if (accept.toLowerCase().contains("video")) {
                isVideo = true;
            }
            if (accept.toLowerCase().contains("image")) {
            }
        }
        // Camera, read and write storage permissions are all required; if any is missing the
        // permission request starts and the pending chooser is answered with null so the page is
        // not left waiting.
        if (!PermissionUtils.haveCamera(this) ||
                !PermissionUtils.haveReadSdcard(this) ||
                !PermissionUtils.haveWriteSdCard(this)) {
            PermissionUtils.askMediaPermissions(this);
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            } catch (Exception e) {
                Logger.d("onActivityResult else error:" + e.getLocalizedMessage());
            }
            return;
        }
        // Both string arrays are read by index 0 to 2 below, so each needs at least three entries.
        String[] selectPhotos=getResources().getStringArray(R.array.hp_sdk_select_photo);
        String[] valueToShow=selectPhotos;
        if(isVideo)
            valueToShow=getResources().getStringArray(R.array.hp_sdk_select_video);
        final boolean showVideo = isVideo;
        HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(this);
        // In video mode the first entry is skipped, so the sheet has two items and positions shift
        // down by one, which onPickerSheetItemClick relies on.
        if(!isVideo) {
            builder.addItem(valueToShow[0]);//拍照
        }
        builder.addItem(valueToShow[1])//从相册选一张
                .addItem(valueToShow[2])//取消
                .setOnSheetItemClickListener((dialog,itemView,position,tag)-> {
                    onPickerSheetItemClick(showVideo,dialog,itemView,position,tag);
                });
        HHUIBottomSheet mSheetDialog = builder.build();
        mSheetDialog.prepare();
        // The sheet cannot be dismissed by back or outside touch, so the user must pick an entry
        // and the pending callback is always handled through the click listener.
        mSheetDialog.setCancelable(false);
        mSheetDialog.setCanceledOnTouchOutside(false);
        mSheetDialog.show();
    }

    public final void hideMoreIcon() {
        moreButton.setVisibility(View.GONE);
    }

    /**
     * The clicked entry is cast to FuncItemInfo and given this activity as context; a bad position
     * or another item type only produces a log line.
     */
    private void onFuncItemClick(BaseAdapter adapter, View v, int position) {
        try {
            if (adapter instanceof FuncAdapter) {
                FuncItemInfo item = (FuncItemInfo) ((FuncAdapter) adapter).getData().get(position);
                item.attachContext(this);
            }
        } catch (Exception e) {
            Logger.d("onFunc click error:" + e.getMessage());
        }
    }

    private void onCallClick(View v) {
        getPresenter().loadMembers();
    }

    private void onMoreClick(View v) {
        showMoreFuncDialog();
    }

    public final void initHangupListener() {
        // A result code above 1 stores the order id as an active call, while 0 or 1 stores an
        // empty string; for example code 2 with order "A1" stores "A1", then the status line is
        // refreshed.
        VideoNotification.setErrorListener(new CompletionListener() {
            @Override
            public void onResult(String orderId, int resultCode) {
                Logger.e("hangup - " + orderId + resultCode);
                if (resultCode > 1) {
                    LocalStorage.putString(SdkConstants.orderIdKey, orderId);
                } else {
                    LocalStorage.putString(SdkConstants.orderIdKey, "");
                }
                refreshCallStatus();
            }
        });
    }

    public final void setupWebView() {
        WebViewHelper.initWebView(webView);
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(chromeClient);
            // The presenter's bridge object becomes visible to page scripts under the name
            // "android".
            webView.addJavascriptInterface(getPresenter().createJsBridge(webView), "android");
        }
    }

    public final void loadMessageUrl() {
        Logger.e("messageUrl - " + WebUrls.getMessageUrl(getBaseContext()));
        if (webView != null) {
            webView.loadUrl(WebUrls.getMessageUrl(getBaseContext()));
        }
    }

    public final void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * The dialog is bound to the fresh member list each time and anchored below the video layout,
     * and the pop background fades in behind it.
     */
    public final void showCallDialog(Members members) {
        HomeCallDialog dialog = getCallDialog();
        dialog.bindMembers(members);
        dialog.showBelow(findViewById(R.id.video_layout));
        showPopBg();
    }

    /**
     * Built once and reused; its dismiss listener is the shared CallActionListener, whose
     * onDismiss hides the pop background again.
     */
    public final HomeCallDialog getCallDialog() {
        if (callDialog == null) {
            callDialog = new HomeCallDialog(this);
            callDialog.setDismissListener(listener);
        }
        return callDialog;
    }

    public final void showMoreFuncDialog() {
        try {
            MoreFuncDialog dialog = new MoreFuncDialog(this);
            // Uses the presenter field directly, so it needs getPresenter to have run first; a
            // null presenter is caught and logged by the try block.
            dialog.setFuncList(presenter.getMoreFunctionItems(), (adapter, view, position) -> {
                onFuncItemClick(adapter, view, position);
            });
            dialog.show();
        } catch (Exception e) {
            Logger.d("doMoreFuncClick error:" + e.getMessage());
        }
    }

    public final void showPopBg() {
        try {
            // Alpha is reset to 0 before animating so each show fades in from transparent over 800
            // ms with a decelerating curve.
            popBg.setVisibility(View.VISIBLE);
            popBg.setAlpha(0f);
            ObjectAnimator anim = ObjectAnimator.ofFloat(popBg, "alpha", 0.0f, 1f);
            anim.setDuration(800);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setRepeatCount(0);
            anim.start();
        } catch (Exception e) {
            Logger.d("showPopBg error:" + e.getMessage());
        }
    }

    public final void hidePopBgView() {
        try {
            popBg.setVisibility(View.GONE);
            // Alpha is left at 0 so the next showPopBg starts from the same state.
            popBg.setAlpha(0f);
        } catch (Exception e) {
            Logger.d("hidePopBg error:" + e.getMessage());
        }
    }

    public final void initView() {
        // The configured message title replaces the activity title only when it is non-empty.
        if (!TextUtils.isEmpty(SdkConfig.messageTitle)) {
            setTitle(SdkConfig.messageTitle);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        findViewById(R.id.call_layout).setOnClickListener(v -> onCallClick(v));
        popBg = (FrameLayout) findViewById(R.id.pop_bg);
        webView = (WebView) findViewById(R.id.webView);
        loadingView = findViewById(R.id.loading);
        loadingView.setColor(ContextCompat.getColor(this, R.color.hp_black_96));
        loadingView.startLoading();
        ImageView imageView = (ImageView) findViewById(R.id.hh_more_function);
        moreButton = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(v -> onMoreClick(v));
        }
        statusText = findViewById(R.id.hh_real_name_tips);
        statusText.setText(TextFormatter.format(getString(R.string.hh_status_in_video)));
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().checkInRoom();
            }
        });

        // After remote config arrives, a null config does nothing; if agreement is required the
        // protocol dialog is shown and declining it closes the activity.
        RemoteData.fetch(this, new Callback() {
            @Override
            public void run() {
                if (RemoteData.getConfig() == null) return;
                if (RemoteData.needAgreeProtocol()) {
                    ProtocolHelper.showProtocolIfNeeded(HomeActWeb.this, new HHBaseDialog.AgreeCallback() {
                        @Override
                        public void onAgree(boolean isAgree) {
                            if (!isAgree) {
                                HomeActWeb.this.finish();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A stored order id shows the in-video status text; an empty one hides it.
     */
    public final void refreshCallStatus() {
        String orderId = LocalStorage.getString(SdkConstants.orderIdKey);
        if (!TextUtils.isEmpty(orderId)) {
            statusText.setText(getString(R.string.hh_status_in_video));
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
        }
        // One second later the JS bridge is enabled only when no order id is stored, for example
        // disabled while "A1" is stored and enabled after it is cleared to "".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().setBridgeEnabled(TextUtils.isEmpty(orderId));
            }
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result delivers files; any other result code answers the pending
        // chooser with null.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    // Returns the file saved at takePhotoPath as a single file URI, provided both
                    // the callback and the path are set.
                    case 10006:
                        if (filePathCallback != null && !TextUtils.isEmpty(takePhotoPath)) {
                            Uri[] results = null;
                            File file = new File(takePhotoPath);
                            Uri imageUri = Uri.fromFile(file);
                            results = new Uri[]{imageUri};
                            filePathCallback.onReceiveValue(results);
                            filePathCallback = null;
                        }
                        break;
                    // Passes every URI from the Matisse result; if nothing was delivered or an
                    // error occurred, the check after the inner try answers null instead.
                    case 10005:
                        try {
                            if (data != null) {
                                List<Uri> pathResults = Matisse.obtainResult(data);
                                if (pathResults != null && !pathResults.isEmpty()) {
                                    Uri[] results = new Uri[pathResults.size()];
                                    if (filePathCallback != null) {
                                        filePathCallback.onReceiveValue(pathResults.toArray(results));
                                        filePathCallback = null;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.d("onActivityResult error:" + e.getLocalizedMessage());
                        }
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                        break;
                    // Wraps the single URI from data.getData() in a one-element array; with null
                    // data the callback stays pending.
                    case 10007:
                        try{
                            if (data != null) {
                                Uri uri = data.getData();
                                List<Uri> pathResults = new ArrayList<>();
                                pathResults.add(uri);
                                Uri[] results = new Uri[pathResults.size()];
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(pathResults.toArray(results));
                                    filePathCallback = null;
                                }
                            }
                        }catch(Exception e){
                            Logger.d("onSelectPhoto error:"+e.getMessage());
                        }
                }
            } catch (Exception e) {
                Logger.d("onActivityResult error:" + e.getLocalizedMessage());
            }
        } else {
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            } catch (Exception e) {
                Logger.d("onActivityResult else error:" + e.getLocalizedMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The call listener holder is cleared after the back press is handled.
        super.onBackPressed();
        CallListenerHolder.clearListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MessageOptions option = SdkConfig.messageOptions;
        // When message options ask for sound, no user menu is inflated; otherwise the menu's user
        // item opens settings through onOptionsItemSelected.
        if (option != null && option.playSound)
            return super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.hh_menu_home_user, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Resources are released after the framework's own teardown has run.
        super.onDestroy();
        releaseResources();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.user) {
            SDKRoute.setting(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    private void onPickerSheetItemClick(boolean isVideo,HHUIBottomSheet dialog, View itemView, int position, String tag){
    // Positions depend on the sheet mode: photo mode lists take photo, album and cancel at 0, 1
    // and 2, while video mode lists only the entries at 0 and 1.
    dialog.dismiss();
    switch (position) {
        case 0:
            if (isVideo) {//从相册选择
                SDKRoute.pickerVideos(this, 1);
            } else {
                takePhotoPath = SDKRoute.onTakePhoto(this);
            }
            break;
        case 1:
            // In video mode position 1 is the last entry, so it answers the chooser with null just
            // like position 2 does in photo mode.
            if (isVideo) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
            else {
                SDKRoute.pickers(this, 1);
            }
            break;
        case 2:
            // Cancel answers the pending chooser with null so the page can open a new chooser
            // later.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
    }
}
}
