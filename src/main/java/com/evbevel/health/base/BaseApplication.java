/*
 * Tracks the app's live activities in a list that BaseActivity fills on create and empties on
 * destroy, along with the one treated as current. These methods use the list to finish every
 * screen, finish all but the current one, or kill the app's processes. onCreate only builds the
 * list and starts the push factory, and initSdks must be called separately to start the router,
 * database, push registration, notification channel, crash reporting, telemedicine SDK and
 * updater, in that order.
 */
package com.evbevel.health.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import app.constants2.AppConstants;
import app.network.ApiConfig;
import app.telemedicine.TelemedicineSdk;

import updater.UpdateManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xupdate.entity.UpdateError;
import com.evbevel.health.greendao.DaoMaster;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    public String logTag = "BaseApplication";
    /**
     * Created in onCreate, so pushActivity and popActivity work only after the application has
     * been created.
     */
    public List<Activity> activityStack;
    public Activity currentActivity;

    public void pushActivity(Activity activity) {
        currentActivity = activity;
        activityStack.add(activity);
        Log.d(logTag, AppConstants.DIVIDER_LINE + "进栈：" + activityStack.size());
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
        if (activity == currentActivity) {
            // When the current activity leaves, the last remaining one becomes current. For
            // example, with [A, B, C] and C current, popping C makes B current. Popping A instead
            // leaves C current.
            currentActivity = activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
        }
        Log.d(logTag, AppConstants.DIVIDER_LINE + "出栈：" + activityStack.size());
    }

    public final void finishAllActivities() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop means the popActivity calls made later by the finished
        // activities find nothing to remove, which leaves the list unchanged.
        activityStack.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityStack = new ArrayList<>();
        PushServiceFactory.init(this);
    }

    public void finishOtherActivities() {
        for (Activity activity : activityStack) {
            if (!activity.equals(currentActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Afterwards the list holds only currentActivity, whichever entries it had before.
        activityStack.clear();
        activityStack.add(currentActivity);
    }

    public final void initRouter() {
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        ARouter.init(this);
    }

    public final void initPush() {
        Log.d(logTag, "初始化阿里推送");
        PushInitConfig.Builder builder = new PushInitConfig.Builder().application(this);
        // Passing false to both methods keeps the channel process and its heartbeat enabled.
        builder.disableChannelProcess(false);
        builder.disableChannelProcessheartbeat(false);
        //初始化PushSDK
        PushServiceFactory.init(builder.build());
        //获取云推送的SDK
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setLogLevel(1);
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(logTag, "推送初始化成功");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(logTag, "推送初始化失败");
            }
        });
    }

    public final void initDatabase() {
        //创建数据库GreenDao
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                BaseApplication.this, "healthDiag.db", null);
        // Opens the database file healthDiag.db, or creates it if it does not exist, through the
        // helper; DaoMaster is then built on that connection.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoMaster.newSession();
    }

    public final void createNotificationChannel() {
        // 8.0以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channel id "1" with high importance, lights and vibration. Notifications must use
            // this id to get these settings.
            NotificationChannel channel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void initSdks() {
        Log.d(logTag, "初始化插件");
        initRouter();
        initDatabase();
        initPush();
        createNotificationChannel();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // The same test-host flag that ApiConfig uses is passed to the telemedicine SDK, so both
        // point at the same environment.
        boolean isTest = ApiConfig.getInstance().isUseTestHost();
        TelemedicineSdk sdk = TelemedicineSdk.getInstance();
        sdk.init(this.getApplicationContext(), isTest);
        UpdateManager updateManager = UpdateManager.getInstance();
        updateManager.setDebug(true);
        updateManager.setFailureListener((code) -> logUpdateError(code));
        updateManager.init(this);
    }

    private void logUpdateError(UpdateError code) {
        // Every update error is logged except the one with code 2004.
        if (code.getCode() != 2004) {
            Log.d(logTag, code.toString());
        }
    }

    public void killAppProcesses() {
        finishAllActivities();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Every other running process reported for this app is killed first, and this process is
        // killed last, because killing its own pid ends this code.
        for (ActivityManager.RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
            if (appProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(appProcess.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
