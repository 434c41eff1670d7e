package com.evbevel.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.ServerAddress;
import app.constants2.AppConstants;
import app.network.ApiConfig;
import app.network.RetrofitClient;
import app.ui.helper.PrefsHelper;

import com.evbevel.health.ui.acActivity.SplashActivity;
import com.evbevel.stub.AppApiServer;
import com.galmenix.stub.SdkServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its launcher does, against the backend stand-ins on this machine.
 */
public final class AppHarness {
    private AppHarness() {
    }

    /** The telemedicine SDK's backend stand-in of the last startServer (the next one stops it). */
    public static SdkServer sdkServer;

    /**
     * Starts the backend stand-ins: the app's, which its API base URL points at, and the
     * telemedicine SDK's, which ServerAddress.localHost points every SDK host at.
     */
    public static AppApiServer startServer() throws IOException {
        if (sdkServer != null) {
            sdkServer.stop();
        }
        sdkServer = new SdkServer().start();
        ServerAddress.localHost = sdkServer.url();
        ApiConfig config = ApiConfig.getInstance();
        AppApiServer server = new AppApiServer(config.appSecret).start();
        config.useTestHost = true;
        config.baseUrl = server.url();
        RetrofitClient.instance = null;
        return server;
    }

    public static void storeToken(String token) {
        PrefsHelper.getInstance().putString(RuntimeEnvironment.getApplication(), AppConstants.ACTION_LOGIN,
                AppConstants.KEY_TOKEN, token);
    }

    /**
     * Starts the launcher and then the screen it opens; the answer is that screen. Like a new
     * process, it starts with an empty event bus, which earlier tests' screens no longer hear.
     */
    public static Activity launch() {
        emptyEventBus();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the launcher opened no screen");
        }
        idle();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The event bus as a new process has it: no screen of an earlier test stays subscribed. */
    public static void emptyEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts a screen of this type (skipping others); the answer is its intent. */
    public static Intent waitForStart(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to open", () -> {
            for (Intent next; found[0] == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> visibleTexts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
