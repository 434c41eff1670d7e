/*
 * Shows one web page, whose title and URL arrive as intent extras, in a WebView with JavaScript,
 * DOM storage and geolocation on. Links with other schemes go to the system, while http and https
 * links stay in the view. When the page asks for a file, FullscreenChromeClient reports "camera"
 * or "image": camera goes straight to capture, image opens a sheet offering gallery or camera.
 * Each result, with photoUri, goes back to the chrome client in onActivityResult; pickerLaunched
 * decides whether cancelling the sheet must cancel the page's pending chooser.
 */
package com.evbevel.health.ui.acActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.callback2.ResultCallback;
import app.ui.helper.PermissionHelper;
import app.health.core.widget.popup.OptionPopup;
import app.webview.FullscreenChromeClient;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 页面详情
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in initWebView; receives every activity result and is told to cancel the chooser when
     * no file will come.
     */
    public FullscreenChromeClient chromeClient;
    /**
     * False while the upload sheet is open, set true once a camera or gallery activity starts;
     * decides whether cancel must release the page's chooser.
     */
    public boolean pickerLaunched;
    public OptionPopup optionPopup;
    public View rootView;
    public FrameLayout fullscreenContainer;
    public String title;
    public String detailUrl;
    public WebView webView;
    public ArrayList<String> options;
    /**
     * Where the camera writes its photo; passed with each activity result because the capture
     * intent writes to this URI.
     */
    public Uri photoUri;

    /**
     * Only reports the outcome; the camera is not started here, so the user has to start the
     * upload again.
     */
    private void onCameraGranted(List list) {
        Log.d(Tag, "授权权限："+list.toString());

        showToast("已允许，可以拍照了");
    }

    private void onCameraDenied(List list) {
        Log.d(Tag, "拒绝权限："+list.toString());

        showToast("已拒绝，无法拍摄照片");
    }

    private void onStorageGranted(List list) {
        Log.d(Tag, "授权权限："+list.toString());

        showToast("已允许，可以上传照片了");
    }

    private void onStorageDenied(List list) {
        Log.d(Tag, "拒绝权限："+list.toString());

        showToast("已拒绝，无法上传照片");
    }

    public final void loadPage() {
        webView.loadUrl(detailUrl);
    }

    public final void initWebView() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        // 设置缓存为不加载模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        //设置DOM storage
        settings.setDomStorageEnabled(true);

        //启用地理定位
        settings.setGeolocationEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false and leaves loading to the WebView.
                if (url == null) return false;

                try {
                    // Other schemes open in whatever app handles them; if none does, startActivity
                    // throws and the link is dropped, still returning true so the WebView does not
                    // try to load it.
                    if (!url.startsWith("http://") && !url.startsWith("https://")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e){
                    return true;
                }

                // Web links load in this same WebView, so its history stays usable by the back key
                // in onKeyDown.
                view.loadUrl(url);
                return true;
            }
        });

        // The chrome client reports which source the page wants: "camera" goes straight to
        // takePhoto, "image" shows the sheet with both choices.
        chromeClient = new FullscreenChromeClient(this, fullscreenContainer, new ResultCallback() {
            @Override
            public void onResult(Object value) {
                String string = (String)value;

                if(string.equals("camera")) {
                    callCamera(WebActivity.this);
                } else if(string.equals("image")) {
                    callGallery(WebActivity.this);
                }
            }
        });

        chromeClient.pageUrl = detailUrl;
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Item handler for the upload sheet; the value is the clicked label.
     */
    private void onOptionSelected(Object obj) {
        String string = (String) obj;

        if (string.equals("拍照")) {
            takePhoto();
        } else if (string.equals("从相册上传")) {
            pickImage();
        } else if (string.equals("取消")) {
            // Cancel releases the page's pending chooser only when no picker was started from this
            // sheet.
            if (!pickerLaunched) {
                chromeClient.cancelFileChooser();
            }
        }

    }

    public final void takePhoto() {
        // With the camera permission held it starts capture at once; otherwise it requests camera
        // and storage together, and the callbacks only toast.
        if(PermissionHelper.getInstance().hasCameraPermission(mActivity)) {
            startCamera();
        } else {
            PermissionHelper.getInstance().requestCameraAndStoragePermissions(this, v -> onCameraGranted(v),v -> onCameraDenied(v));
        }
    }

    public final void pickImage() {
        // With storage held it opens the gallery at once; otherwise it requests storage, and the
        // callbacks only toast.
        if(PermissionHelper.getInstance().hasStoragePermissions(mActivity)) {
            launchGalleryPicker();
        } else {
            PermissionHelper.getInstance().requestStoragePermissions(this, v -> onStorageGranted(v),v -> onStorageDenied(v));
        }

    }

    public final void startCamera() {
        // The photo goes in the shared Pictures folder, named by local time; "hh" is a 12-hour
        // field, so 02:05:09 and 14:05:09 on one day both end in _020509.jpg, and the older file
        // is deleted and recreated.
        String pathStr= String.valueOf(Environment.getExternalStorageDirectory())+ File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String imgString = "IMG_" + DateFormat.format("yyyy-MM-dd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File imgFile = new File(pathStr, imgString);

        try {
            if(imgFile.exists()) {
                imgFile.delete();
            }

            imgFile.createNewFile();
        } catch (IOException iOException) {
            iOException.printStackTrace();
            chromeClient.cancelFileChooser();
            showToast("无法创建照片文件");
            return;
        }

        // From Android N a file URI handed to another app throws, so a FileProvider content URI is
        // used; its authority must match the provider declared for the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = Uri.fromFile(imgFile);
        } else {
            photoUri = FileProvider.getUriForFile(mActivity, "com.evbevel.health.provider", imgFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // 0x9002 is the camera request code and 0x9001 the gallery one; both reach
        // chromeClient.handleActivityResult.
        startActivityForResult(intent, 0x9002);

        // Marks that the chooser now waits on this activity's result, so a later sheet cancel
        // leaves it alone.
        pickerLaunched = true;
    }

    public final void launchGalleryPicker() {
        // GET_CONTENT with CATEGORY_OPENABLE limits choices to images that can be opened as a
        // stream, offered through a system chooser.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        startActivityForResult(Intent.createChooser(intent, "Choose"), 0x9001);

        pickerLaunched = true;
    }

    public final void showUploadSheet() {
        // Options are rebuilt on each call; the popup and its listener are created once.
        if (options == null) {
            options = new ArrayList<>();
        }

        options.clear();
        options.add("从相册上传");
        options.add("拍照");

        if (optionPopup == null) {

            optionPopup = new OptionPopup(mActivity);
            optionPopup.setOnItemClickListener(value -> onOptionSelected(value));
        }

        // Reset before showing so a cancel on this sheet releases the chooser.
        pickerLaunched = false;

        optionPopup.show(options, rootView);
    }

    /**
     * 启动网页
     * @param context
     */

    public static void startWeb(Context context, String title, String detail_url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("detailUrl", detail_url);
        context.startActivity(intent);
    }

    /**
     * 拍照
     * @param webActivity
     */

    public static void callCamera(WebActivity webActivity) {
        webActivity.takePhoto();
    }

    /**
     * 上传图片
     * @param webActivity
     */

    public static void callGallery(WebActivity webActivity) {
        webActivity.showUploadSheet();
    }

    /**
     * Expects title already read from the intent; must run before initWebView, which uses webView
     * and fullscreenContainer.
     */
    public void initView() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        rootView = findViewById(R.id.root_view);
        ((TextView)findViewById(R.id.title_tv)).setText(title);
        fullscreenContainer = findViewById(R.id.web_chrome_fullscreen_video_view);
        webView = findViewById(R.id.web_wv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chrome client sees every result first, with photoUri so a camera result can be
        // delivered from the file it wrote.
        chromeClient.handleActivityResult(requestCode, resultCode, data, photoUri);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the back arrow is handled; it closes the page without walking web history, unlike
        // the back key.
        if (id == R.id.back_iv) {
            finish();
            return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Extras are read before initView, which shows the title, and before loadPage, which loads
        // detailUrl.
        title = getIntent().getStringExtra("title");
        detailUrl = getIntent().getStringExtra("detailUrl");

        initView();

        // Clients are attached before loadPage so the first navigation already goes through them.
        initWebView();

        loadPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first and closes the activity only at its start; the key is
        // consumed either way.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(webView.canGoBack()){
                webView.goBack();
            }else{
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
