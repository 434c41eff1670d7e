package com.evbevel.health.ui.acHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evbevel.health.AppHarness;
import com.evbevel.health.AppTestBase;
import com.evbevel.health.ConsultHarness;
import com.evbevel.health.R;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.dialog.DialogImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TrtcBus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** A YIAN order's call: IM and the TRTC room, the doctor's answer, timeout and hang-up. */
@RunWith(RobolectricTestRunner.class)
public class RtcTTActivityTest extends AppTestBase {
    @Before
    public void emptyRooms() {
        // Reset first so a room left by an earlier test does not carry into this one.
        TrtcBus.reset();
        server.orders.doctors.forEach(d -> d.autoAnswer = true);
    }

    @Test
    public void theDoctorAnswersAndTheCallEndsOnHangUp() {
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000041", "YIAN"), "发热");
        String sn = call.getStringExtra("patientSn");
        ActivityController<RtcTTActivity> controller = Robolectric.buildActivity(RtcTTActivity.class, call).setup();
        RtcTTActivity screen = controller.get();

        // The local preview being hidden is taken as the sign the doctor has answered.
        AppHarness.waitUntil("the doctor's answer", () -> screen.findViewById(R.id.fl_local).getVisibility() == View.GONE);
        AppHarness.waitUntil("the call begun", () -> "2".equals(server.orders.orders.get(sn).get("status")));
        // The certificate button opens the image dialog only after the doctor's details have
        // filled doctorCertificate; the timeout test shows the toast given while it is still
        // empty.
        AppHarness.waitUntil("the doctor's details", () -> screen.doctorCertificate != null);
        screen.findViewById(R.id.tv_open_photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogImageView);
        ShadowDialog.getLatestDialog().dismiss();

        // With overlay permission granted, leaving the screen through pause and stop shows the
        // floating window.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().stop();
        assertTrue(screen.floatingView.isShown());
        // The floating window's cancel button starts the call screen again rather than ending the
        // call.
        screen.floatingView.popupView.findViewById(R.id.popup_float_img_cancel).performClick();
        assertEquals(RtcTTActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Coming back to the screen hides the floating window.
        controller.start().resume();
        assertFalse(screen.floatingView.isShown());

        // The hang-up button asks for confirmation; ok ends the call, the doctor receives HANG_UP
        // and the app returns to MainActivity.
        screen.findViewById(R.id.tv_button_simple).performClick();
        ConsultHarness.click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        AppHarness.waitUntil("the call ended", () -> "3".equals(server.orders.orders.get(sn).get("status")));
        assertTrue(ConsultHarness.doctorOf(server, sn).received.contains("HANG_UP"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimedOutCallWaitsOnAndThenHangsUpUnanswered() {
        server.orders.doctors.forEach(d -> d.autoAnswer = false);
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000042", "YIAN"), "头痛");
        String sn = call.getStringExtra("patientSn");
        ActivityController<RtcTTActivity> controller = Robolectric.buildActivity(RtcTTActivity.class, call).setup();
        RtcTTActivity screen = controller.get();
        // Waits until the IM login is the mobile number with the app_ prefix and the TRTC room id
        // equals the order id, so the app is in the room before the doctor acts.
        AppHarness.waitUntil("the app in the room", () -> "app_13900000042".equals(V2TIMManager.getInstance().getLoginUser())
                && screen.orderId.equals(TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).getRoomId()));

        screen.findViewById(R.id.tv_open_photo).performClick();
        assertEquals("医生证件为空", ShadowToast.getTextOfLatestToast());

        // Each timeOut from the doctor brings up the timeout dialog: cancel keeps the screen open
        // to wait again, ok cancels the order.
        ConsultHarness.doctorOf(server, sn).timeOut();
        AppHarness.waitUntil("the timeout dialog", () -> isShowing(screen.timeoutDialog));
        ConsultHarness.click(screen.timeoutDialog, R.id.btn_cancel);
        assertFalse(screen.isFinishing());
        ConsultHarness.doctorOf(server, sn).timeOut();
        AppHarness.waitUntil("the timeout dialog again", () -> isShowing(screen.timeoutDialog));
        ConsultHarness.click(screen.timeoutDialog, R.id.btn_ok);

        AppHarness.waitUntil("the call cancelled", () -> "4".equals(server.orders.orders.get(sn).get("status")));
        assertTrue(ConsultHarness.doctorOf(server, sn).received.contains("CANCEL"));
        // After destroy the screen must no longer be registered on the default EventBus.
        assertTrue(screen.isFinishing());
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void aBusyDoctorEndsTheCallUnansweredAfterTheErrorDialog() {
        server.orders.doctors.forEach(d -> d.autoAnswer = false);
        Intent call = ConsultHarness.placeOrder(ConsultHarness.cardWithPatient(server, "13900000043", "YIAN"), "咳嗽");
        String sn = call.getStringExtra("patientSn");
        RtcTTActivity screen = ConsultHarness.start(RtcTTActivity.class, call);
        AppHarness.waitUntil("the app in the room", () -> "app_13900000043".equals(V2TIMManager.getInstance().getLoginUser())
                && screen.orderId.equals(TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).getRoomId()));

        // A busy doctor shows the error dialog rather than the timeout one; its confirm cancels
        // the order with status 4 and sends CANCEL.
        ConsultHarness.doctorOf(server, sn).busy();
        AppHarness.waitUntil("the error dialog", () -> isShowing(screen.errorDialog));
        ConsultHarness.click(screen.errorDialog, R.id.btn_confirm_2);

        AppHarness.waitUntil("the call cancelled", () -> "4".equals(server.orders.orders.get(sn).get("status")));
        assertTrue(ConsultHarness.doctorOf(server, sn).received.contains("CANCEL"));
    }

    /**
     * Treats a dialog field that is still null as not showing, so polling can begin before the
     * screen has built the dialog.
     */
    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
