/*
 * Base for SDK screen tests. Before each test it starts a fresh SdkServer, points ServerAddress at
 * it, clears static SDK state and adds a user. It then initialises and logs in the SDK and blocks
 * until the login callback reports. After each test it stops the server. await is the shared
 * polling loop; it advances the main looper between real-time sleeps so work posted there can run.
 * addMember and next are helpers for subclasses, adding a family member and building the activity
 * a screen started.
 */
package com.galmenix.android.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.base.DebugFlags;
import app.base.util.storage.LocalStorage;
import app.call.engine.LoginCallback;
import app.config.ServerAddress;
import app.telemedicine.TelemedicineSdk;
import app.user.UserSession;
import lib.health.android.sdk.base.net.RequestManager;

import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.stub.SdkServer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The SDK screens' tests start from a host app that has initialised the SDK and logged a user
 * (token-zhang, with a complete profile) in against the backend stand-in.
 */
public abstract class SdkTestBase {
    protected SdkServer server;
    protected Context context;
    protected Map<String, Object> user;

    @Before
    public void startSdk() throws Exception {
        server = new SdkServer().start();
        // Set before init and login so the SDK's requests go to the stub server.
        ServerAddress.localHost = server.url();
        context = RuntimeEnvironment.getApplication();
        // Cleared after the server is up and before login, so storage, session and request queue
        // are not reused from an earlier test.
        clearProcessState();
        user = server.addUser("token-zhang", "张三", "13800000000");
        user.put("birthday", 631152000000L);
        user.put("sex", "男");
        TelemedicineSdk.getInstance().init(context, false);
        // A one-element array lets the anonymous callback hand back its result. await then blocks
        // until it holds "ok" or the error message, so a failed login does not fail setup here.
        String[] result = new String[1];
        TelemedicineSdk.getInstance().login(context, "token-zhang", loginResult(result));
        await(() -> result[0] != null);
    }

    /** A login callback that puts "ok" or the error message into result[0]. */
    public static LoginCallback loginResult(String[] result) {
        return new LoginCallback() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onError(String msg) {
                result[0] = msg;
            }
        };
    }

    /** Drops the process-wide SDK state an earlier test's application left behind. */
    public static void clearProcessState() {
        LocalStorage.preferences = null;
        UserSession.reset();
        // The old request queue is stopped before the instance is dropped so it handles no more
        // requests.
        if (RequestManager.instance != null) RequestManager.instance.queue.stop();
        RequestManager.instance = null;
        RemoteData.clearConfig();
        DebugFlags.timeDiff = 0;
        V2TIMManager.getInstance().logout(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // A ten-second real-time limit. Each pass runs what is queued on the main looper, then
        // sleeps 10 ms so background work can progress. The condition is checked before the first
        // idle, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Adds a family member for token-zhang the way the member page does (/user/addMember). */
    protected Map<String, Object> addMember(String name) throws Exception {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("name", name);
        member.put("relation", "母亲");
        member.put("birthday", 315504000000L);
        member.put("sex", "女");
        com.galmenix.android.sdk.module.member.data.HHUpdateController update =
                new com.galmenix.android.sdk.module.member.data.HHUpdateController(context);
        boolean[] done = new boolean[1];
        // The callback sets done whether or not the add succeeded, so a failed add shows only in
        // the caller's later checks.
        update.addMember(new java.util.HashMap<>(member), (success, message) -> done[0] = true);
        await(() -> done[0]);
        return member;
    }

    /** The activity the given one started last, built and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or the started intent names another class; otherwise the
        // activity is built and taken through setup.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
