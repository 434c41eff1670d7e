/*
 * Runs Main and the screens reached from it with a logged-in user: Home's cards, the Mall and Mine
 * tabs, settings, about, closing the account, the in-app web page, and tablet-only idle logout and
 * updates. login() creates a fresh server user per call and stores its token and the consent flag,
 * so AppHarness.launch opens Main without the login or privacy screens. Started screens are
 * checked through the intents Robolectric records. When a test must act on a screen, it builds a
 * real activity from that intent. The tablet tests set the device model and the install permission
 * before launching, and some change the server's settings first.
 */
package com.evbevel.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import app.constants2.AppConstants;
import app.ui.helper.PrefsHelper;

import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acMine.AboutActivity;
import com.evbevel.health.ui.acMine.AccountCancelActivity;
import com.evbevel.health.ui.acMine.ActivateActivity;
import com.evbevel.health.ui.acMine.BusinessLicActivity;
import com.evbevel.health.ui.acMine.ChatOrderActivity;
import com.evbevel.health.ui.acMine.ClientActivity;
import com.evbevel.health.ui.acMine.InfoActivity;
import com.evbevel.health.ui.acMine.ServiceListActivity;
import com.evbevel.health.ui.acMine.ServiceListAllActivity;
import com.evbevel.health.ui.acMine.SettingsActivity;
import com.evbevel.health.ui.dialog.DialogDown;
import com.evbevel.health.ui.dialog.DialogMsgCountdown;
import com.evbevel.health.ui.fragment.HomeFragment;
import com.evbevel.stub.AppApiServer;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Main with a logged-in user: Home, Mall, Mine, settings, about, account close, the web page, tablets. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {
    /**
     * Counts login() calls; it is incremented before use, so the first user's mobile ends in
     * 00000001.
     */
    private static int users;

    @Test
    public void homeShowsTheCardsThenTheEmptyViewAndOpensItsPages() {
        AppApiServer.User user = login();
        // A card that Home shows in its waiting-to-activate block, so the empty view stays hidden.
        server.addCard(user.mobile, "视频问诊次卡", "1", "YIAN", 1);
        Activity main = AppHarness.launch();
        View empty = main.findViewById(R.id.in_view);
        View waitActive = main.findViewById(R.id.layoutWaitActive);
        AppHarness.waitUntil("the waiting card", () -> waitActive.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());

        main.findViewById(R.id.ivAIHelp).performClick();
        Intent ai = AppHarness.waitForStart(WebActivity.class);
        assertEquals("AI科普助手", ai.getStringExtra("title"));
        assertTrue(ai.getStringExtra("detailUrl").endsWith("/page/ai_assistant.html"));
        main.findViewById(R.id.llRightsList).performClick();
        // The rights list opens ServiceListActivity filtered by status "1".
        assertEquals("1", AppHarness.waitForStart(ServiceListActivity.class).getStringExtra("status"));

        // Removes the user's cards on the server, then forces a reload so Home swaps the waiting
        // block for the empty view.
        user.cards.clear();
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        AppHarness.waitUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, waitActive.getVisibility());
    }

    /** Main rebuilt by the system, as on a rotation, keeps one page per tab. */
    @Test
    public void aRebuiltMainKeepsOnePagePerTab() {
        login();
        // recreate() destroys and rebuilds Main as the system would; exactly one HomeFragment must
        // remain, not one per build.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();

        // Counts only HomeFragment instances among the fragments attached after the rebuild.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    @Test
    public void theMallTabOpensTheMallPage() {
        login();
        Activity main = AppHarness.launch();

        // Tab index 1 is the Mall, which opens a web page instead of switching pages.
        tab(main, 1).performClick();

        Intent mall = AppHarness.waitForStart(WebActivity.class);
        assertEquals("商城", mall.getStringExtra("title"));
        assertTrue(mall.getStringExtra("detailUrl").endsWith("/page/mall.html"));
    }

    @Test
    public void mineShowsTheUserAndEachEntryOpensItsScreen() {
        AppApiServer.User user = login();
        // Renamed on the server after the token was issued; Mine must show this name, so it reads
        // the user from the server.
        user.username = "钱七";
        Activity main = AppHarness.launch();
        tab(main, 3).performClick();
        TextView name = main.findViewById(R.id.infoUsername);
        AppHarness.waitUntil("the user", () -> "钱七".equals(name.getText().toString()));
        assertEquals("示例公司", ((TextView) main.findViewById(R.id.infoCompany)).getText().toString());

        // A LinkedHashMap keeps the clicks in insertion order. Each assertion takes the next
        // started intent, so each click is checked against only the screen it started.
        Map<Integer, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put(R.id.userInfo, InfoActivity.class);
        entries.put(R.id.serviceContact, ServiceListAllActivity.class);
        entries.put(R.id.chatOrder, ChatOrderActivity.class);
        entries.put(R.id.customer, ClientActivity.class);
        entries.put(R.id.myActivateBar, ActivateActivity.class);
        entries.put(R.id.aboutBar, AboutActivity.class);
        entries.put(R.id.versionName, SettingsActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> entry : entries.entrySet()) {
            main.findViewById(entry.getKey()).performClick();
            assertEquals(entry.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsShowTheVersionAndScreenSizeOnTheTestHost() {
        Activity settings = openFromMine(R.id.versionName, SettingsActivity.class);

        String version = ((TextView) settings.findViewById(R.id.tv_value)).getText().toString();
        // Matches a dotted version followed by the development-build tag, e.g. v1.2.3(开发版); the
        // size is width*height in digits.
        assertTrue(version, version.matches("v\\d+(\\.\\d+)*\\(开发版\\)"));
        assertTrue(((TextView) settings.findViewById(R.id.tv_size)).getText().toString().matches("\\d+\\*\\d+"));
    }

    @Test
    public void aboutOpensTheAgreementsAndTheLicencePage() {
        Activity about = openFromMine(R.id.aboutBar, AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_version_no)).getText().toString().matches("版本号 v\\d+(\\.\\d+)*"));

        about.findViewById(R.id.btServiceLic).performClick();
        Intent agreement = AppHarness.waitForStart(WebActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("detailUrl").endsWith("/page/member_agreement.html"));
        about.findViewById(R.id.btPriceLic).performClick();
        assertTrue(AppHarness.waitForStart(WebActivity.class).getStringExtra("detailUrl").endsWith("/page/privacy_policy.html"));
        about.findViewById(R.id.btBusinessLic).performClick();
        AppHarness.waitForStart(BusinessLicActivity.class);
    }

    @Test
    public void closingTheAccountLeadsToLogin() {
        Activity about = openFromMine(R.id.aboutBar, AboutActivity.class);
        about.findViewById(R.id.btAccountCancel).performClick();
        // The recorded intent is built into a real AccountCancelActivity so its cancel button can
        // be clicked.
        Activity cancel = Robolectric.buildActivity(AccountCancelActivity.class,
                AppHarness.waitForStart(AccountCancelActivity.class)).setup().get();

        cancel.findViewById(R.id.btCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();

        assertEquals("1", AppHarness.waitForStart(LoginActivity.class).getStringExtra("startType"));
        // Confirming calls the server's account-close endpoint and returns to login with startType
        // "1".
        assertTrue(server.calls().contains("user.user.close"));
    }

    @Test
    public void theWebPageLoadsAndHandsPickedFilesFullScreenVideoAndTheCamera() {
        login();
        // Storage permissions are granted before launch, so the file chooser below can open
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppHarness.launch();
        tab(main, 1).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, AppHarness.waitForStart(WebActivity.class)).setup().get();
        assertEquals("商城", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith("/page/mall.html"));

        // A one-element array lets the lambda store the picked URIs, since a lambda can only
        // capture effectively final locals.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> picked[0] = uris;
        web.chromeClient.onShowFileChooser(web.webView, callback, imageChooser());
        // Item 0 of the option popup starts an activity for a result. The result delivered below
        // reaches the callback, which then holds exactly the returned URI.
        web.optionPopup.listView.performItemClick(null, 0, 0);
        Intent gallery = shadowOf(web).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);

        View video = new View(web);
        // Showing a custom view, as for fullscreen video, shows the container and forces
        // landscape; hiding it reverses both.
        web.chromeClient.onShowCustomView(video, () -> { });
        assertEquals(View.VISIBLE, web.fullscreenContainer.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        web.chromeClient.onHideCustomView();
        assertEquals(View.GONE, web.fullscreenContainer.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());

        Uri mall = Uri.parse(shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(askCamera(web, mall.getScheme() + "://" + mall.getAuthority() + "/"));
        assertFalse(askCamera(web, "https://other.example/"));
    }

    @Test
    public void aTabletLogsOutAfterTheIdleTime() {
        ShadowBuild.setModel("rk3588");
        grantInstall(true);
        // Set on the server before login(), so the value is in place before Main first launches.
        server.setAppTimeSeconds(0);
        login();
        Activity main = AppHarness.launch();
        // Waits for the idle setting to be stored in the KEY_CONFIG prefs under ACTION_LOGOUT.
        AppHarness.waitUntil("the idle time", () -> main.getSharedPreferences(AppConstants.KEY_CONFIG, 0).contains(AppConstants.ACTION_LOGOUT));
        // Also waits for the version check, so both startup requests have completed before the
        // clock is advanced.
        AppHarness.waitUntil("the version check", () -> server.calls().contains("sys.sysConfig.appVersion"));

        // Advancing the main looper 59 seconds shows no countdown dialog; one more second shows
        // it, so it opens at 60 seconds without input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogMsgCountdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog idle = ShadowDialog.getLatestDialog();
        assertTrue(idle instanceof DialogMsgCountdown && idle.isShowing());
        assertTrue(AppHarness.visibleTexts(idle).contains("长时间未操作，退出APP"));

        idle.findViewById(R.id.btn_confirm).performClick();
        assertEquals("1", AppHarness.waitForStart(LoginActivity.class).getStringExtra("startType"));
    }

    @Test
    public void aTabletOnTheNewestVersionOpensNoUpdateDialog() throws InterruptedException {
        ShadowBuild.setModel("rk3588");
        grantInstall(true);
        login();
        AppHarness.launch();
        AppHarness.waitUntil("the version check", () -> server.calls().contains("sys.sysConfig.appVersion"));

        // Gives the version response time to arrive and any dialog it causes time to open before
        // the check that none did.
        Thread.sleep(500);
        AppHarness.idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogDown);
    }

    @Test
    public void aTabletDownloadsAndInstallsANewerVersion() {
        ShadowBuild.setModel("rk3588");
        // Without install permission, the app first shows a tips dialog whose button opens the
        // system settings for a result.
        grantInstall(false);
        // Publishes a newer version with release notes, which the update dialog shows as its
        // title.
        server.accounts.publish("9.9.9", "1.0.0", "修复若干问题");
        login();
        Activity main = AppHarness.launch();

        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.visibleTexts(tips).contains("APP升级安装应用权限"));
        tips.findViewById(R.id.button_ok).performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // Permission is granted before the settings result is delivered, so on return the app
        // finds it and opens the update dialog.
        grantInstall(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        AppHarness.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogDown);
        DialogDown down = (DialogDown) ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", down.titleView.getText().toString());

        // The first click downloads; the button text turns to install once the file is written.
        down.actionButton.performClick();
        AppHarness.waitUntil("the download", () -> "安装".equals(down.actionButton.getText().toString()));
        File apk = new File(down.localPath);
        // The APK is saved under the app's files dir, named after the published version.
        assertEquals(new File(main.getFilesDir(), "jianKang/attach/health-9.9.9.apk"), apk);
        assertTrue(apk.length() > 0);
        // The second click installs by starting ACTION_VIEW with the APK MIME type.
        down.actionButton.performClick();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        login();
        Activity main = AppHarness.launch();

        // Both presses happen without advancing the clock, so the second falls within the
        // two-second window. The first only shows a toast; the second finishes Main and kills the
        // process.
        main.onBackPressed();
        assertEquals("再次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();

        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** A user with a stored token, as after logging in. */
    private static AppApiServer.User login() {
        // For example, the third call gives "137" + "00000003".
        String mobile = "137" + String.format("%08d", ++users);
        AppApiServer.User user = server.addUser(mobile, "用户" + users, "示例公司");
        AppHarness.storeToken(server.issueToken(mobile));
        // The same consent flag LoginTest's agree writes, so launch does not show the privacy
        // dialog.
        PrefsHelper.getInstance().saveValue(RuntimeEnvironment.getApplication(), AppConstants.ACTION_RESTART_APP,
                AppConstants.ACTION_RESTART_APP, true);
        return user;
    }

    /**
     * Logs in, opens Mine (tab 3), clicks the entry and builds the started screen, so callers get
     * a live activity to click.
     */
    private static Activity openFromMine(int entry, Class<? extends Activity> screen) {
        login();
        Activity main = AppHarness.launch();
        tab(main, 3).performClick();
        main.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, AppHarness.waitForStart(screen)).setup().get();
    }

    /**
     * Clicks must go to the tab's custom view, since that view is what the tests click to switch
     * tabs.
     */
    private static View tab(Activity main, int index) {
        TabLayout tabs = main.findViewById(R.id.layout_tab);
        return tabs.getTabAt(index).getCustomView();
    }

    private static void grantInstall(boolean installs) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // installs decides whether the package manager reports that the app may request package
        // installs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(installs);
    }

    /** Whether the page's chrome client grants the camera to a page of this origin. */
    private static boolean askCamera(WebActivity web, String origin) {
        // Stays false unless grant is called; deny does nothing, so false means denied or not
        // answered.
        boolean[] granted = {false};
        web.chromeClient.onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[]{RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = true;
            }

            @Override
            public void deny() {
            }
        });
        // Read right after the call, so only a grant made during onPermissionRequest counts.
        return granted[0];
    }

    private static WebChromeClient.FileChooserParams imageChooser() {
        // Parameters for a single-file image chooser with capture off; the chooser builds its own
        // picker from them.
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
    }
}
