/*
 * Robolectric tests that send custom JSON messages from the doctor to the user through ImBus and
 * check how MessageRouter handles them. The doctor, user, context and await come from the base
 * class. One test checks that the router's listener receives the parsed command, order id and
 * uuid. The other checks that a call command starts the video activity, with the order id in its
 * bundle and the doctor's call view shown.
 */
package app.sdk.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.video.CallDataFactory;
import com.galmenix.android.sdk.CallTestBase;
import com.galmenix.android.sdk.module.video.widget.calling.DoctorCallView;
import com.galmenix.android.sdk.video.chat.RtcVideoAct;
import com.tencent.imsdk.v2.ImBus;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MessageRouterTest extends CallTestBase {

    private void sendToUser(String json) {
        // The JSON is sent as UTF-8 bytes so any non-ASCII text keeps its encoding, and both uuids
        // are passed as strings.
        ImBus.send(String.valueOf(doctor.uuid), String.valueOf(user.get("uuid")), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aCustomImMessageReachesTheRoutersListener() throws Exception {
        // A copy-on-write list lets the listener add entries from another thread while the test
        // reads them.
        List<String> heard = new CopyOnWriteArrayList<>();
        MessageRouter.getInstance(context).setListener((body, json) -> heard.add(body.command + ":" + body.orderId + ":" + body.uuid));

        sendToUser("{\"command\":\"waitUserInfo\",\"orderId\":\"o-1\",\"uuid\":" + doctor.uuid + "}");

        // Delivery is not assumed to be synchronous, so the test waits for the listener's side
        // effect before asserting.
        await(() -> !heard.isEmpty());
        assertEquals("waitUserInfo:o-1:" + doctor.uuid, heard.get(0));
    }

    @Test
    public void aDoctorsCallOpensTheCalledScreen() throws Exception {
        sendToUser("{\"command\":\"call\",\"orderId\":\"o-2\",\"uuid\":" + doctor.uuid + "}");

        // Peeking leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        await(() -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("o-2", intent.getBundleExtra("hh_video_data").getString(CallDataFactory.ORDER_ID));
        RtcVideoAct act = Robolectric.buildActivity(RtcVideoAct.class, intent).setup().get();
        DoctorCallView calling = (DoctorCallView) act.callingView.getChildAt(0);
        assertEquals("王医生", calling.getDoctorName().getText().toString());
        // The view is expected to be on the receiving side of the call, not the calling side.
        assertFalse(calling.caller);
    }
}
