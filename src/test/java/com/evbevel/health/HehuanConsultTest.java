/*
 * Drives a HEHUAN card's consult on a tablet-model device against two servers: the app API server
 * from AppHarness, and the call-test base's server, which ServerAddress is pointed at. signIn
 * seeds both servers for one mobile number: an owner with two patients on the app server, and a
 * HEHUAN user with a birthday and sex on the base server. Each test reaches a card's status
 * button, either through Mine and the all-cards list or through the redemption success screen, and
 * confirms the DialogHHTip. It then checks which screen the app starts next: RtcVideoAct for the
 * doctor call, WebActivity for the consent page, or BindClientActivity for choosing patients.
 */
package com.evbevel.health;

import static com.evbevel.health.Screens.row;
import static com.evbevel.health.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acHome.BindClientActivity;
import com.evbevel.health.ui.acMine.ActivateActivity;
import com.evbevel.health.ui.acMine.ActivateSuccessActivity;
import com.evbevel.health.ui.acMine.ServiceListAllActivity;
import com.evbevel.health.ui.dialog.DialogHHTip;
import com.evbevel.stub.AppApiServer;
import com.evbevel.stub.ServiceDesk;
import app.config.ServerAddress;
import app.user.UserSession;

import com.galmenix.android.sdk.CallTestBase;
import com.galmenix.android.sdk.video.chat.RtcVideoAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A HEHUAN card's consult on the tablet: the tip, the patients it binds, then the telemedicine
 * SDK's doctor call with the user's HEHUAN token (TelemedicineSdk.login, HHDoctor.call).
 */
