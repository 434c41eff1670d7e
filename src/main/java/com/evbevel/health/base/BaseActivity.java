/*
 * onCreate first fills the shared fields (activity, application, Gson, request map, token) and
 * only then sets the status bar. Subclasses then send requests through the helper methods, and
 * each helper hands the same compositeDis, mGson and tokenStr to the network layer. onDestroy
 * disposes compositeDis, clears the fields and removes the activity from the application's list
 * before the framework teardown. The token is read only once, in onCreate, so a token saved later
 * is not seen by this activity's requests.
 */
package com.evbevel.health.base;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.constants2.AppConstants;
import app.network.RequestListener;
import app.network.ResponseCallback;
import app.network.RetrofitClient;
import app.ui.helper.PrefsHelper;
import app.ui.helper.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.evbevel.health.R;
import com.evbevel.health.network.ObserverUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * Base for every screen. It registers itself with BaseApplication, keeps the screen on, tints the
 * status bar, and wraps the request helpers so each call uses this activity's token and CompositeDisposable
 * instance.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Log tag taken from the runtime subclass, so each screen logs under its own class name.
     */
    public String Tag = this.getClass().getSimpleName();
    private CompositeDisposable compositeDis;
    public TreeMap<String, String> apiMap;
    public String tokenStr;
    public Gson mGson;

    public BaseActivity mActivity;

    public BaseApplication mApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdvance();
        initBarColor();
    }

    private void initAdvance() {
        mActivity = this;
        // This cast needs the app's Application class to be BaseApplication, and pushActivity
        // needs that application's onCreate to have created its list already.
        mApplication = (BaseApplication) getApplication();
        mApplication.pushActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        compositeDis = new CompositeDisposable();
        mGson = new Gson();
        apiMap = new TreeMap<>();
        // Reads the saved login token once, and every request helper below sends this value.
        tokenStr = PrefsHelper.getInstance().getString(this, AppConstants.ACTION_LOGIN, AppConstants.KEY_TOKEN);
    }

    private void initBarColor() {
        // The light status bar flag and setStatusBarColor need API 23 or later; older versions
        // fall back to the default visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.color30040));
            //设置状态栏字体为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为可以改变状态栏字体颜色的属性
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //清除 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 属性，字体颜色变为白色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here, before the activity goes away, ends the subscriptions collected in this
        // container. The null check guards against the field already having been cleared.
        if (compositeDis != null) {
            compositeDis.dispose();
            compositeDis = null;
        }
        mGson = null;
        apiMap = null;
        // Keeps BaseApplication's list and currentActivity in step with live activities.
        mApplication.popActivity(this);
        super.onDestroy();
    }

    public void showToast(String message) {
        ToastHelper.showToast(this, message);
    }

    public void printLogW(String message) {
        Log.w(Tag, message);
    }

    public void printLog(String message) {
        Log.d(Tag, message);
    }

    public void requestUpload(String docType, String filePath, TreeMap<String, String> apiMap,
                              String apiType, ResponseCallback callback) {
        // Uses the simple observer with a ResponseCallback, while requestData uses the fuller
        // observer with a RequestListener; both receive compositeDis and mGson.
        Observer<ResponseBody> datObserver = ObserverUtil.getInstance().createSimpleResponseObserver(this, compositeDis,
                mGson, callback);
        RetrofitClient.getInstance().uploadFile(docType, filePath, apiMap, tokenStr, apiType, datObserver);
    }

    public void requestData(TreeMap<String, String> apiMap, String apiType, RequestListener listener) {
        Observer<ResponseBody> datObserver = ObserverUtil.getInstance().createResponseObserver(this, compositeDis,
                mGson, listener);
        RetrofitClient.getInstance().requestAsync(apiMap, tokenStr, apiType, datObserver);
    }

    public void requestDataSimple(TreeMap<String, String> apiMap, String apiType,
                                  ResponseCallback callback) {
        Observer<ResponseBody> datObserver = ObserverUtil.getInstance().createSimpleResponseObserver(this, compositeDis,
                mGson, callback);
        RetrofitClient.getInstance().requestAsync(apiMap, tokenStr, apiType, datObserver);
    }

    /**
     * sourceFunction maps the first response body to a second request, and datObserver receives
     * the result of that second request.
     */
    public void requestFlatMapData(TreeMap<String, String> apiMap, String apiType, Function<ResponseBody, ObservableSource<ResponseBody>> sourceFunction, RequestListener listener) {
        Observer<ResponseBody> datObserver = ObserverUtil.getInstance().createResponseObserver(this, compositeDis,
                mGson, listener);
        RetrofitClient.getInstance().requestWithFlatMap(apiMap, tokenStr, apiType, sourceFunction, datObserver);
    }

    /**
     * Only builds the request observable. The caller must subscribe to it, and nothing here adds
     * it to compositeDis.
     */
    public Observable<ResponseBody> getRequestFlatMapOb(TreeMap<String, String> apiMap, String apiType) {
        return RetrofitClient.getInstance().postJson(apiMap, tokenStr, apiType);
    }
}
