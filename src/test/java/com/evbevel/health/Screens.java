package com.evbevel.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acActivity.SplashActivity;
import com.evbevel.stub.AppApiServer;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a signed-in user goes through, each started the way the app starts it; all of them
 * are destroyed again after the test, so none stays subscribed to the app's events.
 */
final class Screens {
    private final List<ActivityController<?>> built = new ArrayList<>();

    /** The launcher with the user's token stored: Main. */
    MainActivity main(AppApiServer server, String mobile) {
        AppHarness.storeToken(server.issueToken(mobile));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        built.add(splash);
        return open(splash.get(), MainActivity.class);
    }

    /** The screen that `from` started last, built and resumed. */
    <T extends Activity> T open(Activity from, Class<T> type) {
        AppHarness.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        built.add(controller);
        return controller.get();
    }

    /** Taps the shown view and runs what the tap posts. */
    static void tap(View view) {
        assertTrue("the view is not shown", view.isShown());
        view.performClick();
        AppHarness.idle();
    }

    /** Taps Main's last tab, Mine. */
    static void mine(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.layout_tab);
        tap(tabs.getTabAt(tabs.getTabCount() - 1).getCustomView());
    }

    /** The row shown at that position, once the list has drawn it. */
    static View row(RecyclerView list, int position) {
        AppHarness.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog's or view's button showing that text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the date picker's wheels (year, month, day) and confirms. */
    static void pickDate(Dialog picker, int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        tap(withText(picker.getWindow().getDecorView(), "确定"));
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    void closeAll() {
        for (int i = built.size() - 1; i >= 0; i--) {
            built.get(i).close();
        }
        built.clear();
    }
}
