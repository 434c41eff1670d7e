package com.evbevel.health.ui.acHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evbevel.health.AppHarness;
import com.evbevel.health.AppTestBase;
import com.evbevel.health.ConsultHarness;
import com.evbevel.health.R;
import com.evbevel.health.ui.acActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** An aliyun order's call over Ali RTC: the doctor joins or not, drops out or leaves, and the call's end is reported. */
@RunWith(RobolectricTestRunner.class)
public class RtcAliActivityTest extends AppTestBase {
    @Before
    public void doctorsAnswer() {
        // Sets autoAnswer on every doctor the server holds, so a test that wants no answer must
        // set it back to false before placing its order.
        server.orders.doctors.forEach(d -> d.autoAnswer = true);
    }

    @Test
    public void theDoctorJoinsAndADroppedCallEndsAnsweredAfterTheDialog() {
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000051", "aliyun"), "腹泻");
        // The order for this card is routed to the Ali screen, as the intent's component shows.
        assertEquals(RtcAliActivity.class.getName(), call.getComponent().getClassName());
        String sn = call.getStringExtra("patientSn");
        RtcAliActivity screen = ConsultHarness.start(RtcAliActivity.class, call);

        // The menu list being gone together with the doctor's name filled in is taken as the
        // doctor having joined.
        AppHarness.waitUntil("the doctor in the call", () -> screen.findViewById(R.id.rv_menu).getVisibility() == View.GONE
                && "王明".equals(((TextView) screen.findViewById(R.id.tvDoctorName)).getText().toString()));
        assertEquals("110101", ((TextView) screen.findViewById(R.id.tvDoctorJobNo)).getText().toString());

        // A dropped-out doctor brings up the offline dialog; its confirm button ends the call,
        // which is then reported with status 3.
        ConsultHarness.doctorOf(server, sn).dropOut();
        AppHarness.waitUntil("the offline dialog", () -> screen.offlineDialog != null && screen.offlineDialog.isShowing());
        ConsultHarness.click(screen.offlineDialog, R.id.btn_confirm_2);

        AppHarness.waitUntil("the call reported answered", () -> "3".equals(server.orders.orders.get(sn).get("status")));
        // Ending the call goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDoctorLeavingHangsUpAtOnce() {
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000052", "aliyun"), "皮疹");
        String sn = call.getStringExtra("patientSn");
        RtcAliActivity screen = ConsultHarness.start(RtcAliActivity.class, call);
        AppHarness.waitUntil("the doctor in the call", () -> screen.findViewById(R.id.rv_menu).getVisibility() == View.GONE);

        // A doctor who hangs up needs no dialog: the status is reported without any click.
        ConsultHarness.doctorOf(server, sn).hangUp();

        AppHarness.waitUntil("the call reported answered", () -> "3".equals(server.orders.orders.get(sn).get("status")));
    }

    @Test
    public void noAnswerIn60sOffersToWaitOnOrHangUpUnanswered() {
        // Turned off before the order is placed so no doctor answers.
        server.orders.doctors.forEach(d -> d.autoAnswer = false);
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000053", "aliyun"), "发热");
        String sn = call.getStringExtra("patientSn");
        RtcAliActivity screen = ConsultHarness.start(RtcAliActivity.class, call);

        // With no answer for 60 seconds the timeout dialog shows. Cancel hides it and the wait
        // starts over, so it is still hidden 30 seconds later and shows again after a further 30.
        // Ok then hangs up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(screen.timeoutDialog.isShowing());
        ConsultHarness.click(screen.timeoutDialog, R.id.btn_cancel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(!screen.timeoutDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(screen.timeoutDialog.isShowing());
        ConsultHarness.click(screen.timeoutDialog, R.id.btn_ok);

        AppHarness.waitUntil("the call reported unanswered", () -> "4".equals(server.orders.orders.get(sn).get("status")));
        assertTrue(screen.isFinishing());
    }
}
