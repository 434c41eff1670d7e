/*
 * Each test launches the app as its launcher does and checks where the start leads: with no stored
 * token it lands on Login with a dialog over it, and with a token it lands on Main. The server
 * runs for the whole class, so every test registers its own mobile number and issues its token
 * before AppHarness.launch. Network answers arrive on other threads, so checks of loaded data go
 * through AppHarness.waitUntil rather than plain asserts.
 */
package com.evbevel.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.DebugFlags;

import com.evbevel.health.ui.acActivity.LoginActivity;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher opens Login without a stored token, and Main with its tabs and cards with one; the
 * telemedicine SDK it starts then asks its own backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {
    @Test
    public void withoutTokenTheLoginScreenOpens() {
        Activity first = AppHarness.launch();

        assertTrue(first instanceof LoginActivity);
        // The phone field being visible shows that the login form itself is up, not only the
        // activity.
        assertEquals(View.VISIBLE, first.findViewById(R.id.etPhone).getVisibility());
        // first start: the privacy consent is asked for over the login screen
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withTokenMainOpensWithItsTabsAndHomeShowsTheCards() {
        // Each test uses a different number because the class-wide server keeps the users that
        // earlier tests added.
        String mobile = "13800000001";
        server.addUser(mobile, "张三", "示例公司");
        server.addCard(mobile, "家庭医生年卡", "3", "YIAN", 3);
        server.addCard(mobile, "视频问诊次卡", "1", "HEHUAN", 1);
        AppHarness.storeToken(server.issueToken(mobile));

        Activity first = AppHarness.launch();

        assertTrue(first instanceof MainActivity);
        // The four titles are read from each tab's custom view by tabTitles, in tab order.
        assertEquals(List.of("首页", "商城", "设备", "我的"), tabTitles(first));
        RecyclerView inService = first.findViewById(R.id.rvInServices);
        RecyclerView waitActive = first.findViewById(R.id.rvWaitActives);
        // The cards come from the server asynchronously, so the test waits for one row in each
        // list, the first card in service and the second waiting for activation.
        AppHarness.waitUntil("the home cards", () -> inService.getAdapter().getItemCount() == 1
                && waitActive.getAdapter().getItemCount() == 1);
        // A second wait is needed because rows are laid out after the adapter count changes, and
        // visibleTexts only sees laid-out, visible children.
        AppHarness.waitUntil("the cards drawn", () -> AppHarness.visibleTexts(inService).contains("家庭医生年卡")
                && AppHarness.visibleTexts(waitActive).contains("视频问诊次卡"));
    }

    @Test
    public void onTheTabletMainHasOnlyHomeAndMine() {
        // The model is set before launch so it is already in place when Main builds its tabs.
        ShadowBuild.setModel("rk3588");
        String mobile = "13800000002";
        server.addUser(mobile, "李四", "示例公司");
        AppHarness.storeToken(server.issueToken(mobile));

        Activity first = AppHarness.launch();

        assertTrue(first instanceof MainActivity);
        assertEquals(List.of("首页", "我的"), tabTitles(first));
    }

    @Test
    public void withTokenTheSdkSetsItsClockByItsBackendStandIn() {
        String mobile = "13800000003";
        server.addUser(mobile, "王五", "示例公司");
        AppHarness.storeToken(server.issueToken(mobile));
        // The SDK server's clock runs 10 minutes (600000 ms) ahead, and the test waits for the
        // app's time difference to land within 5 s of that.
        AppHarness.sdkServer.clockOffsetMs = 10 * 60 * 1000;
        // Without this reset, a value left by an earlier test could already meet the wait below.
        DebugFlags.timeDiff = 0; // as in a new process

        AppHarness.launch();

        AppHarness.waitUntil("the SDK's server time", () -> Math.abs(DebugFlags.timeDiff - 10 * 60 * 1000) < 5_000);
    }

    private static List<String> tabTitles(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.layout_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            // Takes the first visible text of each tab's custom view; this throws if a tab shows
            // no text.
            titles.add(AppHarness.visibleTexts(custom).get(0));
        }
        return titles;
    }
}
