package com.evbevel.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.ui.acHome.CallInfoActivity;
import com.evbevel.stub.AppApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * A signed-in user with a service card in service and a patient bound to it, and the order form
 * driven as the user does: the card's order form, a duration, a symptom, the call button.
 */
public final class ConsultHarness {
    private ConsultHarness() {
    }

    /** A new user (token stored) whose card of the channel has the patient 张三 bound; the answer is the card's id. */
    public static String cardWithPatient(AppApiServer server, String mobile, String channel) {
        AppApiServer.User user = server.addUser(mobile, "用户" + mobile.substring(7), "示例公司");
        String card = server.addCard(mobile, "视频问诊年卡", "3", channel, 3);
        Map<String, String> patient = server.patients.addPatient(user, "张三", "110101199005011234", "1", "1990-05-01", true);
        server.services.bind(user, card, patient.get("patient_id"));
        AppHarness.storeToken(server.issueToken(mobile));
        return card;
    }

    /** The card's order form (CallInfoActivity), as a card opens it, with its data loaded. */
    public static CallInfoActivity openForm(String card) {
        Application app = RuntimeEnvironment.getApplication();
        CallInfoActivity.openActivity(app, card);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CallInfoActivity form = Robolectric.buildActivity(CallInfoActivity.class, intent).setup().get();
        RecyclerView durations = form.findViewById(R.id.rvSick);
        AppHarness.waitUntil("the form's data", () -> durations.getAdapter().getItemCount() > 0
                && form.findViewById(R.id.include_pro).getVisibility() == View.GONE);
        return form;
    }

    /** Picks the first duration and the symptom, and confirms the call; the answer is the call screen started. */
    public static Intent placeOrder(String card, String symptom) {
        CallInfoActivity form = openForm(card);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CallInfoActivity.permissions);
        pickSymptomAndDuration(form, symptom);
        form.findViewById(R.id.tvCall).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.button_ok);
        AppHarness.waitUntil("the call screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    public static void pickSymptomAndDuration(CallInfoActivity form, String symptom) {
        RecyclerView durations = form.findViewById(R.id.rvSick);
        durations.getChildAt(0).findViewById(R.id.duration_text).performClick();
        form.findViewById(R.id.tvSymptomAdd).performClick();
        AppHarness.waitUntil("the symptom dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView chips = dialog.findViewById(R.id.recycler_view);
        AppHarness.idle();
        childWithText(chips, symptom).performClick();
        click(dialog, R.id.button_done);
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppHarness.idle();
    }

    public static View childWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
