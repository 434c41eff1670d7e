package com.galmenix.android.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Before;

import app.call.engine.VideoNotification;
import app.call.multi.MultiCallManager;
import app.call.state.CallState;
import app.rts.ui.RtsInvitePresenter;
import app.sdk.session.MessageRouter;
import app.sdk.session.TimInitializer;
import app.util.WebViewHelper;

import com.galmenix.android.sdk.module.rts.RTSWeb;
import com.galmenix.stub.StandInDoctor;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TrtcBus;

/**
 * The call tests start like the SDK screens' ones, with the process-wide call state of an earlier
 * test cleared first, camera and microphone granted, and one doctor on duty.
 */
public abstract class CallTestBase extends SdkTestBase {
    protected StandInDoctor doctor;

    @Before
    @Override
    public void startSdk() throws Exception {
        TrtcBus.reset();
        CallState.getInstance().markStopped();
        if (TimInitializer.listener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(TimInitializer.listener);
        TimInitializer.listener = null;
        MessageRouter.instance = null;
        MultiCallManager.instance = null;
        RTSWeb.instance = null;
        RtsInvitePresenter.pendingInvite = null;
        VideoNotification.clearListeners();
        VideoNotification.errorListener = null;
        // an earlier test's last tap, on a clock that starts again for this one
        WebViewHelper.lastClickTime = 0;
        super.startSdk();
        Application app = (Application) context;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doctor = server.calls.addDoctor("王医生", "https://images.example/wang.png", "10", "98%");
    }

    protected static TRTCCloud cloud() {
        return TRTCCloud.sharedInstance(null);
    }
}