@RunWith(RobolectricTestRunner.class)
public class HehuanConsultTest extends CallTestBase {
    private static final String MOBILE = "13600000001";
    /**
     * One Screens helper per test, so closeScreens can close every screen that this test opened
     * through it.
     */
    private final Screens screens = new Screens();
    private AppApiServer app;
    private AppApiServer.User owner;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Set before anything launches, so the app sees this device model from its first screen
        // on.
        ShadowBuild.setModel("rk3588");
        app = AppHarness.startServer();
        // the SDK asks the call tests' stand-in, where its doctor and the HEHUAN user are
        ServerAddress.localHost = server.url();
        // The owner lives on the app server and the HEHUAN user on the base server; both are keyed
        // by the same mobile number.
        owner = app.addUser(MOBILE, "王五", "示例公司");
        // Keyed by ServiceDesk.hehuanToken(MOBILE), so the SDK login with this user's HEHUAN token
        // finds the record; the returned map is that record, so the puts below change it in place.
        Map<String, Object> hehuan = server.addUser(ServiceDesk.hehuanToken(MOBILE), "王五", MOBILE);
        hehuan.put("birthday", 631152000000L);
        hehuan.put("sex", "男");
        // Two patients, because the second test needs a card bound to exactly two; the first test
        // binds only the first of them.
        app.patients.addPatient(owner, "张三", "110101199003071234", "1", "1990-03-07", true);
        app.patients.addPatient(owner, "李四", "110101198512240021", "1", "1985-12-24", false);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
        app.stop();
    }

    /**
     * Also stores the opened MainActivity in main; the list comes from Mine's serviceContact
     * entry.
     */
    private ServiceListAllActivity allCards() {
        main = screens.main(app, MOBILE);
        Screens.mine(main);
        tap(main.findViewById(R.id.serviceContact));
        return screens.open(main, ServiceListAllActivity.class);
    }

    private static Dialog tip() {
        // Looks the latest dialog up again on return, so the caller gets whichever dialog is
        // latest once the wait ends.
        AppHarness.waitUntil("the tip", () -> ShadowDialog.getLatestDialog() instanceof DialogHHTip
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Peeks while waiting so nothing is consumed, then takes the intent, so each call returns the
     * next started screen once.
     */
    private static Intent started(Activity from) {
        AppHarness.waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aCardWithItsPatientsBoundCallsTheDoctorAfterTheTip() {
        // The last argument matches the number of patients the binding screen later demands; the
        // next test passes 2 and gets the toast asking for 2.
        String card = app.addCard(MOBILE, "视频问诊次卡", "3", "HEHUAN", 1);
        // With its one patient bound in advance, confirming the tip goes straight to the call and
        // no binding screen opens.
        app.services.bind(owner, card, owner.patients.get(0).get("patient_id"));
        ServiceListAllActivity all = allCards();

        tap(row(all.findViewById(R.id.rv_used), 0).findViewById(R.id.tv_card_status));
        tap(tip().findViewById(R.id.btn_confirm));

        assertEquals(RtcVideoAct.class.getName(), started(all).getComponent().getClassName());
        // The session's user name is the one set on the HEHUAN user in signIn, which shows the SDK
        // login used that record.
        assertEquals("王五", UserSession.getUserName(context));
    }

    @Test
    public void theBindingOfExactlyTheCardsPatientsStartsOneDoctorCall() {
        // No patients are bound, so confirming the tip opens BindClientActivity instead of the
        // call.
        app.addCard(MOBILE, "视频问诊次卡", "3", "HEHUAN", 2);
        ServiceListAllActivity all = allCards();
        tap(row(all.findViewById(R.id.rv_used), 0).findViewById(R.id.tv_card_status));
        tap(tip().findViewById(R.id.btn_confirm));
        BindClientActivity bind = screens.open(all, BindClientActivity.class);
        RecyclerView rows = bind.findViewById(R.id.profiles_recycler_view);

        // With only one of the two rows selected, confirm is refused with a toast and the screen
        // stays open.
        tap(row(rows, 0).findViewById(R.id.item_layout));
        tap(bind.findViewById(R.id.confirm_button));
        assertEquals("和缓问诊，请绑定2个就诊人", ShadowToast.getTextOfLatestToast());
        tap(row(rows, 1).findViewById(R.id.item_layout));
        tap(bind.findViewById(R.id.confirm_button));
        // button_ok on the confirmation dialog that confirm opens once both patients are selected.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));

        AppHarness.waitUntil("the binding", bind::isFinishing);
        assertEquals(RtcVideoAct.class.getName(), started(all).getComponent().getClassName());
        // Home, which would log in and call again, has not heard the binding
        assertEquals(1, Collections.frequency(app.calls(), "home.home.index"));
        // The server stores the bound patient ids comma-separated; two entries means both selected
        // rows were saved.
        assertEquals(2, owner.cards.get(0).get("bind_patient_ids").split(",").length);
    }

    @Test
    public void aRedeemedHehuanProductAsksOnTheSuccessScreenWhichStays() {
        // The code carries one product; redeeming it finishes ActivateActivity and opens the
        // success screen listing that product.
        app.services.addCode("HH2024ABCD", new String[]{"视频问诊次卡", "HEHUAN", "1"});
        main = screens.main(app, MOBILE);
        Screens.mine(main);
        tap(main.findViewById(R.id.myActivateBar));
        ActivateActivity activate = screens.open(main, ActivateActivity.class);
        ((EditText) activate.findViewById(R.id.inCode)).setText("HH2024ABCD");
        tap(activate.findViewById(R.id.btActivate));
        AppHarness.waitUntil("the redemption", activate::isFinishing);
        ActivateSuccessActivity success = screens.open(activate, ActivateSuccessActivity.class);
        RecyclerView products = success.findViewById(R.id.rvServices);

        tap(row(products, 0).findViewById(R.id.tv_card_status));
        // The tip's visible texts, in this order: close, view consent, a notice to read the
        // consent first, and the acknowledge button.
        assertEquals(List.of("关闭", "查看知情同意书", "问诊前请先阅读知情同意书", "我知道了"), AppHarness.visibleTexts(tip()));
        // img_vip is the tip's consent link; it opens WebActivity with the consent title.
        tap(tip().findViewById(R.id.img_vip));
        Intent consent = started(success);
        assertEquals(WebActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("知情同意书", consent.getStringExtra("title"));

        // Tapped again because the consent link left the tip closed. The product has no patients
        // bound, so confirming opens BindClientActivity while the success screen stays open.
        tap(row(products, 0).findViewById(R.id.tv_card_status));
        tap(tip().findViewById(R.id.btn_confirm));
        assertFalse(success.isFinishing());
        assertTrue(started(success).getComponent().getClassName().equals(BindClientActivity.class.getName()));
    }
}
