/*
 * Central static hub for call events: call-handling code calls the notify methods, which forward
 * to whichever CallStateListener, InviteStateListener, CleanupListener and CompletionListener are
 * stored in static fields. Cancel, fail and finish first mark the shared CallState stopped, then
 * notify. notifyFinish also drops the call listener, so later events reach nobody until
 * setListener is called again. The class also builds invite paths, reports the share, and offers
 * the invite through ShareManager.
 */
package app.call.engine;

import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.share.MemberShareNetDC;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.call.state.CallState;
import app.config.SdkConfig;
import app.log.Logger;
import app.share.ShareManager;
import app.user.UserSession;

/**
 * 视频呼叫通知
 */
public class VideoNotification {
    /**
     * The one call listener; replaced by setListener and nulled by clearListeners and
     * notifyFinish, while the notify methods read it without locking.
     */
    public static CallStateListener listener;
    /**
     * Run near the end of notifyFinish, before the error listener; cleared by clearListeners.
     */
    public static CleanupListener cleanupListener;
    /**
     * Target of notifyInviteStart and notifyInviteStop; cleared by clearListeners.
     */
    public static InviteStateListener inviteListener;
    /**
     * Gets the cause and code from notifyFinish; clearListeners leaves it set, so it lasts until
     * setErrorListener replaces it.
     */
    public static CompletionListener errorListener;

    /**
     * Returns the order title resource when isOrder is true, otherwise the plain one; shareInvite
     * formats either with the user name.
     */
    public static int getInviteTitleRes(boolean isOrder) {
        return isOrder ? R.string.hp_invite_expert_video_mini_title
                : R.string.hp_invite_video_mini_title;
    }

