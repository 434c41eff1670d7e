/*
 * Keeps one TXCloudVideoView per remote user id in views and decides which frame holds each view.
 * The main user goes into remoteFrame, a family member into familyFrame, and others into a
 * vertical strip in the container's top-end corner. The local camera goes into selfFrame. Views
 * are made on first request by viewOf and moved by attach and detach, since a view has only one
 * parent at a time. Showing a user starts TRTCCloud's big-stream rendering into that user's view,
 * and remove or resetLayout stop it. setVideoFrames and setContainer must run before the frames
 * are used; a null frame leaves a shown view detached.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.log.Logger;
import app.user.UserSession;
import app.video.call.VideoLayout;

import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The video views of a call: the main (large) view in the remote frame, the local preview in the
 * self frame, a family member in the family frame, and the others as small views in the
 * container. Each view is tagged with its user id; TRTCCloud renders the user into it.
 */
public class TRender implements VideoLayout {
    public final Context context;
    /**
     * Asked only which camera is active; a null controller means the front camera.
     */
    public TRTC controller;
    public FrameLayout remoteFrame;
    public FrameLayout selfFrame;
    public FrameLayout familyFrame;
    public VideoContainerView container;
    public LinearLayout subLayout;
    public TXCloudVideoView localView;
    /**
     * Insertion-ordered map from remote user id to view; the local preview is kept apart in
     * localView.
     */
    public final Map<String, TXCloudVideoView> views = new LinkedHashMap<>();
    /**
     * At most one main user; addSubView and removeSubView skip this id, so it never also shows as
     * a small view.
     */
    public String mainUser;
    public String familyUser;
    public boolean audioMode;

    public TRender(Context context) {
        this.context = context;
    }

    public void setController(TRTC controller) {
        this.controller = controller;
    }

    public final TRTCCloud cloud() {
        // Gets the engine's shared instance on each call rather than holding it.
        return TRTCCloud.sharedInstance(context);
    }

    @Override
    public void setVideoFrames(FrameLayout remoteVideo, FrameLayout selfVideo, FrameLayout familyVideo) {
        remoteFrame = remoteVideo;
        selfFrame = selfVideo;
        familyFrame = familyVideo;
    }

