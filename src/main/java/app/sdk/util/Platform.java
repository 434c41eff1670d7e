/*
 * Chooses a callback executor once, at class load. It uses the Android main thread when Build
 * loads and reports a nonzero SDK level, and a cached thread pool otherwise.
 */
package app.sdk.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Platform {
    public static final Platform platform = findPlatform();

    public static Platform findPlatform() {
        try {
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0){
                return new AndroidPlatform();
            }
        }catch (ClassNotFoundException ignored){

        }
        return new Platform();
    }

    public static Platform getPlatform(){
        DebugLog.logDebug(platform.getClass().toString());
        return platform;
    }

    /**
     * Each call returns a new cached pool, so execute hands each task to a fresh pool.
     */
    public Executor callbackExecutor() {
        return Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable) {
        callbackExecutor().execute(runnable);
    }

    public static class AndroidPlatform extends Platform{
        @Override
        public Executor callbackExecutor(){
           return new MainThreadExecutor();
        }
        public static class MainThreadExecutor implements Executor{
            /**
             * Posting to the main looper means commands run later on the UI thread in post order,
             * even when posted from that thread.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());
            @Override
            public void execute(Runnable command){
                handler.post(command);
            }
        }
    }

}
