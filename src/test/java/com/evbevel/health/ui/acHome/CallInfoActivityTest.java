/*
 * Runs the consultation order form under Robolectric, each test seeding a card with one bound
 * patient on the stub server under its own mobile and opening the form through ConsultHarness. The
 * tests cover picking a symptom and duration, the consent text and its agreement links, the
 * permission rationale and request, and the confirmation that places the order. A placed order is
 * found by the patientSn extra that the form passes to the call screen and is then read from
 * server.orders.
 */
package com.evbevel.health.ui.acHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.AppHarness;
import com.evbevel.health.AppTestBase;
import com.evbevel.health.ConsultHarness;
import com.evbevel.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The order form: bound patients, durations, symptoms, consent, permissions and the order. */
@RunWith(RobolectricTestRunner.class)
public class CallInfoActivityTest extends AppTestBase {
    @Test
    public void theOrderIsPlacedForTheBoundPatientAndTheCallScreenOpens() {
        String card = ConsultHarness.cardWithPatient(server, "13900000001", "YIAN");
        CallInfoActivity form = ConsultHarness.openForm(card);
        RecyclerView patients = form.findViewById(R.id.rvClient);
        assertEquals(1, patients.getAdapter().getItemCount());
        // For this card tvCount shows "3".
        assertEquals("3", ((TextView) form.findViewById(R.id.tvCount)).getText().toString());

        ConsultHarness.pickSymptomAndDuration(form, "咳嗽");
        assertEquals("咳嗽", ((TextView) form.findViewById(R.id.symptomTextView)).getText().toString());
        // Without permissions the tap first shows a rationale dialog, and agreeing makes the
        // system request with request code 2.
        form.findViewById(R.id.tvCall).performClick();
        // no permissions yet: the rationale, then the system request
        ConsultHarness.click(ShadowDialog.getLatestDialog(), R.id.button_agree);
        assertEquals(2, shadowOf(form).getLastRequestedPermission().requestCode);
        // Takes any activity the form has started so far, so the wait below only sees the one
        // started after the order.
        shadowOf(form).getNextStartedActivity();
        shadowOf(form.getApplication()).grantPermissions(CallInfoActivity.permissions);
        // Robolectric doesn't deliver permission results by itself, so the callback is invoked
        // directly; the new int array is all zeros, which is PERMISSION_GRANTED for every
        // permission.
        form.onRequestPermissionsResult(2, CallInfoActivity.permissions, new int[CallInfoActivity.permissions.length]);
        // The OK button of the confirmation dialog places the order.
        ConsultHarness.click(ShadowDialog.getLatestDialog(), R.id.button_ok);

        AppHarness.waitUntil("the call screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent call = shadowOf(form).getNextStartedActivity();
        assertEquals(RtcTTActivity.class.getName(), call.getComponent().getClassName());
        Map<String, Object> order = server.orders.orders.get(call.getStringExtra("patientSn"));
        assertEquals("张三", order.get("patient_name"));
        assertEquals("咳嗽", order.get("illness_desc"));
        // The duration the harness picked is stored as its label text.
        assertEquals("一周内", order.get("duration"));
    }

    @Test
    public void theConsentExpandsAndItsLinksOpenTheAgreements() {
        String card = ConsultHarness.cardWithPatient(server, "13900000003", "YIAN");
        CallInfoActivity form = ConsultHarness.openForm(card);
        TextView expand = form.findViewById(R.id.tvZkCc);
        expand.performClick();
        // Expanding switches the label to "收起" and shows the consent text through to its last
        // sentence.
        assertEquals("收起", expand.getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.tvContent)).getText().toString().endsWith("相应问诊、开方服务。"));

        TextView tips = form.findViewById(R.id.tips);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second link in the tip text is the informed-consent agreement, which opens the web
        // page with its title and address.
        links[1].onClick(tips);

        AppHarness.waitUntil("the agreement page", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent page = shadowOf(form).getNextStartedActivity();
        assertEquals("知情同意书", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("detailUrl").endsWith("/page/informed_consent.html"));
    }

    @Test
    public void withoutASymptomNoOrderIsPlaced() {
        String card = ConsultHarness.cardWithPatient(server, "13900000002", "YIAN");
        CallInfoActivity form = ConsultHarness.openForm(card);
        // Permissions are granted up front, so the symptom is the only thing missing.
        shadowOf(form.getApplication()).grantPermissions(CallInfoActivity.permissions);
        RecyclerView durations = form.findViewById(R.id.rvSick);
        durations.getChildAt(0).findViewById(R.id.duration_text).performClick();

        form.findViewById(R.id.tvCall).performClick();

        assertEquals("请选择症状", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog is showing, so the tap can't lead to an order.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A symptom in the user's own words, quotes and all, reaches the order as typed. */
    @Test
    public void aSymptomInOwnWordsIsSentAsTyped() {
        String card = ConsultHarness.cardWithPatient(server, "13900000004", "YIAN");
        CallInfoActivity form = ConsultHarness.openForm(card);
        shadowOf(form.getApplication()).grantPermissions(CallInfoActivity.permissions);
        // "其他" is picked first, which makes the add button for typing a custom symptom available.
        ConsultHarness.pickSymptomAndDuration(form, "其他");
        form.findViewById(R.id.tvSymptomAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("头痛，\"一跳一跳\"地疼");
        ConsultHarness.click(dialog, R.id.button_done);

        form.findViewById(R.id.tvCall).performClick();
        ConsultHarness.click(ShadowDialog.getLatestDialog(), R.id.button_ok);
        AppHarness.waitUntil("the call screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> order = server.orders.orders.get(shadowOf(form).getNextStartedActivity().getStringExtra("patientSn"));
        // The stored description is the picked label, a colon and the typed text, with its quotes
        // and full-width comma unchanged.
        assertEquals("其他:头痛，\"一跳一跳\"地疼", order.get("illness_desc"));
    }
}
