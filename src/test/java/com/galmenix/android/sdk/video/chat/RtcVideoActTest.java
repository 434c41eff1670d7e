/*
 * Robolectric tests of the video call screen, built on CallTestBase, which provides the scripted
 * doctor, the fake server and cloud(). Each test places a call with HHDoctor.call from a blank
 * host activity, with Listener recording every host callback into heard. The tests then drive the
 * screen through answering, a busy doctor, the in-call controls, hang-up and rating, the floating
 * window when leaving, the TV QR code and a whiteboard conference. The call runs asynchronously,
 * so steps wait with await or idle the main looper before checking.
 */
package com.galmenix.android.sdk.video.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import app.call.engine.CallNotifyListener;
import app.config.SdkConfig;
import com.galmenix.android.sdk.CallTestBase;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.comment.RatingDialog;
import com.galmenix.android.sdk.module.video.widget.calling.DoctorCallView;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHBaseRatingBar;
import com.galmenix.android.sdk.video.floating.FloatingViewService;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RtcVideoActTest extends CallTestBase {
    /**
     * A thread-safe list, so the test thread can read it inside await while callbacks add to it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /** The host calls a doctor the way the app does, from an activity; the call screen opens. */
    private RtcVideoAct callDoctor() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HHDoctor.call(host, new Listener());
        // The call screen starts only after asynchronous setup, so the test waits for the host's
        // started activity before taking it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return next(host, RtcVideoAct.class);
    }

    /**
     * Relies on the doctor answering on its own. The calling view goes away after the answer; the
     * first test turns autoAnswer off to see the ringing state.
     */
    private RtcVideoAct connected() throws Exception {
        RtcVideoAct act = callDoctor();
        await(() -> act.callingView.getVisibility() == View.GONE);
        return act;
    }

    /**
     * Idling the main looper runs the work posted by the click before the caller checks the
     * result.
     */
    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCallingScreenShowsTheDoctorAndTheChatFollowsTheAnswer() throws Exception {
        // With autoAnswer off, the calling view stays up until doctor.answer() is called.
        doctor.autoAnswer = false;
        RtcVideoAct act = callDoctor();

        DoctorCallView calling = (DoctorCallView) act.callingView.getChildAt(0);
        assertEquals("王医生", calling.getDoctorName().getText().toString());
        // The doctor's years in practice (10) and praise rate (98%) are expected to be formatted
        // into one line.
        assertEquals("从业10年 | 好评率98%", calling.getRateView().getText().toString());
        // The test waits until the doctor has received the call, so the answer is not sent before
        // the invite.
        await(() -> doctor.received.contains("call"));
        assertEquals(View.VISIBLE, act.callingView.getVisibility());

        doctor.answer();

        await(() -> act.callingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, act.callingView.getVisibility());
        TXCloudVideoView remote = (TXCloudVideoView) act.chatView.getRemoteParent().getChildAt(0);
        // The remote video view is expected to play the stream named by the doctor's uuid as text.
        assertEquals(String.valueOf(doctor.uuid), remote.getStream());
        assertEquals(View.VISIBLE, act.findViewById(R.id.hh_chat_hangup).getVisibility());
        assertTrue(heard.contains("answered"));
    }

    @Test
    public void aCallWithNoFreeDoctorFailsToTheHostAndOpensNoScreen() throws Exception {
        // The doctor is set to an order id other than this call's. The call is expected to fail to
        // the host with a busy toast and no screen.
        doctor.orderId = "busy-elsewhere";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        HHDoctor.call(host, new Listener());

        await(() -> heard.contains("failed"));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("医生繁忙，请稍后重新呼叫", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theControlsSwitchTheCameraTorchCameraAndAudio() throws Exception {
        RtcVideoAct act = connected();

        // After each control, the test checks the cloud's state: the camera switches away from the
        // front, the torch turns on, and closing the camera removes the local view and relabels
        // the button. Audio mode mutes local video and sends SWITCH_TO_AUDIO to the room.
        click(act, R.id.hh_chat_switch_camera);
        assertFalse(cloud().getDeviceManager().isFrontCamera());
        click(act, R.id.flash_layout);
        assertTrue(cloud().getDeviceManager().isCameraTorchOn());
        click(act, R.id.hh_chat_close_camera);
        assertNull(cloud().getLocalView());
        assertEquals("打开摄像头", ((TextView) act.findViewById(R.id.hh_chat_close_camera)).getText().toString());
        click(act, R.id.hh_chat_audio_mode);
        assertTrue(cloud().isLocalVideoMuted());
        assertTrue(doctor.room.commands.contains("SWITCH_TO_AUDIO"));
    }

    @Test
    public void hangUpEndsTheCallTellsTheHostAndOffersTheRating() throws Exception {
        RtcVideoAct act = connected();
        // The order id is read before hanging up so the server's order can be found afterwards.
        String orderId = act.presenter.getOrderId();

        click(act, R.id.hh_chat_hangup);

        await(() -> heard.contains("finish"));
        assertNull(cloud().getRoomId());
        // Once the server order reaches hangup, the rating dialog should be showing and the screen
        // not yet finishing.
        await(() -> "hangup".equals(server.calls.orders.get(orderId).get("status")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(act.isFinishing());
    }

    @Test
    public void theRatingSendsTheStarsAndTagsThenTheScreenCloses() throws Exception {
        RtcVideoAct act = connected();
        String orderId = act.presenter.getOrderId();
        click(act, R.id.hh_chat_hangup);
        await(() -> ShadowDialog.getLatestDialog() instanceof RatingDialog);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        // The rating contents load asynchronously, and the tag list depends on them.
        await(() -> dialog.ratingView.rateContents != null);

        HHBaseRatingBar bar = dialog.findViewById(R.id.ratingbar);
        // x is the centre of the fifth star. A down and an up 80 ms apart at the same point make a
        // tap that sets 5 stars.
        float x = (bar.getStar(5).getLeft() + bar.getStar(5).getRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, x, 10, 0));
        RecyclerView tags = dialog.findViewById(R.id.recycler);
        // Idling lets the tag list lay out its rows so their view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Tags 0 and 2 are chosen. The content is expected to join their texts, each followed by a
        // comma, giving "医生很专业,态度很亲切,".
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(R.id.commit_btn).performClick();

        await(() -> !server.calls.ratings.isEmpty());
        assertEquals(orderId, server.calls.ratings.get(0).get("orderId"));
        assertEquals(5, server.calls.ratings.get(0).get("rating"));
        assertEquals("医生很专业,态度很亲切,", server.calls.ratings.get(0).get("content"));
        await(() -> dialog.resultView.getVisibility() == View.VISIBLE);
        // Advancing the main looper 3 seconds runs the delayed close that follows the result view,
        // which dismisses the dialog and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        assertTrue(act.isFinishing());
    }

    @Test
    public void leavingTheScreenDuringTheChatShowsTheDoctorInAFloatingWindow_aTapBringsTheScreenBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HHDoctor.call(host, new Listener());
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The screen is built through an ActivityController rather than next, so the test can
        // drive pause, stop and start itself.
        ActivityController<RtcVideoAct> screen = Robolectric.buildActivity(RtcVideoAct.class, shadowOf(host).getNextStartedActivity()).setup();
        await(() -> screen.get().callingView.getVisibility() == View.GONE);

        // Stopping during the chat is expected to start FloatingViewService.
        screen.pause().stop();

        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), started.getComponent().getClassName());
        // The service is built from the recorded intent and started with flags 0 and startId 1.
        FloatingViewService floating = Robolectric.buildService(FloatingViewService.class, started).create().startCommand(0, 1).get();
        assertEquals(String.valueOf(doctor.uuid), floating.videoView.getStream());
        floating.videoView.performClick();
        Intent back = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(RtcVideoAct.class.getName(), back.getComponent().getClassName());
        // REORDER_TO_FRONT brings the existing call screen back instead of starting a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        // Starting the screen again is expected to stop the floating service.
        screen.start();
        assertEquals(FloatingViewService.class.getName(), shadowOf((Application) context).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void onATvTheChatShowsTheUploadQrCode() throws Exception {
        // deviceType is static, so the finally block resets it and later tests run as a normal
        // device.
        SdkConfig.deviceType = DeviceType.TV;
        try {
            RtcVideoAct act = connected();

            View qr = act.findViewById(R.id.hh_chat_qr);
            await(() -> qr.getVisibility() == View.VISIBLE);
        } finally {
            SdkConfig.deviceType = DeviceType.NORMAL;
        }
    }

    @Test
    public void theDoctorsConferenceOpensTheWhiteboardAndItsEndClosesIt() throws Exception {
        RtcVideoAct act = connected();
        Map<String, Object> conference = new HashMap<>();
        // The groupId is expected to show up as classId in the whiteboard URL.
        conference.put("conferenceType", 1);
        conference.put("groupId", "class-7");

        doctor.send("conference_begin", conference);

        await(() -> act.alertWindow.isWindowShowing());
        String url = shadowOf(act.alertWindow.webWindow.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/wmp/trtc/whiteboard?") && url.contains("classId=class-7"));
        // After the conference ends, the window closes and the doctor's stream stays in the main
        // remote view.
        doctor.send("conference_end", null);
        await(() -> !act.alertWindow.isWindowShowing());
        TXCloudVideoView main = (TXCloudVideoView) act.chatView.getRemoteParent().getChildAt(0);
        assertEquals(String.valueOf(doctor.uuid), main.getStream());
    }

    /**
     * Records each host callback in heard as a word. Callbacks that carry a doctor name or message
     * text add it after a prefix.
     */
    private class Listener implements CallNotifyListener {
        @Override
        public void onCallInfoReceived(HHCallInfo callInfo) {
            heard.add("info:" + callInfo.doctorName);
        }

        @Override
        public void onCallAccepted() {
            heard.add("accepted");
        }

        @Override
        public void onMessageReceived(String msg) {
            heard.add("message");
        }

        @Override
        public void onInvite() {
            heard.add("invite");
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onAnswered() {
            heard.add("answered");
        }

        @Override
        public void onRinging() {
            heard.add("ringing");
        }

        @Override
        public void onFailed(int code) {
            heard.add("failed");
        }

        @Override
        public void onBusy() {
            heard.add("busy");
        }

        @Override
        public void onFinish() {
            heard.add("finish");
        }

        @Override
        public void onMessage(String msg) {
            heard.add("message:" + msg);
        }
    }
}