    @Override
    public void setContainer(VideoContainerView videoContainer) {
        container = videoContainer;
        // The strip is built once; a later container does not get a new one.
        if (container != null && subLayout == null) {
            subLayout = new LinearLayout(context);
            subLayout.setOrientation(LinearLayout.VERTICAL);
            container.addView(subLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        }
    }

    /**
     * The camera preview, front camera unless the engine has switched to the back one.
     */
    public void startLocalPreview() {
        // Without a self frame there is nowhere to place the preview, so the camera does not
        // start.
        if (selfFrame == null) return;
        if (localView == null) {
            localView = new TXCloudVideoView(context);
            localView.setTag(UserSession.getUserId(context));
        }
        attach(selfFrame, localView);
        // In audio mode the preview is attached but hidden.
        localView.setVisibility(audioMode ? View.GONE : View.VISIBLE);
        boolean front = controller == null || controller.isFrontCamera();
        cloud().startLocalPreview(front, localView);
    }

    public final TXCloudVideoView viewOf(String userId) {
        // One view per user id, made on first request; later calls return the same view wherever
        // it is placed.
        TXCloudVideoView view = views.get(userId);
        if (view == null) {
            view = new TXCloudVideoView(context);
            view.setTag(userId);
            views.put(userId, view);
        }
        return view;
    }

    public final void attach(ViewGroup parent, View view) {
        // Re-adding a view to its own parent is skipped, and a view in another parent is removed
        // first, since a view can belong to only one parent.
        if (view.getParent() == parent) return;
        detach(view);
        if (parent != null) parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public final void render(String userId, TXCloudVideoView view) {
        cloud().startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
    }

    public void showMainView(String userId) {
        // An empty or null id leaves the current main user as it is.
        if (TextUtils.isEmpty(userId)) return;
        mainUser = userId;
        TXCloudVideoView view = viewOf(userId);
        attach(remoteFrame, view);
        render(userId, view);
    }

    public void removeMainView(String userId) {
        // Only removes when the id is the current main user; any other id is ignored.
        if (!TextUtils.equals(userId, mainUser)) return;
        mainUser = null;
        remove(userId);
    }

    /**
     * A small view in the container; doctor is 1 for a doctor, -1 for anyone else.
     */
    public void addSubView(String userId, int doctor) {
        // The main user keeps the large view and gets no small one.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, mainUser)) return;
        TXCloudVideoView view = viewOf(userId);
        if (subLayout != null && view.getParent() != subLayout) {
            detach(view);
            // Small views are 120dp wide and 4/3 as tall: 240 by 320 px at density 2.
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            subLayout.addView(view, new LinearLayout.LayoutParams(size, size * 4 / 3));
        }
        // Renders even when there is no strip yet, in which case the view exists but sits in no
        // layout.
        render(userId, view);
    }

    public void addUserView(String userId, int doctor) {
        addSubView(userId, doctor);
    }

    public void removeSubView(String userId) {
        if (TextUtils.equals(userId, mainUser)) return;
        remove(userId);
    }

    public final void remove(String userId) {
        // Removing a user with no view still stops the stream; detach does nothing with null.
        TXCloudVideoView view = views.remove(userId);
        cloud().stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        detach(view);
        if (TextUtils.equals(userId, familyUser)) familyUser = null;
    }

    /**
     * A family member shown in the family frame, or as a small view without one.
     */
    public void setRemoteUser(String userId, int doctor) {
        // Without a family frame the user is handled like any other small view and familyUser
        // stays unset.
        if (familyFrame == null) {
            addSubView(userId, doctor);
            return;
        }
        familyUser = userId;
        TXCloudVideoView view = viewOf(userId);
        attach(familyFrame, view);
        render(userId, view);
    }

    public void setVideoAvailable(String userId, boolean available) {
        TXCloudVideoView view = views.get(userId);
        // INVISIBLE keeps the view's space in the layout while the user's video is off.
        if (view != null) view.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
    }

    public void onFirstFrame() {
    }

    /**
     * Marks the small view of the loudest user; null marks none.
     */
    public void highlightSpeaker(String userId) {
        for (Map.Entry<String, TXCloudVideoView> entry : views.entrySet()) {
            // Every view's selected state is updated, so the previous speaker is cleared; an id
            // with no view selects none.
            entry.getValue().setSelected(TextUtils.equals(entry.getKey(), userId));
        }
    }

    /**
     * Audio only hides every video view.
     */
    public void setAudioMode(boolean audio) {
        audioMode = audio;
        // The flag is kept so a preview started later in startLocalPreview is hidden too.
        setVideoVisible(!audio);
    }

    /**
     * After the whiteboard the doctor's view goes back to the main frame.
     */
    public void onConferenceEnd(String doctor) {
        // Ignored when the doctor has no view or is shown as the family member.
        if (views.containsKey(doctor) && !TextUtils.equals(doctor, familyUser)) showMainView(doctor);
    }

    /**
     * The user's view, taken out of the call screen so another window can hold it.
     */
    public View findUserView(String userId) {
        TXCloudVideoView view = views.get(userId);
        // Leaves the view in the map, so showMainView can reattach the same view later.
        detach(view);
        return view;
    }

    public void reset() {
        resetLayout();
    }

    public void showUser(String userId) {
        showMainView(userId);
    }

    @Override
    public void resetLayout() {
        // Stops every remote stream before the views are dropped.
        for (String userId : views.keySet()) {
            cloud().stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
        for (TXCloudVideoView view : views.values()) detach(view);
        views.clear();
        mainUser = null;
        familyUser = null;
        // The local view is detached but kept, so the next startLocalPreview reuses it.
        if (localView != null) {
            cloud().stopLocalPreview();
            detach(localView);
        }
    }

    @Override
    public void setNickname(String nickname) {
    }

    @Override
    public void setVideoVisible(boolean visible) {
        // GONE frees the views' space, unlike setVideoAvailable, which uses INVISIBLE.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (localView != null) localView.setVisibility(visibility);
        for (TXCloudVideoView view : views.values()) view.setVisibility(visibility);
    }

    @Override
    public void setHint(String hint) {
        Logger.d("render hint:" + hint);
    }

    @Override
    public View findViewByTag(String name) {
        // Looks up remote views only; the local preview is not in the map.
        return views.get(name);
    }
}
