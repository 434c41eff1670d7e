/*
 * Exercises launch, privacy consent and login through AppHarness and the shared server from
 * AppTestBase. Consent is a PrefsHelper flag stored under ACTION_RESTART_APP for both arguments.
 * Tests that skip the privacy dialog write that flag first through agree; the first two tests
 * leave it unset so the dialog shows. The code tests read the expected image code from the
 * dialog's expectedCode field and the sent SMS code from server.sentSmsCode, which returns an
 * empty string until a code is sent. The token tests store a token before launch, then check that
 * the app ends on LoginActivity with startType "1" and an emptied stored token.
 */
package com.evbevel.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.constants2.AppConstants;
import app.ui.helper.PrefsHelper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.dialog.DialogPrivacy;
import com.evbevel.health.ui.dialog.DialogSmsCode;
import com.evbevel.stub.AppApiServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Privacy consent, the image and SMS codes, login, token expiry and logout, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    @Test
    public void agreeingToThePrivacyDialogStoresConsentAndItsLinksOpenTheAgreements() {
        Activity login = AppHarness.launch();
        DialogPrivacy privacy = (DialogPrivacy) ShadowDialog.getLatestDialog();
        TextView agreement = login.findViewById(R.id.agreeText);
        // Before consent the agreement line under the login form is empty; it is filled in once
        // the user agrees.
        assertEquals("", agreement.getText().toString());

        TextView text = privacy.findViewById(R.id.tv_title);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[1].onClick(text);
        Intent page = AppHarness.waitForStart(WebActivity.class);
        assertTrue(page.getStringExtra("detailUrl").endsWith("/page/privacy_policy.html"));

        privacy.findViewById(R.id.btn_confirm).performClick();
        assertFalse(privacy.isShowing());
        // Confirming writes the same flag that agree writes directly in the other tests.
        assertTrue(PrefsHelper.getInstance().isPrivacyAgreed(login, AppConstants.ACTION_RESTART_APP, AppConstants.ACTION_RESTART_APP));
        NotificationManager notifications = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel "1" exists only once the SDKs have been set up, which happens after consent.
        assertNotNull("the SDKs are set up", notifications.getNotificationChannel("1"));
        assertTrue(((LoginActivity) login).agreed);
        assertEquals("我已认真阅读，理解并同意《用户协议》", agreement.getText().toString());
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheApp() {
        Activity login = AppHarness.launch();

        // img_close is the cancel path: the app closes and no consent is stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();

        assertTrue(login.isFinishing());
        assertFalse(PrefsHelper.getInstance().isPrivacyAgreed(login, AppConstants.ACTION_RESTART_APP, AppConstants.ACTION_RESTART_APP));
    }

    @Test
    public void theImageCodeGuardsTheSmsCode() {
        LoginActivity login = consentedLogin();
        // Five digits is rejected on the spot: the error text shows and no image-code dialog
        // opens.
        login.phoneEdit.setText("12345");
        login.countdownText.performClick();
        assertEquals(View.VISIBLE, login.phoneErrorText.getVisibility());

        login.phoneEdit.setText("13900000011");
        login.countdownText.performClick();
        AppHarness.waitUntil("the image code", () -> login.smsCodeDialog != null && login.smsCodeDialog.isShowing());
        DialogSmsCode dialog = login.smsCodeDialog;
        ImageView captcha = dialog.findViewById(R.id.img_code);
        AppHarness.waitUntil("the captcha image", () -> captcha.getDrawable() != null);
        // The baseline count of image-code requests, so the refresh below can be shown to ask
        // exactly once more.
        long asked = imageCodesAsked();

        dialog.findViewById(R.id.btn_refresh).performClick();
        // in_pro is the progress view; once it is gone the refresh request has finished.
        AppHarness.waitUntil("a new image code", () -> login.in_pro.getVisibility() == View.GONE);
        assertEquals(asked + 1, imageCodesAsked());
        ((EditText) dialog.findViewById(R.id.et_code)).setText(dialog.expectedCode + "9");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHarness.visibleTexts(dialog).contains("图形验证码错误"));
        assertEquals("", server.sentSmsCode("13900000011"));

        ((EditText) dialog.findViewById(R.id.et_code)).setText(dialog.expectedCode);
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppHarness.waitUntil("the SMS code sent", () -> "短信已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // A correct image code closes the dialog and makes the server send a six-digit SMS code.
        assertEquals(6, server.sentSmsCode("13900000011").length());
        AppHarness.waitUntil("the countdown", () -> login.countdownText.getText().toString().equals("60"));
        // Stops the 60-second countdown started above before the test returns.
        login.resetCountdown();
    }

    @Test
    public void theSmsCodeLogsInAndMainOpens() {
        AppApiServer.User user = server.addUser("13900000012", "赵六", "示例公司");
        LoginActivity login = consentedLogin();
        login.phoneEdit.setText("13900000012");
        login.countdownText.performClick();
        AppHarness.waitUntil("the image code", () -> login.smsCodeDialog != null && login.smsCodeDialog.isShowing());
        ((EditText) login.smsCodeDialog.findViewById(R.id.et_code)).setText(login.smsCodeDialog.expectedCode);
        login.smsCodeDialog.findViewById(R.id.btn_confirm).performClick();
        AppHarness.waitUntil("the SMS code", () -> !server.sentSmsCode("13900000012").isEmpty());

        // Picks whichever of two codes differs from the sent one, so the entry is wrong whatever
        // the server sent.
        login.codeEdit.setText("000000".equals(server.sentSmsCode("13900000012")) ? "111111" : "000000");
        login.sendCodeButton.performClick();
        AppHarness.waitUntil("the refusal", () -> login.codeErrorText.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        login.codeEdit.setText(server.sentSmsCode("13900000012"));
        // The button is enabled once a code is entered; with the right code the app logs in and
        // opens Main.
        assertTrue(login.sendCodeButton.isEnabled());
        login.sendCodeButton.performClick();
        AppHarness.waitForStart(MainActivity.class);
        String token = PrefsHelper.getInstance().getString(login, AppConstants.ACTION_LOGIN, AppConstants.KEY_TOKEN);
        // Login stores a 32-character token, the user name and the company under ACTION_LOGIN.
        assertEquals(32, token.length());
        assertEquals("赵六", PrefsHelper.getInstance().getString(login, AppConstants.ACTION_LOGIN, AppConstants.KEY_USERNAME));
        assertEquals("示例公司", PrefsHelper.getInstance().getString(login, AppConstants.ACTION_LOGIN, AppConstants.KEY_COMPANY_NAME));
        // The push service's device id was sent at login and stored on the server's user.
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), user.deviceId);
    }

    @Test
    public void anExpiredTokenLeadsBackToLogin() {
        agree();
        // A token the server does not accept, so the first authenticated call makes the app send
        // the user back to login.
        AppHarness.storeToken("expired-token");

        Activity main = AppHarness.launch();
        Intent login = AppHarness.waitForStart(LoginActivity.class);
        assertEquals("登录信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
        // startType "1" on the login intent marks this return to login; logout and account close
        // pass the same value.
        assertEquals("1", login.getStringExtra("startType"));

        // Main's finishing and the emptied token are checked only after LoginActivity is built
        // from the started intent.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertTrue(main.isFinishing());
        assertEquals("", PrefsHelper.getInstance().getString(main, AppConstants.ACTION_LOGIN, AppConstants.KEY_TOKEN));
    }

    @Test
    public void logoutFromMineEndsTheSession() {
        agree();
        server.addUser("13900000013", "王五", "示例公司");
        String token = server.issueToken("13900000013");
        AppHarness.storeToken(token);
        Activity main = AppHarness.launch();

        TabLayout tabs = main.findViewById(R.id.layout_tab);
        // The last tab is Mine, which holds the logout button.
        tabs.getTabAt(tabs.getTabCount() - 1).getCustomView().performClick();
        main.findViewById(R.id.logoutBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_ok).performClick();
        Intent login = AppHarness.waitForStart(LoginActivity.class);

        // Logout calls the server's logout endpoint, then returns to login the same way an expired
        // token does.
        assertTrue(server.calls().contains("passport.login.logout"));
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertTrue(main.isFinishing());
        assertEquals("", PrefsHelper.getInstance().getString(main, AppConstants.ACTION_LOGIN, AppConstants.KEY_TOKEN));
    }

    /**
     * Counts every image-code request in the server's call log; each refresh adds one.
     */
    private static long imageCodesAsked() {
        return server.calls().stream().filter("passport.login.imgCode"::equals).count();
    }

    /**
     * Writes the consent flag the privacy dialog would store, so the next launch skips the dialog.
     */
    private static void agree() {
        PrefsHelper.getInstance().saveValue(RuntimeEnvironment.getApplication(), AppConstants.ACTION_RESTART_APP,
                AppConstants.ACTION_RESTART_APP, true);
    }

    /**
     * With consent stored and no token, launch opens LoginActivity, which is why the cast holds.
     */
    private static LoginActivity consentedLogin() {
        agree();
        return (LoginActivity) AppHarness.launch();
    }
}