    /**
     * Shares only when ShareManager reports mini-program sharing available; otherwise nothing
     * happens.
     */
    public static void shareMiniProgram(Context context, String title, String path, String icon) {
        if (ShareManager.getInstance(context).isMiniShareAvailable()) {
            String shareUrl = null;
            try {
                // Each value is URL-encoded so its own ? and & stay inside one parameter: a path
                // like /pages/index/index?invite=1 becomes %2Fpages%2Findex%2Findex%3Finvite%3D1.
                // If encoding throws, shareUrl stays null and is still passed on.
                shareUrl = String.format("pages/navi/navi?shareTitle=%s&sharePath=%s&shareImage=%s",
                        URLEncoder.encode(title, "UTF-8"),
                        URLEncoder.encode(path, "UTF-8"),
                        URLEncoder.encode(icon, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ShareManager.getInstance(context).shareInviteToMiniProgram(shareUrl);
        }
    }

    /**
     * Builds the invite path, reports the share, then offers it through Wx sharing and the mini
     * program, each only if available. Both path forms put docImg in the userToken parameter, an
     * empty string when docImg is null, then callId as orderId and docId as doctorId.
     */
    public static void shareInvite(Context context, String callId, String docImg, String docId, boolean isOrder) {
        String path;
        if (isOrder) {
            // Order invites use invite=3, send the user token as inviter and append the current
            // time as _ts, so each generated path differs.
            String tmp = String.format("/pages/index/index?invite=3&userToken=%s" +
                            "&orderId=%s&doctorId=%s&inviter=%s&sdkProductId=%s&_ts=%s",
                    docImg == null ? "" : docImg,
                    callId, docId, UserSession.getUserToken(context), SdkConfig.getSdkProductId(), System.currentTimeMillis());
            path = tmp;
        } else {
            // Non-order invites use invite=1 and send the user id as caller and the user token as
            // callerUserToken, with no timestamp.
            path = String.format("/pages/index/index?invite=1&userToken=%s" +
                            "&orderId=%s&doctorId=%s&caller=%s&callerUserToken=%s&sdkProductId=%s",
                    docImg == null ? "" : docImg, callId, docId, UserSession.getUserId(context),
                    UserSession.getUserToken(context), SdkConfig.getSdkProductId());
        }
        // Runs before and regardless of any share target being available, passing the current time
        // in millis as a string.
        new MemberShareNetDC(context).memberShareNet("视频医生:视频中邀请家人", path,
                String.valueOf(System.currentTimeMillis()), null);

        // The Wx share and the mini-program share use the same formatted title, path and image,
        // and both run when both are available.
        if (ShareManager.getInstance(context).isWxShareAvailable()) {
            ShareManager.getInstance(context)
                    .shareInviteToWx(String.format(context.getString(getInviteTitleRes(isOrder)),
                                    UserSession.getUserName(context)),
                            path, "https://imgs.sdk-api.example/icon/wmp/share-image5.png");
        }
        shareMiniProgram(context, String.format(context.getString(getInviteTitleRes(isOrder)),
                UserSession.getUserName(context)), path, "https://imgs.sdk-api.example/icon/wmp/share-image5.png");
    }

    /**
     * Locks on the class, the same monitor that the static synchronized clearListeners holds.
     */
    public static void setListener(CallStateListener l) {
        synchronized (VideoNotification.class) {
            listener = l;
        }
    }

    public static void setErrorListener(CompletionListener completionListener) {
        synchronized (VideoNotification.class) {
            errorListener = completionListener;
        }
    }

    /**
     * Shares the class lock with setListener and setErrorListener; errorListener is left in place.
     */
    public static synchronized void clearListeners() {
        try {
            listener = null;
            inviteListener = null;
            cleanupListener = null;
        } catch (Exception e) {
            Logger.d("HHVideoNotification clear error:" + e.getMessage());
        }
    }

    public static void notifyInvite() {
        if (listener != null) listener.onInvite();
    }

    /**
     * Marks the call stopped before the listener hears of it, so the listener already sees the
     * stopped state.
     */
    public static void notifyCancel() {
        CallState.getInstance().markStopped();
        if (listener != null) listener.onCancel();
    }

    public static void notifyBusy() {
        if (listener != null) listener.onBusy();
    }

    public static void notifyAnswered() {
        if (listener != null) listener.onAnswered();
    }

    /**
     * The long cause is narrowed to int, keeping only its low 32 bits: 4294967297L arrives as 1.
     * Exceptions from marking or from the listener are logged, not thrown.
     */
    public static void notifyFail(long cause) {
        try {
            CallState.getInstance().markStopped();
            if (listener != null) listener.onFailed((int) cause);
        } catch (Exception e) {
            Logger.d("onFail error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Order: mark stopped, tell the call listener, drop it so later notify calls are ignored, run
     * cleanup, then pass cause and code to errorListener. Unlike notifyFail, an exception here
     * propagates and skips the remaining steps.
     */
    public static void notifyFinish(String cause, int code) {
        CallState.getInstance().markStopped();
        if (listener != null) listener.onFinish();
        listener = null;
        if (cleanupListener != null) cleanupListener.onCleanup();
        if (errorListener != null) errorListener.onResult(cause, code);
    }

    public static void notifyRinging() {
        if (listener != null) listener.onRinging();
    }

    public static void notifyInviteStart() {
        if (inviteListener != null) inviteListener.onInviteStart();
    }

    public static void notifyInviteStop() {
        if (inviteListener != null) inviteListener.onInviteStop();
    }

    /**
     * Only a CallNotifyListener receives this; a plain CallStateListener or a null listener fails
     * instanceof and is skipped.
     */
    public static void notifyCallInfo(HHCallInfo info) {
        if (listener instanceof CallNotifyListener) {
            ((CallNotifyListener) listener).onCallInfoReceived(info);
        }
    }

    public static void notifyAccepted() {
        if (listener instanceof CallNotifyListener) {
            ((CallNotifyListener) listener).onCallAccepted();
        }
    }

    public static void notifyMessage(String data) {
        if (listener instanceof CallNotifyListener) {
            ((CallNotifyListener) listener).onMessageReceived(data);
        }
    }

    /**
     * Any CallStateListener receives this through onMessage, unlike notifyMessage, which needs
     * CallNotifyListener; listener exceptions are logged.
     */
    public static void notifyMessageFromSdk(String msg) {
        try {
            if (listener != null) listener.onMessage(msg);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }
}
