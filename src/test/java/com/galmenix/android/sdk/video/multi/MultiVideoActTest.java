/*
 * Robolectric tests of the multi-party video call screen, MultiVideoAct, reached from two
 * directions: an IM invite from another user for an order the test server holds, and an outgoing
 * call from the home page with a family member listening in. Helpers build each situation in
 * order: liveOrderWithCaller puts the doctor and the caller into the order's room, invite sends
 * the call_invite message over ImBus, and joinInvite waits for the launched screen, builds it and
 * taps accept. callWithMember instead goes through the home page's call picker and its member
 * list. The tests then check the views held by the activity's RTC view manager, the hearer's state
 * text, photo uploads and the cleanup after hang-up.
 */
package com.galmenix.android.sdk.video.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.call.multi.MultiCallManager;
import app.call.starter.CallStarter;
import app.call.state.CallState;
import app.config.SdkConfig;
import com.galmenix.android.sdk.CallTestBase;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.medicRecord.MRecordInfo;
import com.galmenix.android.sdk.module.medicRecord.UploadList;
import com.galmenix.android.sdk.module.medicRecord.UploadListAct;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.tencent.imsdk.v2.ImBus;
import com.tencent.trtc.TrtcBus;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MultiVideoActTest extends CallTestBase {

    /** Waits with the clock running, for the invite's 200 ms launch check. */
    private static void awaitTimed(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10 s of wall time. Each round moves the main looper's clock on by 100
        // ms so that delayed posts run, then sleeps 10 ms so that work on other threads can
        // finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Application app() {
        return (Application) context;
    }

    /** 李四 called the doctor with 张三 (this app's user) to join: both are in the order's room. */
    private String liveOrderWithCaller(TrtcBus.RemoteUser caller, Map<String, Object> li) {
        // The order id doubles as the room id: the doctor and the caller both enter the room named
        // by it and publish audio and video, so the invite points at a call that is live.
        Map<String, Object> order = server.calls.openOrder(li, li, user, doctor);
        String orderId = (String) order.get("orderId");
        doctor.room.enterRoom(orderId);
        doctor.room.publishAudio(true);
        doctor.room.publishVideo(true);
        caller.enterRoom(orderId);
        caller.publishAudio(true);
        caller.publishVideo(true);
        return orderId;
    }

    private void invite(Map<String, Object> from, String orderId) {
        // The JSON is built by hand: orderId is quoted, while uuid is written unquoted, just as
        // the map value prints.
        String body = "{\"command\":\"call_invite\",\"orderId\":\"" + orderId + "\",\"uuid\":" + from.get("uuid") + "}";
        // Sent from the inviter's uuid to this app's user, as UTF-8 bytes.
        ImBus.send(String.valueOf(from.get("uuid")), String.valueOf(user.get("uuid")), body.getBytes(StandardCharsets.UTF_8));
    }

    private MultiVideoAct joinInvite(TrtcBus.RemoteUser caller, Map<String, Object> li) throws Exception {
        invite(li, liveOrderWithCaller(caller, li));
        // Peeking leaves the started intent in place, so the next line can take it.
        awaitTimed(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MultiVideoAct.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the accept button exists and takes clicks.
        MultiVideoAct act = Robolectric.buildActivity(MultiVideoAct.class, intent).setup().get();
        // the user looks at the screen before answering (taps within 500 ms of the last are dropped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(act, R.id.hh_calling_accept);
        // Joining counts as done once the view manager holds a view keyed by the caller's user id.
        await(() -> act.multiRtc.getViewManager().views.containsKey(caller.userId));
        return act;
    }

    @Test
    public void anInviteForALiveOrderOpensTheCallAndJoiningAddsTheHearersView() throws Exception {
        Map<String, Object> li = server.addUser("token-li", "李四", "13900000000");
        TrtcBus.RemoteUser caller = new TrtcBus.RemoteUser(String.valueOf(li.get("uuid")));

        MultiVideoAct act = joinInvite(caller, li);

        // The caller's view must be bound to the stream named by his own user id.
        assertEquals(caller.userId, act.multiRtc.getViewManager().views.get(caller.userId).getStream());
        assertEquals(String.valueOf(li.get("uuid")), String.valueOf(act.presenter.hearer.uuid));
        assertEquals("李四", act.presenter.getHearerName());
    }

    @Test
    public void anExpiredOrUnknownOrderIsRefused() throws Exception {
        Map<String, Object> li = server.addUser("token-li", "李四", "13900000000");
        String orderId = liveOrderWithCaller(new TrtcBus.RemoteUser(String.valueOf(li.get("uuid"))), li);
        // Moving createTime back by 2 * 60 * 1000 = 120000 ms turns this otherwise live order into
        // the expired case.
        server.calls.orders.get(orderId).put("createTime", System.currentTimeMillis() - 2 * 60 * 1000);

        // An order id the server does not hold: the unknown case.
        invite(li, "123456");
        // Waiting for the first check to end means the second invite is checked on its own.
        awaitTimed(() -> MultiCallManager.instance != null && MultiCallManager.instance.orderInfoDc != null
                && !MultiCallManager.instance.isChecking());
        invite(li, orderId);
        // This wait needs data from the lookup, which only the known order id can give, and also
        // needs the check to have finished.
        awaitTimed(() -> MultiCallManager.instance.orderInfoDc.mData != null && !MultiCallManager.instance.isChecking());

        // Neither invite may start a screen or leave the call state marked as started.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(CallState.getInstance().isStarted());
    }

    @Test
    public void theHearerLeavingShowsTheLeaveTipAndHisViewGoes() throws Exception {
        Map<String, Object> li = server.addUser("token-li", "李四", "13900000000");
        TrtcBus.RemoteUser caller = new TrtcBus.RemoteUser(String.valueOf(li.get("uuid")));
        MultiVideoAct act = joinInvite(caller, li);

        // The caller leaving the RTC room is what the screen treats as the hearer leaving.
        caller.exitRoom();

        await(() -> act.overHearerView.getStateText().equals("李四已离开"));
        assertEquals(View.VISIBLE, act.overHearerView.getVisibility());
        // One more second passes on the clock before the view is checked as gone, so its removal
        // is not expected at the same moment as the tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(act.multiRtc.getViewManager().views.containsKey(caller.userId));
        click(act, R.id.hh_chat_hangup);
        // Hang-up opens a dialog, and the views are checked only after it is dismissed and the
        // looper has run.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.multiRtc.getViewManager().views.isEmpty());
    }

    /**
     * 张三 calls the doctor from the home page with a family member listening in: the picker's
     * multi-call box, then the member's row (the host has multi-party calls on).
     */
    private MultiVideoAct callWithMember(List<String> invites) throws Exception {
        SdkConfig.enableMultiCall = true;
        addMember("李四");
        Map<String, Object> member = server.findMember("token-zhang", "李四");
        // isAccount is set on the server's copy of the member before the picker loads the member
        // list.
        member.put("isAccount", true);
        // Registers the member as an IM peer; each custom message sent to him is decoded from
        // UTF-8 and recorded in invites, which is why a thread-safe list is passed in.
        ImBus.addPeer(String.valueOf(member.get("uuid")), message -> invites.add(new String(message.customElem.data, StandardCharsets.UTF_8)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HHDoctor.message(host);
        HomeActWeb home = next(host, HomeActWeb.class);
        home.findViewById(R.id.call_layout).performClick();
        await(() -> home.callDialog != null && home.callDialog.members != null);
        View picker = home.callDialog.getContentView();
        picker.findViewById(R.id.check_protocol).performClick();
        picker.findViewById(R.id.multi_layout).performClick();
        RecyclerView rows = home.callDialog.memberRecycler;
        // RecyclerView creates no view holders until it has been measured and laid out. A
        // 1080x1920 pass makes row 1 exist for findViewHolderForAdapterPosition.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        // Position 1 is taken to be the added member's row.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The call screen is started from the home activity, so it is that activity's shadow that
        // is polled.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, MultiVideoAct.class);
    }

    @Test
    public void invitingAFamilyMemberSendsTheInviteAndShowsItPending() throws Exception {
        // The doctor does not pick up, so the screen stays on the member's pending state.
        doctor.autoAnswer = false;
        List<String> invites = new CopyOnWriteArrayList<>();

        MultiVideoAct act = callWithMember(invites);

        await(() -> !invites.isEmpty());
        // The invite must carry the same order id the presenter holds. The raw message is used as
        // the failure text.
        assertTrue(invites.get(0), invites.get(0).contains("\"command\":\"call_invite\"")
                && invites.get(0).contains("\"orderId\":\"" + act.presenter.getOrderId() + "\""));
        assertEquals(View.VISIBLE, act.overHearerView.getVisibility());
        assertEquals("正在等待对方接听…", act.overHearerView.getStateText());
    }

    @Test
    public void aSecondCallIsAllowedAfterAFailedOne() throws Exception {
        // While the doctor holds another order id, the first start is expected to end without
        // opening a screen.
        doctor.orderId = "busy-elsewhere";
        HHOverHearer hearer = new HHOverHearer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallStarter.startCallWithHearer(host, CallType.all, hearer);
        // Once the call state is no longer started, the failed attempt has been cleared, and only
        // then is the second start made.
        await(() -> !CallState.getInstance().isStarted());
        assertNull(shadowOf(host).getNextStartedActivity());

        // With the doctor's order cleared, the same hearer's second start must open the call
        // screen.
        doctor.orderId = null;
        CallStarter.startCallWithHearer(host, CallType.all, hearer);

        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(MultiVideoAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photosTakenOrPickedDuringTheCallUploadAndAppearInTheUploadsList() throws Exception {
        MultiVideoAct act = callWithMember(new CopyOnWriteArrayList<>());
        // In-call buttons are used only once the calling view has been hidden.
        await(() -> act.callingView.getVisibility() == View.GONE);

        click(act, R.id.hh_chat_photo);
        // A taken photo counts only when it is in the record and its url has been set.
        await(() -> act.uploadManager != null && act.uploadManager.getRecord().getPhotos().size() == 1
                && act.uploadManager.getRecord().getPhotos().get(0).url != null);
        click(act, R.id.hh_chat_upload);
        // Upload asks for a picture through startActivityForResult. The test answers with a 3-byte
        // file from the cache dir as the picked image.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        File picked = new File(act.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> act.uploadManager.getRecord().getPhotos().size() == 2
                && act.uploadManager.getRecord().getPhotos().get(1).url != null);
        click(act, R.id.hh_chat_record);

        Intent list = shadowOf(act).getNextStartedActivity();
        assertEquals(UploadListAct.class.getName(), list.getComponent().getClassName());
        // The list screen gets the photos as a serialized UploadList in the images extra. Both
        // photos must be shown, and the server must have received two files.
        List<MRecordInfo.Photo> shown = ((UploadList) list.getSerializableExtra("images")).getList();
        assertEquals(2, shown.size());
        assertEquals(2, server.files.size());
        // The picked photo's url must end with its s3key.
        assertTrue(shown.get(1).url.endsWith(shown.get(1).s3key));
    }

    @Test
    public void hangUpLeavesTheRoomAndReleasesTheViews() throws Exception {
        MultiVideoAct act = callWithMember(new CopyOnWriteArrayList<>());
        await(() -> act.callingView.getVisibility() == View.GONE);

        click(act, R.id.hh_chat_hangup);
        // Leaving the room shows as the cloud's room id turning null, and the hang-up dialog must
        // be showing as well.
        await(() -> cloud().getRoomId() == null && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(act.isFinishing());
        // After the dialog closes, no remote view, no local view and no managed view may be left.
        assertTrue(cloud().getRemoteViews().isEmpty());
        assertNull(cloud().getLocalView());
        assertTrue(act.multiRtc.getViewManager().views.isEmpty());
    }
}
