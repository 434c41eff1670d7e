/*
 * Hosts a WebView page and bridges it to native features: calls, face verification, payment
 * results, location prompts and file picking. Setup finds the views and gives the WebView a JS
 * bridge plus chrome and view clients. The intent extras then choose the title, the URL and
 * whether the face verification panel appears. Custom-scheme links caught in
 * shouldOverrideUrlLoading are routed to native actions. A pending file chooser callback, a
 * geolocation prompt and a face verification retry are kept in fields until onActivityResult or
 * onRequestPermissionsResult settles them.
 */
package com.galmenix.android.sdk.module.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import lib.kit.android.base.bridge.JsBridge;
import lib.kit.android.base.bridge.JsBridgeListener;
import app.call.engine.VideoNotification;
import app.presenter.CallbackHolder;
import app.verify.FaceVerifyRouter;
import app.net.urls.WebUrls;
import lib.kit.android.base.net.util.ParamEncoder;
import vendor.sdk.core.main.ui.toast.Toaster;
import app.util.WebViewHelper;
import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.verify.FaceVerify;
import com.galmenix.android.sdk.module.verify.widget.FaceConfirmView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.galmenix.matisse.Matisse;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements JsBridgeListener so that bridge calls from page script reach this activity; onToast
 * ignores its message.
 */
