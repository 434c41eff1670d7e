/*
 * Robolectric tests that run TelemedicineSdk init and login against a local stub server. setUp
 * starts the server, copies its address into ServerAddress.localHost and clears process state, so
 * singletons from one test do not carry into the next; tearDown stops the server. The tests check
 * that stored preferences and the dev flag reach SdkConfig, and that the remote config and the
 * server clock offset arrive asynchronously. They also check that login either stores the user and
 * logs into IM, or reports the server's message and leaves no session.
 */
package app.telemedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galmenix.android.sdk.SdkTestBase.await;
import static com.galmenix.android.sdk.SdkTestBase.loginResult;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.base.DebugFlags;
import app.config.SdkConfig;
import app.config.ServerAddress;
import app.user.UserSession;

import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.stub.SdkServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TelemedicineSdkTest {
    private SdkServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new SdkServer().start();
        ServerAddress.localHost = server.url();
        context = RuntimeEnvironment.getApplication();
        // Cleared after the address is set and before any init, so each test starts with a blank
        // SDK.
        SdkTestBase.clearProcessState();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initAppliesTheHostSettingsAndLoadsTheRemoteConfig() throws Exception {
        // commit is synchronous, so both stored values are in place before init reads them.
        PrefsHelper.edit(context).putBoolean(AppConfig.KEY_MULTI_CALL, true).putBoolean(AppConfig.KEY_VIBRATE, false).commit();
        server.config.put("changeDoctorTime", 90);

        TelemedicineSdk.getInstance().init(context, true);

        assertTrue(SdkConfig.enableMultiCall);
        assertTrue(SdkConfig.isDevMode());
        assertEquals("YOUR_SDK_PRODUCT_ID", SdkConfig.getSdkProductId());
        assertFalse(SdkConfig.messageOptions.vibrate);
        assertFalse(SdkConfig.messageOptions.playSound);
        await(() -> RemoteData.getConfig() != null);
        // The server's value is in seconds: 90 × 1000 = 90_000 ms.
        assertEquals(90_000, RemoteData.getChangeDoctorTimeMs());
        assertTrue(RemoteData.isNeedAuthProtocol());
    }

    @Test
    public void initStoresALargeServerClockOffset() throws Exception {
        server.clockOffsetMs = 10 * 60 * 1000;

        TelemedicineSdk.getInstance().init(context, false);

        await(() -> DebugFlags.timeDiff != 0);
        // Ten minutes is 600_000 ms; the 5_000 ms tolerance absorbs the time a request takes.
        assertEquals(10 * 60 * 1000, DebugFlags.timeDiff, 5_000);
    }

    @Test
    public void loginWithAKnownTokenStoresTheUserAndLogsIntoIm() throws Exception {
        Map<String, Object> user = server.addUser("token-zhang", "张三", "13800000000");
        String uuid = String.valueOf(user.get("uuid"));
        TelemedicineSdk.getInstance().init(context, false);
        // A one-element array lets the callback lambda write a result that the test can then read.
        String[] result = new String[1];

        TelemedicineSdk.getInstance().login(context, "token-zhang", loginResult(result));

        await(() -> result[0] != null);
        assertEquals("ok", result[0]);
        assertEquals(uuid, UserSession.getUuid(context));
        assertEquals("张三", UserSession.getUserName(context));
        assertEquals(uuid, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void loginWithAnUnknownTokenReportsTheFailure() throws Exception {
        TelemedicineSdk.getInstance().init(context, false);
        String[] result = new String[1];

        TelemedicineSdk.getInstance().login(context, "token-nobody", loginResult(result));

        await(() -> result[0] != null);
        assertEquals("用户不存在或登录已失效", result[0]);
        assertFalse(UserSession.isLoggedIn(context));
        // A failed login leaves neither a stored session nor an IM login user.
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}
