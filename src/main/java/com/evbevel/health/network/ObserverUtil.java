/*
 * Builds RxJava observers that turn a raw HTTP response body into calls on a UI listener, with
 * toasts and logs on the given BaseActivity. Each observer adds its subscription to the
 * CompositeDisposable when one is given and parses the body into CommonBean with the given Gson.
 * It then branches on the code: 0 passes the full JSON on, 40002 opens LoginActivity, and any
 * other code shows the message and reports it as a failure. Parse exceptions and stream errors are
 * also turned into toast text and sent to the listener. The two factories differ in listener type
 * and in which callbacks they forward.
 */
package com.evbevel.health.network;

import app.network.RequestListener;
import app.network.ResponseCallback;

import com.google.gson.Gson;
import com.evbevel.health.base.BaseActivity;
import com.evbevel.health.bean.CommonBean;
import com.evbevel.health.ui.acActivity.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class ObserverUtil {

    /**
     * Created lazily by getInstance; the class has no other fields, so the instance only groups
     * the factory methods.
     */
    public static ObserverUtil instance;

    public static ObserverUtil getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ObserverUtil.class) {
                if (instance == null) {
                    instance = new ObserverUtil();
                }
            }
        }
        return instance;
    }

    public Observer<ResponseBody> createResponseObserver(final BaseActivity mActivity,
                                                         final CompositeDisposable comDis, final Gson mGson,
                                                         final RequestListener iUiListener) {
        Observer<ResponseBody> responseBodyObserver = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mActivity.printLog("上游和下游建立连接");
                // comDis may be null; the subscription is then not tracked with the others.
                if (comDis != null) {
                    comDis.add(d);
                }
            }

            //连接成功，返回结果
            @Override
            public void onNext(ResponseBody responseBody) {
                mActivity.printLog("服务器访问成功,解析成功");
                try {
                    // string() consumes the body, so jsonStr is kept and reused both for parsing
                    // and for the success callback.
                    String jsonStr = responseBody.string();
                    CommonBean commonBean = mGson.fromJson(jsonStr, CommonBean.class);
                    //根据实际情况，确定请求结果的东西，后面为我们封装处理的内容（上面为准）
                    int code = commonBean.getCode();
                    String msg = commonBean.getMsg();
                    // Success goes to onProgress, while this listener's onNext receives failure
                    // messages.
                    if (code == 0) {
                        iUiListener.onProgress(jsonStr);
                    } else if (code == 40002) {
                        mActivity.showToast("登录信息过期,请重新登录");
                        //弹出登录框
                        LoginActivity.openWithPrivacyPolicy(mActivity);
                    } else {
                        mActivity.showToast(msg);
                        iUiListener.onNext(msg);
                    }
                } catch (Exception e) {
                    mActivity.printLog("服务器访问成功,解析失败:" + e.getMessage());
                    //内容解析错误
                    String message = e.getMessage() != null ? e.getMessage() : e.toString();
                    if (message.contains("java.lang.IllegalStateException")) {
                        //数据格式错误
                        String[] split = message.split("path");
                        if (split.length > 1) {
                            mActivity.showToast("数据格式错误：" + split[1]);
                        } else {
                            mActivity.showToast(message);
                        }
                    } else if (!message.contains("java.util.Iterator"))
                        mActivity.showToast(message);
                    // Reached for every parse failure, whichever toast branch ran.
                    iUiListener.onNext(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                mActivity.printLog("服务器访问出错：" + e);
                //这里连接错误
                if (message != null && message.contains("Unable to resolve host")) {
                    mActivity.showToast("无法连接网络，可检查网络设置是否正常");
                } else
                    mActivity.showToast(message);
                iUiListener.onError(message);
            }

            @Override
            public void onComplete() {
                mActivity.printLog("服务器访问完毕");
                // Only this observer forwards completion; the simple one just logs it.
                iUiListener.onComplete();
            }
        };
        return responseBodyObserver;
    }

    /**
     * Same flow as createResponseObserver, but reports to ResponseCallback: success JSON goes to
     * onSuccess, and server error messages, parse failures and stream errors all go to onError.
     */
    public Observer<ResponseBody> createSimpleResponseObserver(final BaseActivity mActivity,
                                                               final CompositeDisposable comDis, final Gson mGson,
                                                               final ResponseCallback iUiSimpleListener) {
        Observer<ResponseBody> responseBodyObserver = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                mActivity.printLog("上游和下游建立连接");
                if (comDis != null) {
                    comDis.add(d);
                }
            }

            //连接成功，返回结果
            @Override
            public void onNext(ResponseBody responseBody) {
                mActivity.printLog("服务器访问成功,解析成功");
                try {
                    String jsonStr = responseBody.string();
                    CommonBean commonBean = mGson.fromJson(jsonStr, CommonBean.class);
                    //根据实际情况，确定请求结果的东西，后面为我们封装处理的内容（上面为准）
                    int code = commonBean.getCode();
                    String msg = commonBean.getMsg();
                    // Logs code and msg before branching, which the other observer does not do.
                    mActivity.printLog("code：" + code + "；msg：" + msg);
                    if (code == 0) {
                        iUiSimpleListener.onSuccess(jsonStr);
                    } else if (code == 40002) {
                        mActivity.showToast("登录信息过期,请重新登录");
                        //弹出登录框
                        LoginActivity.openWithPrivacyPolicy(mActivity);
                    } else {
                        mActivity.showToast(msg);
                        // Server-side errors and transport errors arrive through the same onError,
                        // so the callback cannot tell them apart by method.
                        iUiSimpleListener.onError(msg);
                    }
                } catch (Exception e) {
                    mActivity.printLog("服务器访问成功,解析失败:" + e.getMessage());
                    //内容解析错误
                    String message = e.getMessage() != null ? e.getMessage() : e.toString();
                    if (message.contains("java.lang.IllegalStateException")) {
                        //数据格式错误
                        String[] split = message.split("path");
                        if (split.length > 1) {
                            mActivity.showToast("数据格式错误：" + split[1]);
                        } else {
                            mActivity.showToast(message);
                        }
                    } else if (!message.contains("java.util.Iterator"))
                        mActivity.showToast(message);
                    iUiSimpleListener.onError(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                mActivity.printLog("服务器访问出错：" + e);
                //这里连接错误
                if (message != null && message.contains("Unable to resolve host")) {
                    mActivity.showToast("无法连接网络，可检查网络设置是否正常");
                } else
                    mActivity.showToast(message);
                iUiSimpleListener.onError(message);
            }

            @Override
            public void onComplete() {
                // Completion is only logged; ResponseCallback gets no completion call, so callers
                // must finish their work in onSuccess or onError.
                mActivity.printLog("服务器访问完毕");
            }
        };
        return responseBodyObserver;
    }

}