public class HHBrowserAct extends HHActivity implements JsBridgeListener  {

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_browser_layout;
    }
    public WebView webView;
    public ProgressBar progressBar;
    public FaceConfirmView faceConfirmView;
    public String pageTitle;
    public String photoPath;
    public String serviceType;
    /**
     * Holds the page's file-input callback until a photo, a picked file or null is delivered. It
     * is shared by showPhotoSheet, the sheet handler and onActivityResult.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public JsBridge jsBridge;

    @Override
    public void onToast(String toastMessage) {
    }

    @Override
    public void onShareMiniProgram(String originId, String path, String url, String title) {
        VideoNotification.shareMiniProgram(this, title, path, url);
    }

    @Override
    public void onSetupContent(@Nullable Bundle savedInstanceState) {
        // initView must run first because readIntentArgs loads into webView and configures
        // faceConfirmView.
        initView();
        readIntentArgs();
    }

    /**
     * geoOrigin and geoCallback carry a location prompt across the permission request until
     * onRequestPermissionsResult answers it.
     */
    public String geoOrigin = "";
    public GeolocationPermissions.Callback geoCallback;

    public final void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.hh_progress);
        faceConfirmView = findViewById(R.id.hh_face_verify);
        WebViewHelper.configure(webView);
        setupWebView();
    }

    public final void setupWebView() {
        jsBridge = new JsBridge(webView, this);
        // Page script reaches the bridge under the global name "android".
        webView.addJavascriptInterface(jsBridge, "android");
        WebChromeClient chromeClient = new WebChromeClient() {
            // 处理H5的定位权限请求
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // If location is already granted, the page gets its answer at once. Otherwise the
                // origin and callback are parked and answered after the permission result.
                if (PermissionUtils.haveLocation(getBaseContext())) {
                    //当得到权限的时候直接调用H5的定位方法
                    callback.invoke(origin, true, true);
                } else {
                    geoOrigin = origin;
                    geoCallback = callback;
                    //没有权限则申请权限
                    PermissionUtils.askLocationPermissions(HHBrowserAct.this);
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again for any lower value, so it reappears on
                // each new load.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the intent takes precedence; page titles are shown only when
                // none was given.
                if (TextUtils.isEmpty(pageTitle)) {
                    setTitle(title);
                }
            }

            // For Lollipop 5.0+ Devices
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback. It must later receive a result
                // or null before the page can open another chooser.
                HHBrowserAct.this.filePathCallback = filePathCallback;
                showPhotoSheet();
                return true;
            }
        };
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {// 关于https的处理
                try {
                    // Any certificate error cancels the load instead of proceeding.
                    sslErrorHandler.cancel();
                } catch (Exception e) {
                    Logger.d("onReceivedSslError error:" + e.getMessage());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("url --->" + url);
                // URLs that URLUtil.isValidUrl accepts load in the WebView by returning false; the
                // rest fall through to the scheme checks below.
                boolean isHttpUrl = URLUtil.isValidUrl(url);
                if (isHttpUrl) {
                    return false;
                }
                try {
                    if (TextUtils.equals(url.toLowerCase(), ("hhsdkpay://SUCCESS").toLowerCase())) {
                        Toaster toaster = new Toaster();
                        toaster.showSuccess(HHBrowserAct.this, getString(R.string.hh_sdk_pay_success_tips));
                        // The pay-success path notifies the held callback before closing the page.
                        CallbackHolder.notifyCallback();
                        finish();
                    } else if (TextUtils.equals(url.toLowerCase(), ("hhSDKPay://MEMBER-PAY-SUCCESS").toLowerCase())) {
                        finish();
                    } else if (TextUtils.equals(url.toLowerCase(), ("hhsdk://home").toLowerCase())) {
                        SDKRoute.home(HHBrowserAct.this, null);
                    } else if (TextUtils.equals(url.toLowerCase(), ("back://goHome").toLowerCase())) {
                        finish();
                    } else if (url.toLowerCase().startsWith("hhdoctor://call")) {
                        doCall(url);
                    } else if (url.startsWith("hhdoctor://vipSelect")) {
                        openVipSelect();
                    } else if (url.startsWith("hhdoctor://healthUploadFile")) {
                        openHealthUpload(url);
                    } else {
                        // Any other URL is parsed as an intent URI. A parse failure or a missing
                        // target activity lands in the catch and is only logged. True is still
                        // returned, so the WebView does not load such URLs itself.
                        openExternalIntent(url);
                    }
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
                return true;
            }
        });
    }

    public final void doCall(String url) {
        try {
            Uri uri = Uri.parse(url);
            String callType = uri.getQueryParameter("callType");
            String userToken = uri.getQueryParameter("userToken");
            if (TextUtils.isEmpty(userToken)) {
                HHCall.create(this).call(CallType.all.getCode());
            } else {
                FaceVerifyRouter.startVideoCallByKey(this, callType, userToken);
            }
        } catch (Exception e) {
            Logger.d("doCall error:" + e.getMessage());
            HHCall.create(this).call(CallType.all.getCode());
        }
    }

    public boolean faceVerifyPending = false;
    public boolean faceVerifyFront = false;

    /**
     * The chosen camera side is stored so that a retry after the permission result uses the same
     * side. faceVerifyPending marks that a retry is owed.
     */
    public final void doFaceVerify(boolean isFront) {
        try {
            faceVerifyFront = isFront;
            if (PermissionUtils.havePermission(this)) {
                FaceVerify verify = new FaceVerify(this);
                verify.startFaceVerify(faceConfirmView.getUserInfo(), serviceType, faceVerifyFront);
            } else {
                faceVerifyPending = true;
                PermissionUtils.askForPermissions(HHBrowserAct.this);
            }
        } catch (Exception e) {
            Logger.d("doGetFaceVerifyUrl Error:" + e.getMessage());
        }
    }

    public final void loadPage(String urlString, boolean isIgnoreParam) {
        if (isIgnoreParam) {
            webView.loadUrl(urlString);
        } else {
            String params = ParamEncoder.encode(WebUrls.buildCommonParams(this, urlString), true);
            if (urlString.contains("?")) {
                urlString += "&" + params;
            } else {
                urlString += "?" + params;
            }
            Logger.d("request url:" + urlString);
            webView.loadUrl(urlString);
        }
    }

    /**
     * The sheet needs camera plus storage read and write permissions. It cannot be dismissed by
     * back or by an outside touch, so one of its three items must be chosen.
     */
    public final void showPhotoSheet() {
        if (PermissionUtils.haveCamera(HHBrowserAct.this) &&
                PermissionUtils.haveReadSdcard(HHBrowserAct.this) &&
                PermissionUtils.haveWriteSdCard(HHBrowserAct.this)) {
            String[] selectPhoto = getResources().getStringArray(R.array.hp_sdk_select_photo);
            HHUIBottomSheet.BottomListSheetBuilder builder = new HHUIBottomSheet.BottomListSheetBuilder(HHBrowserAct.this);
            builder.addItem(selectPhoto[0]);
            builder.addItem(selectPhoto[1]);
            builder.addItem(selectPhoto[2]);
            builder.setOnSheetItemClickListener(this::onPhotoSheetItemClick);

            HHUIBottomSheet bottomSheet = builder.build();
            bottomSheet.prepare();
            bottomSheet.setCancelable(false);
            bottomSheet.setCanceledOnTouchOutside(false);
            bottomSheet.show();
        } else {
            // Without permissions, the chooser is answered with null right away. This releases the
            // page's file input so it can be tried again after the permissions are granted.
            PermissionUtils.askMediaPermissions(HHBrowserAct.this);
            try {
                if (HHBrowserAct.this.filePathCallback != null) {
                    HHBrowserAct.this.filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                Logger.d("onActivityResult else error:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Position 0 opens the camera and keeps the file path for onActivityResult. Position 1 opens
     * the picker for one item, and position 2 cancels by sending null.
     */
    private void onPhotoSheetItemClick(HHUIBottomSheet sheet, View view, int position, String tag) {
        sheet.dismiss();
        switch (position) {
            case 0:
                photoPath = SDKRoute.onTakePhoto(HHBrowserAct.this);
                break;
            case 1:
                SDKRoute.pickers(HHBrowserAct.this, 1);
                break;
            case 2:
                if (HHBrowserAct.this.filePathCallback != null) {
                    HHBrowserAct.this.filePathCallback.onReceiveValue(null);
                }
                break;
        }
    }

    /**
     * The order id is appended to a fixed relative route, which WebUrls turns into a full URL.
     */
    public final String buildHealthReportUrl(String orderId) {
        String relativePath = "/hhsdk/#/pages/upload/health_report?orderId=" + orderId;
        return WebUrls.buildUrl(relativePath);
    }

    public final void openVipSelect() {
        try {
            String url = "hh301://vip_select";
            // Intent.getIntentOld parses the fixed URI, and setPackage restricts resolution to
            // activities in this app's own package.
            Intent vipIntent = Intent.getIntentOld(url);
            vipIntent.setPackage(getPackageName());
            vipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(vipIntent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void openHealthUpload(String url) {
        String[] args = url.split("orderId=");
        if (args.length == 2) {
            String relativePath = buildHealthReportUrl(args[1]);
            loadPage(relativePath, false);
        }
    }

    public void readIntentArgs() {
        // Without an HH.TITLE extra, the toolbar shows a placeholder until onReceivedTitle
        // supplies the page title.
        pageTitle = getIntent().getStringExtra("HH.TITLE");
        if (!TextUtils.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        } else {
            setTitle("加载中");
        }
        String urlString = getIntent().getStringExtra("URL");
        boolean isIgnoreParam = getIntent().getBooleanExtra("HH.PARAM.IGNORE", false);
        if (!TextUtils.isEmpty(urlString)) {
            loadPage(urlString, isIgnoreParam);
        }
        // The face verification panel appears only when the intent asks for it. doFaceVerify later
        // passes on the service type from the extras, and the panel is bound to the optional user.
        boolean isFaceVerify = getIntent().getBooleanExtra("hh.call.face.verify", false);
        if (isFaceVerify) {
            serviceType = getIntent().getStringExtra("next.call.service.type");
            faceConfirmView.setVisibility(View.VISIBLE);
            faceConfirmView.addOnStartListener(this::doFaceVerify);
            HHUserPro user = null;
            if (getIntent().getSerializableExtra("next.call.user") != null) {
                user = (HHUserPro) getIntent().getSerializableExtra("next.call.user");
            }
            faceConfirmView.bindUser(user);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button walks back through WebView history first and closes the activity
        // only when there is no history left.
        if (item.getItemId() == android.R.id.home) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else if (item.getItemId() == R.id.close) {
            finish();
            return true;
        }
        return false;
    }

    public final boolean isPayMiddlePage(String url) {
        return !TextUtils.isEmpty(url) && url.contains("app/pay-middle-page");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Only pages whose URL marks them as the pay middle page are reloaded on resume; other
            // pages keep their state.
            if (isPayMiddlePage(webView.getUrl())) {
                webView.reload();
                Logger.e("reload url - " + webView.getUrl());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.hh_menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the activity ends, after the superclass teardown.
        webView.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any non-OK result, for any request code, answers a pending chooser with null so the page
        // is not left waiting.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The result intent is not read here. Instead, the path stored by
                // onPhotoSheetItemClick for the camera option is turned into a file URI.
                case 10006:
                    try {
                        if (filePathCallback != null) {
                            if (!TextUtils.isEmpty(photoPath)) {
                                Uri[] uris = new Uri[]{Uri.fromFile(new File(photoPath))};
                                filePathCallback.onReceiveValue(uris);
                            }
                        }
                    } catch (Exception e) {
                        Logger.d("onActivityResult error:" + e.getLocalizedMessage());
                    }
                    break;
                case 10005:
                    try {
                        if (data != null) {
                            // The URIs chosen in the Matisse picker are copied into an array sized
                            // to the list and sent to the page.
                            List<Uri> uris = Matisse.obtainResult(data);
                            if (uris != null && !uris.isEmpty()) {
                                Uri[] mUris = new Uri[uris.size()];
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(uris.toArray(mUris));
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.d("onActivityResult error:" + e.getLocalizedMessage());
                    }
                    break;
                case 10007:
                    if (data != null) {
                        try {
                            // A single URI from the result intent's data is sent as a one-element
                            // array.
                            Uri uri = data.getData();
                            List<Uri> uris = new ArrayList<>();
                            uris.add(uri);
                            Uri[] mUris = new Uri[uris.size()];
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(uris.toArray(mUris));
                            }
                        } catch (Exception e) {
                            Logger.d("onSelectPhoto error:" + e.getMessage());
                        }
                    }
                    break;
            }
        } else {
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                Logger.d("onActivityResult else error:" + e.getLocalizedMessage());
            }
        }
        // The superclass receives the result after the chooser has been settled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void openExternalIntent(String url) throws URISyntaxException {
        // URI_INTENT_SCHEME lets intent: URIs carry their action and extras. Adding BROWSABLE and
        // clearing the component and selector leave resolution to activities that accept browsable
        // intents.
        Intent parseUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
        parseUri.setComponent(null);
        parseUri.setSelector(null);
        startActivity(parseUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This code answers the parked geolocation prompt with the current permission state. It
        // then clears the prompt so it cannot be answered twice.
        if (requestCode == 10003) {
            if (this.geoCallback != null) {
                boolean granted = PermissionUtils.haveLocation(getBaseContext());
                this.geoCallback.invoke(geoOrigin, granted, granted);
            }
            geoCallback = null;
            geoOrigin = null;
        } else if (requestCode == 10002) {
        } else {
            // Every code other than 10003 and 10002 is treated as a face verification permission
            // result. A pending verification retries with the stored camera side, and a denial
            // shows a tip.
            if (PermissionUtils.havePermission(HHBrowserAct.this)) {
                if (faceVerifyPending) {
                    doFaceVerify(faceVerifyFront);
                }
            } else {
                Toaster toaster = new Toaster();
                toaster.showInfo(HHBrowserAct.this, getString(R.string.hp_call_permission_tips));
            }
        }
    }
}
