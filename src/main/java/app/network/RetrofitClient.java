/*
 * Sends each API call through one Retrofit instance, built lazily as a singleton with the base URL
 * ApiConfig reports at that moment. buildParams merges the signed envelope with the caller's
 * parameters. The result goes into a hand-built JSON body or a multipart body and then to an
 * ApiService proxy. That proxy's Observable runs on the IO scheduler and delivers the raw
 * ResponseBody to the caller's Observer on the Android main thread.
 */
package app.network;

import android.util.Log;

import app.ui.helper.LayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit-RxJava 统一请求类.
 */
public class RetrofitClient {

    public String TAG = "RetrofitUtil";
    /**
     * volatile lets the double-checked getInstance publish a fully built client across threads.
     */
    public static volatile RetrofitClient instance;
    public Retrofit retrofit;

    /**
     * Builds Retrofit immediately, so the base URL stays fixed for this instance's lifetime.
     */
    public RetrofitClient() {
        initRetrofit();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    public final <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }


    public final TreeMap<String, String> buildParams(TreeMap<String, String> params, String token, String method) {
        // The envelope comes back without the caller's parameters, so they are added here. For
        // params {name=x} the result holds the ten envelope keys plus name, in sorted key order.
        TreeMap<String, String> paramsCore = ApiConfig.getInstance().buildParams(params, token, method);
        paramsCore.putAll(params);
        return paramsCore;
    }

    public final OkHttpClient createHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d(TAG, message);
            }
        });
        // 请求体含 token 与签名，不记录请求体
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        // These 15-second limits are the actual network timeouts; the "timeout" value of 120 in
        // ApiConfig is only a signed request field.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        return builder.build();
    }


    /**
     * Returns the request Observable with no schedulers and no subscription; the caller decides
     * both.
     */
    public Observable<ResponseBody> postJson(TreeMap<String, String> params, String token, String method) {
        TreeMap<String, String> paramsCustom = buildParams(params, token, method);
        RequestBody body = buildJsonBody(paramsCustom);
        return createService(ApiService.class).postJson(body);
    }


    public final RequestBody buildJsonBody(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                value = LayoutHelper.getInstance().replaceLineBreaks(value);

                // Values starting with [ or { are treated as already-encoded JSON and inserted
                // raw. Everything else becomes a quoted string with backslashes and quotes
                // escaped. For {a=x"y, ids=[1,2]} the output is {"a":"x\"y","ids":[1,2]}.
                boolean isList = value.startsWith("[") || value.startsWith("{");
                if (isList) {
                    sb.append("\"").append(key).append("\"");
                    sb.append(":");
                    sb.append(value).append(",");
                } else {
                    sb.append("\"").append(key).append("\"");
                    sb.append(":");
                    sb.append("\"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"").append(",");
                }
            }
        }
        // Drops the trailing comma. With an empty map, substring(0, -1) would throw, but
        // buildParams always adds the envelope, so the map is never empty here.
        String json = "{" + sb.substring(0, sb.length() - 1) + "}";
        // The body is labelled form-urlencoded here; ApiService.postJson sets a JSON Content-type
        // header for the call.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), json);
    }

    public final RequestBody buildMultipartBody(String path, String paramName, TreeMap<String, String> params) {
        File file = new File(path);
        // OkHttp reads the file only when the request is written, so a missing or unreadable file
        // surfaces as a request error rather than failing here.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //追加文件
        builder.addFormDataPart(paramName, file.getName(), fileBody);

        //追加参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each parameter, envelope fields included, becomes a plain text form field beside the
            // file part.
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        return builder.build();
    }


    public final void initRetrofit() {
        String baseUrl = ApiConfig.getInstance().getBaseUrl();
        // The RxJava2 adapter lets ApiService methods return Observable; request and response
        // bodies stay as raw RequestBody and ResponseBody.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();
    }


    /**
     * 通用异步请求.
     */
    public void requestAsync(TreeMap<String, String> params, String token, String method, Observer<ResponseBody> observer) {
        TreeMap<String, String> paramsCustom = buildParams(params, token, method);
        // The body is built outside the try, so a failure here reaches the caller. The try covers
        // only creating and subscribing the chain; network errors arrive at observer.onError.
        RequestBody body = buildJsonBody(paramsCustom);
        try {
            createService(ApiService.class)
                    .postJson(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 利用 FlatMap 管理异步请求.
     */
    public void requestWithFlatMap(TreeMap<String, String> params, String token,
                                   String method,
                                   Function<ResponseBody, ObservableSource<ResponseBody>> function,
                                   Observer<ResponseBody> observer) {
        TreeMap<String, String> paramsCustom = buildParams(params, token, method);
        RequestBody body = buildJsonBody(paramsCustom);
        try {
            createService(ApiService.class)
                    .postJson(body)
                    .flatMap(function)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 文件上传请求.
     */
    public void uploadFile(String path, String paramName, TreeMap<String, String> params, String token, String method, Observer<ResponseBody> observer) {
        try {
            // Here body building is inside the try, so a failure is only printed and the observer
            // is never notified.
            TreeMap<String, String> paramsFinal = buildParams(params, token, method);
            RequestBody requestBody = buildMultipartBody(path, paramName, paramsFinal);
            createService(ApiService.class)
                    .postMultipart(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
