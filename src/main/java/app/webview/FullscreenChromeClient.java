/*
 * Adapts WebView chrome events for fullscreen video, file picking and permission requests.
 * onShowCustomView and onHideCustomView move the video view in and out of videoContainer and
 * switch orientation. onShowFileChooser keeps the WebView callback and asks chooserListener to
 * open a camera or image picker; the host activity later passes its result to
 * handleActivityResult, which delivers a Uri and clears the callback. cancelFileChooser sends null
 * to any pending callback. onPermissionRequest grants only requests from the same scheme, host and
 * port as pageUrl, which the caller must set.
 */
package app.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.callback2.ResultCallback;

import java.util.Arrays;
import java.util.List;

public class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public Activity activity;
    public ValueCallback<Uri[]> fileChooserCallback;
    public ValueCallback<Uri> filePathCallback;
    public FrameLayout videoContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ResultCallback chooserListener;
    /**
     * Read only by onPermissionRequest; while it is null, String.valueOf gives "null", which has
     * no host, so every request is denied.
     */
    public String pageUrl;

    public FullscreenChromeClient(@NonNull Activity activity, FrameLayout videoContainer, ResultCallback callback) {
        this.activity = activity;
        this.videoContainer = videoContainer;
        this.chooserListener = callback;
    }

    @Override
    //播放视频全屏显示回调
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only one fullscreen view is shown at a time; a second one is refused at once by
        // reporting it hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customView.setVisibility(View.VISIBLE);
        customViewCallback = callback;
        videoContainer.addView(customView);
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.bringToFront();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallbackNew,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored before dispatch so handleActivityResult or cancelFileChooser can answer it later;
        // if fileChooserParams is null, it stays pending.
        fileChooserCallback = filePathCallbackNew;
        Log.d("Tag", "h5点击了");
        if (fileChooserParams != null) {
            // 有camera拍照和文件
            if (fileChooserParams.isCaptureEnabled()) {
                // 拍照
                chooserListener.onResult("camera");
            } else {
                // 相册
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                List<String> acceptTypesList = Arrays.asList(acceptTypes);
                if(acceptTypesList.contains("image/*")) {
                    chooserListener.onResult("image");
                } else {
                    cancelFileChooser();
                }
            }
        }
        // Returning true tells the WebView this client owns the callback and will call it.
        return true;
    }

    /**
     * Request code 36865 takes the Uri from the result intent, 36866 uses the file_uri argument;
     * other request codes, and result codes other than OK or CANCELED, leave the callbacks
     * pending.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data , Uri file_uri){
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 36865) {
                if (filePathCallback != null) {
                    Uri result = data == null ? null : data.getData();
                    // 结果返回
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
                if (fileChooserCallback != null) {
                    Uri result = data == null ? null : data.getData();
                    // A null intent yields an array holding one null element, not a null array.
                    Uri[] files = new Uri[1];
                    files[0] = result;
                    // 结果返回
                    fileChooserCallback.onReceiveValue(files);
                    fileChooserCallback = null;
                }
            } else if (requestCode == 36866) {
                if (filePathCallback != null) {
                    // 结果返回
                    filePathCallback.onReceiveValue(file_uri);
                    filePathCallback = null;
                }
                if (fileChooserCallback != null) {
                    Uri[] files = new Uri[1];
                    files[0] = file_uri;
                    // 结果返回
                    fileChooserCallback.onReceiveValue(files);
                    fileChooserCallback = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED){
            cancelFileChooser();
        }
    }

    //取消选择后ValueCallback不回调会导致无法再选择
    public void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Without a shown view there is nothing to remove or restore.
        if (customView == null)
            return;
        customView.setVisibility(View.GONE);
        videoContainer.removeView(customView);
        customView = null;
        videoContainer.setVisibility(View.GONE);
        try {
            customViewCallback.onCustomViewHidden();
        } catch (Exception e) {
            //ignore
        }
        // Restores portrait, undoing the landscape set in onShowCustomView.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    @TargetApi(21)
    public void onPermissionRequest(PermissionRequest request) {
        // 只授权给打开的页面所在的源（协议、主机、端口），跳转到的其他页面一律拒绝
        Uri page = Uri.parse(String.valueOf(pageUrl));
        Uri origin = request.getOrigin();
        if (origin != null && page.getHost() != null && page.getHost().equals(origin.getHost())
                && origin.getScheme().equals(page.getScheme()) && page.getPort() == origin.getPort()) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }
}
