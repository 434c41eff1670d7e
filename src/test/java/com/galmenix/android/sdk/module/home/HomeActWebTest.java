/*
 * Robolectric tests of the web home screen HomeActWeb, opened through HHDoctor.message from a
 * blank host activity. They cover the message-centre URL it loads, page calls made through the
 * HHJsBridge registered on its web view, and the call dialog that lists members and sends them to
 * the add, edit or face-check pages. They also cover saving the agreed protocol version, the
 * toolbar's user menu, and the more-functions grid built from product rights in the user map. Each
 * test sets up the fake server or user map before opening the screen, and waits with await for
 * results that arrive asynchronously.
 */
package com.galmenix.android.sdk.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.protocol.storage.ProtocolPreferences;
import app.video.CallDataFactory;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.bridge.HHJsBridge;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.home.right.MoreFuncDialog;
import com.galmenix.android.sdk.module.protocol.widget.ProtocolDialog;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.setting.SettingAct;
import com.galmenix.android.sdk.video.chat.RtcVideoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActWebTest extends SdkTestBase {

    /**
     * Starts a blank host activity, opens the message page through HHDoctor.message, and returns
     * the HomeActWeb the host started.
     */
    private HomeActWeb openHome() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HHDoctor.message(host);
        return next(host, HomeActWeb.class);
    }

    @Test
    public void messageOpensTheHomePageOnTheUsersMessageCentre() {
        HomeActWeb home = openHome();

        String url = shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl();
        // The prefix shows the page is served from the fake server's own address, and the query
        // carries the user's token.
        assertTrue(url, url.startsWith(server.url() + "/hhsdk/message.html?"));
        assertEquals("token-zhang", Uri.parse(url).getQueryParameter("userToken"));
    }

    @Test
    public void aPageCallThroughTheBridgeReachesThePresenter() {
        HomeActWeb home = openHome();
        // The bridge is read from the web view's JavaScript interfaces under the name "android".
        // The test calls its Java methods directly, with the JSON text a page would send.
        HHJsBridge bridge = (HHJsBridge) shadowOf(home.webView).getJavascriptInterface("android");

        // With needParam false, the URL is expected unchanged in the browser intent, together with
        // a true HH.PARAM.IGNORE extra.
        bridge.openUrl("{\"url\":\"" + server.url() + "/hhsdk/report.html\",\"needParam\":false}");

        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), browser.getComponent().getClassName());
        assertEquals(server.url() + "/hhsdk/report.html", browser.getStringExtra("URL"));
        assertTrue(browser.getBooleanExtra("HH.PARAM.IGNORE", false));
    }

    @Test
    public void aPageCallIsPlacedForThePatientOfItsUserTokenInItsScene() throws Exception {
        addMember("李四");
        // findMember returns the server's record for 李四, so its userToken and uuid can be compared
        // with the order placed later. One doctor is added so a call can be matched.
        Map<String, Object> member = server.findMember("token-zhang", "李四");
        server.calls.addDoctor("王医生", "https://images.example/wang.png", "10", "98%");
        HomeActWeb home = openHome();
        HHJsBridge bridge = (HHJsBridge) shadowOf(home.webView).getJavascriptInterface("android");

        // The call uses the member's token rather than the owner's. The order is expected to name
        // that member as the patient, with the scene as its service type.
        bridge.call("{\"userToken\":\"" + member.get("userToken") + "\",\"scene\":\"pediatrics\"}");

        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(RtcVideoAct.class.getName(), video.getComponent().getClassName());
        // The order id travels in the hh_video_data bundle under CallDataFactory.ORDER_ID and is
        // used to find the server's order record.
        Map<String, Object> order = server.calls.orders.get(video.getBundleExtra("hh_video_data").getString(CallDataFactory.ORDER_ID));
        assertEquals(member.get("uuid"), order.get("patientUuid"));
        assertEquals("pediatrics", order.get("serviceType"));
    }

    @Test
    public void theCallButtonListsTheOwnerAndTheMembers() throws Exception {
        addMember("李四");
        HomeActWeb home = openHome();

        home.findViewById(R.id.call_layout).performClick();

        // The dialog and its adapter both appear after asynchronous work started by the click, so
        // both are awaited.
        await(() -> home.callDialog != null && home.callDialog.memberRecycler.getAdapter() != null);
        // the owner, the member, and the row that adds a member
        assertEquals(3, home.callDialog.memberRecycler.getAdapter().getItemCount());
        // 1 owner + 1 member + 1 add row gives the 3 adapter rows. memberList holds only the
        // members, so 李四 is at index 0 there.
        assertEquals("李四", home.callDialog.members.memberList.get(0).name);
        assertEquals(View.VISIBLE, home.popBg.getVisibility());
    }

    @Test
    public void theAddRowOpensTheAddPage_aMemberWithoutDetailsIsSentToCompleteThem() throws Exception {
        addMember("李四");
        Map<String, Object> member = server.findMember("token-zhang", "李四");
        // Removing sex leaves the member without full details, which is expected to lead to the
        // prompt to complete them.
        member.remove("sex");
        HomeActWeb home = openHome();
        home.findViewById(R.id.call_layout).performClick();
        await(() -> home.callDialog != null && home.callDialog.members != null);
        // The agreement box is selected before any row is chosen, so the later choices run in the
        // agreed state.
        home.callDialog.protocolCheck.setSelected(true);

        // Row 2 is the add row (0 owner, 1 李四, 2 add), so it opens add.html.
        home.callDialog.onMemberSelected(2);
        assertEquals("/hhsdk/member/add.html", Uri.parse(shadowOf(home).getNextStartedActivity().getStringExtra("URL")).getPath());

        // Row 1 is 李四, who has no sex set. A framework AlertDialog asks first, and its positive
        // button opens edit.html with the member's uuid.
        home.callDialog.onMemberSelected(1);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Uri edit = Uri.parse(shadowOf(home).getNextStartedActivity().getStringExtra("URL"));
        assertEquals("/hhsdk/member/edit.html", edit.getPath());
        assertEquals(String.valueOf(member.get("uuid")), edit.getQueryParameter("uuid"));
    }

    @Test
    public void callingAMemberWhoseFaceMustBeCheckedOpensTheFaceCheck() throws Exception {
        server.config.put("isFaceOAuth", true);
        // The config is changed on the server and RemoteData's config is then cleared, so the
        // screen works from the changed isFaceOAuth value.
        RemoteData.clearConfig();
        addMember("李四");
        Map<String, Object> member = server.findMember("token-zhang", "李四");
        // The member gets a card type, a real name and a card number, so the member has the
        // identity details that the face-check path reads.
        member.put("cardType", 1);
        member.put("realName", "李四");
        member.put("cardInfo", "110101195001011234");
        // Camera and audio permissions are granted up front so no permission request stops the
        // flow before the face check.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActWeb home = openHome();
        home.findViewById(R.id.call_layout).performClick();
        await(() -> home.callDialog != null && home.callDialog.members != null);

        home.callDialog.protocolCheck.setSelected(true);
        home.callDialog.onMemberSelected(1);

        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), check.getComponent().getClassName());
        // The face-check browser intent is expected to carry the verify flag and, under
        // next.call.user, the HHUserPro of the chosen member.
        assertTrue(check.getBooleanExtra("hh.call.face.verify", false));
        assertEquals(member.get("uuid"), ((com.galmenix.android.sdk.module.account.HHUserPro)
                check.getSerializableExtra("next.call.user")).uuid);
    }

    @Test
    public void agreeingToTheAgreementSavesItsVersion() throws Exception {
        // The server offers protocol version "3". After agree is tapped, the same text is expected
        // in ProtocolPreferences.
        server.protocol.put("version", "3");
        openHome();
        await(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.agree).performClick();

        assertEquals("3", ProtocolPreferences.getProtocolVersion(context));
    }

    @Test
    public void theUserMenuOpensTheSettings() {
        HomeActWeb home = openHome();
        Toolbar toolbar = home.findViewById(R.id.toolbar);

        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.user, 0));

        assertEquals(SettingAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRightOfTheMoreFunctionsGridShowsItsIconAndOpensItsPage() throws Exception {
        // Image bytes are served from the fake server's files map, so the right's icon2 URL
        // resolves. NATIVE graphics mode lets them decode into a BitmapDrawable.
        server.files.put("record.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        Map<String, Object> right = new LinkedHashMap<>();
        right.put("title", "健康档案");
        right.put("serviceType", "health_record");
        right.put("icon2", server.url() + "/files/record.png");
        right.put("productRightStatus", "normal");
        // The right has status normal and a rule with isCall false. A tap is expected to open
        // forwardUrl with its serviceType as the type parameter and the owner's token as
        // realPatientUserToken.
        right.put("rule", "{\"isCall\":false}");
        right.put("forwardUrl", server.url() + "/hhsdk/record.html");
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productRightsList", Collections.singletonList(right));
        user.put("product", product);
        HomeActWeb home = openHome();
        // The grid's rights come from the loaded user info, so the test waits for it before
        // opening the grid.
        await(() -> home.presenter.userInfo != null);

        home.findViewById(R.id.hh_more_function).performClick();
        MoreFuncDialog grid = (MoreFuncDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = grid.recyclerView;
        // A RecyclerView creates view holders only once it is measured and laid out. A 1080 by
        // 1920 frame gives the first row a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hh_sdk_icon);
        // The icon loads asynchronously, so the test waits for the bitmap before tapping the row.
        await(() -> icon.getDrawable() instanceof BitmapDrawable);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Uri page = Uri.parse(shadowOf(home).getNextStartedActivity().getStringExtra("URL"));
        assertEquals("/hhsdk/record.html", page.getPath());
        assertEquals("health_record", page.getQueryParameter("type"));
        assertEquals("token-zhang", page.getQueryParameter("realPatientUserToken"));
    }
}
