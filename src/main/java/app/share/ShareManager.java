/*
 * Shares invites through two card classes loaded by name at runtime, so sharing works only when
 * those classes are packaged with the app. One instance is created lazily and keeps the
 * application context of its latest caller. The availability checks also require
 * SdkConfig.showInviteInVideo. The share methods report any reflection or share failure as an
 * error toast instead of throwing.
 */
package app.share;

import android.content.Context;

import app.config.SdkConfig;
import vendor.sdk.core.main.ui.toast.Toaster;

import java.lang.reflect.Method;

public class ShareManager {

    public Context appContext;
    public static ShareManager instance;
    public final Toaster toaster;

    public ShareManager(Context context) {
        toaster = new Toaster();
        appContext = context;
    }

    /**
     * Double-checked creation builds the instance once. Every call then overwrites appContext with
     * the caller's application context, so a later caller's context replaces an earlier one.
     */
    public static ShareManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager(context.getApplicationContext());
                }
            }
        }
        instance.appContext = context.getApplicationContext();
        return instance;
    }

    /**
     * When the card class is absent, Class.forName throws. The exception is caught, cls stays
     * null, and the result is false whatever showInviteInVideo says.
     */
    public boolean isWxShareAvailable() {
        Class cls = null;
        try {
            cls = Class.forName("com.hh.share.HHWXShareCard");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cls != null && SdkConfig.showInviteInVideo;
    }

    /**
     * Same check as isWxShareAvailable, applied to the mini-program card class.
     */
    public boolean isMiniShareAvailable() {
        Class cls = null;
        try {
            cls = Class.forName("com.hh.share.HHWXMiniShareCard");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cls != null && SdkConfig.showInviteInVideo;
    }

    public boolean isAnyShareAvailable() {
        return isWxShareAvailable() || isMiniShareAvailable();
    }

    /**
     * Creates the card with its no-arg constructor and calls its five-argument
     * onShareToWXMiniProgram. Content is passed before subPathUrl, the reverse of this method's
     * parameter order. Failures from loading, construction, lookup or the invoked method are
     * caught and toasted with the exception message.
     */
    public void shareInviteToWx(String subPathUrl, String content, String imageUrl) {
        try {
            Class cls = Class.forName("com.hh.share.HHWXShareCard");
            if (cls != null) {
                Object object = cls.newInstance();
                Method createMethod = cls.getMethod("onShareToWXMiniProgram", Context.class, String.class, String.class, String.class, String.class);
                if (createMethod != null) {
                    createMethod.invoke(object, appContext, content, subPathUrl, imageUrl, "YOUR_MINI_PROGRAM_ID");
                }
            } else {
                String msg = "视频中邀请异常：缺少配置文件";
                toaster.showError(appContext, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            String msg = "视频中邀请异常：" + e.getMessage();
            toaster.showError(appContext, msg);
        }
    }

    /**
     * Reflective path for the three-argument variant, passing the path and a fixed mini-program
     * id; errors are toasted the same way.
     */
    public void shareInviteToMiniProgram(String path) {
        try {
            Class cls = Class.forName("com.hh.share.HHWXMiniShareCard");
            if (cls != null) {
                Object object = cls.newInstance();
                Method createMethod = cls.getMethod("onShareToWXMiniProgram", Context.class, String.class, String.class);
                if (createMethod != null) {
                    createMethod.invoke(object, appContext, path, "YOUR_MINI_PROGRAM_ID");
                }
            } else {
                String msg = "邀请异常：缺少配置文件";
                toaster.showError(appContext, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            String msg = "邀请异常：" + e.getMessage();
            toaster.showError(appContext, msg);
        }
    }
}
