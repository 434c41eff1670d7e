/*
 * Drives the Device tab of a freshly signed-in user against simulated nearby watches:
 * SimulatedWatch.placeNearby and clearNearby decide what a Bluetooth scan or connect can reach.
 * Every test goes through openDeviceTab, which registers a new user, launches the app, taps the
 * third tab and keeps the fragment for tearDown to unsubscribe from the event bus. runFor moves
 * the main looper's clock forward so that scan and connect timeouts fire at once. boundWatch
 * writes a watch into prefs as an earlier pairing would, so the tab reconnects to it on opening,
 * and the weather and QR tests compare what the watch or page receives with what the server
 * answers.
 */
package com.evbevel.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.constants2.ApiPaths;
import app.constants2.AppConstants;
import app.network.ResponseCallback;
import app.ui.helper.PrefsHelper;

import com.calrano.stub.SimulatedWatch;
import com.clj.fastble.BleManager;
import com.evbevel.health.bean.WeatherBean;
import com.evbevel.health.ui.acActivity.MainActivity;
import com.evbevel.health.ui.acActivity.WebActivity;
import com.evbevel.health.ui.acDevice.DeviceHelpActivity;
import com.evbevel.health.ui.acDevice.ScanActivity;
import com.evbevel.health.ui.fragment.DeviceFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** The watch from the Device tab of a logged-in user: scan, pair, sync, weather, unbind, QR scan, help. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest extends AppTestBase {
    /**
     * The QR test's text begins with these hex digits, without colons and in lower case, and
     * expects the page to turn them back into this address.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";
    /**
     * This counter is static, so it lasts across the tests of the class and gives each
     * openDeviceTab a new number: the first call yields 13900000010 and the next 13900000011.
     */
    private static int users;
    /**
     * Kept in a field so tearDown can unregister the fragment that this test opened.
     */
    private DeviceFragment device;

    @Before
    public void setUp() {
        // The nearby watches are static state, so they are cleared before each test; a test that
        // turned Bluetooth off is undone here as well.
        SimulatedWatch.clearNearby();
        BleManager.getInstance().enableBluetooth();
        // With these granted up front, scanning and connecting do not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // This stops the fragment of a finished test from receiving events that later tests post.
        if (device != null && EventBus.getDefault().isRegistered(device)) {
            EventBus.getDefault().unregister(device);
        }
    }

    /** Logs a new user in and opens the Device tab. */
    private DeviceFragment openDeviceTab() {
        String mobile = "139000000" + (10 + users++);
        server.addUser(mobile, "王五", "示例公司");
        AppHarness.storeToken(server.issueToken(mobile));
        MainActivity main = (MainActivity) AppHarness.launch();
        TabLayout tabs = main.findViewById(R.id.layout_tab);
        // Index 2 is the third tab; clicking its custom view performs the switch that a user's tap
        // would.
        tabs.getTabAt(2).getCustomView().performClick();
        AppHarness.idle();
        // The fragment is looked up by the tag it is added under, and the cast fails if another
        // fragment holds that tag.
        device = (DeviceFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(device.isVisible());
        return device;
    }

    private static void runFor(int seconds) {
        // idleFor advances the looper clock and runs the delayed posts that fall due, such as the
        // end of a scan, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHarness.idle();
    }

    @Test
    public void scanListsTheNearbyWatchesThenStopsOrShowsEmpty() {
        SimulatedWatch.placeNearby("Watch-1", MAC);
        SimulatedWatch.placeNearby("Watch-2", "C0:FF:EE:00:00:02");
        DeviceFragment device = openDeviceTab();

        click(device.rootView, R.id.tv_device_add);
        View scan = device.scanDialog.getWindow().getDecorView();
        assertTrue(device.scanDialog.isShowing());
        RecyclerView list = scanList(device);
        // Both watches placed above are listed, and each row shows its name.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = AppHarness.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Watch-1") && texts.contains("Watch-2"));
        click(scan, R.id.button_stop);
        assertFalse(device.scanDialog.isShowing());

        SimulatedWatch.clearNearby();
        click(device.rootView, R.id.tv_device_add);
        // Right after the tap the scan is still running, so the empty notice is hidden, and it
        // only appears once 10 s of looper time have passed with nothing found.
        assertEquals(View.GONE, scan.findViewById(R.id.ll_scan_empty).getVisibility());
        runFor(10);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_scan_empty).getVisibility());
        // The filter button of the scan dialog leads to the QR scan page.
        click(scan, R.id.button_filter);
        assertEquals(ScanActivity.class.getName(), shadowOf(device.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Bluetooth off: the tap asks for it to be switched on and starts no scan
        BleManager.getInstance().disableBluetooth();
        click(device.rootView, R.id.tv_device_add);
        assertFalse(device.scanDialog.isShowing());
        // The tap's request to switch Bluetooth on takes effect here, so it is on again
        // afterwards.
        assertTrue(BleManager.getInstance().isBlueEnable());
    }

    /** The scan dialog's list of watches, as the dialog lays it out. */
    private static RecyclerView scanList(DeviceFragment device) {
        return device.scanDialog.findViewById(R.id.rv_scan_devices);
    }

    @Test
    public void pickingAWatchPairsItAndAFailedConnectOffersRetry() {
        SimulatedWatch.placeNearby("Watch-1", MAC);
        DeviceFragment device = openDeviceTab();
        click(device.rootView, R.id.tv_device_add);
        // Tapping the first row's root layout picks that watch and connects it at once, since it
        // is nearby.
        click(scanList(device).getChildAt(0), R.id.root_layout);
        assertTrue(device.successDialog.isShowing());
        // The name, the address with its suffix and the connected status are all checked together.
        assertEquals(List.of("Watch-1", MAC + "（蓝牙地址）", "已连接"), List.of(device.nameText.getText().toString(),
                device.macText.getText().toString(), device.statusText.getText().toString()));
        // the success dialog leads on to the wear tips
        click(device.successDialog.getWindow().getDecorView(), R.id.button_stop);
        assertTrue(device.wearNewDialog.isShowing());
        click(device.wearNewDialog.getWindow().getDecorView(), R.id.tv_wear_confirm);
        assertFalse(device.wearNewDialog.isShowing());

        // the watch leaves before it is picked: the connect times out and retry pairs it once it is back
        device.unbindDevice();
        click(device.rootView, R.id.tv_device_add);
        // The watch stays in the list from the scan but is no longer reachable when its row is
        // tapped.
        SimulatedWatch.clearNearby();
        click(scanList(device).getChildAt(0), R.id.root_layout);
        assertTrue(device.pairDialog.isShowing());
        // 25 s of looper time carries the connect past its timeout, and the fail dialog replaces
        // the pairing dialog.
        runFor(25);
        assertTrue(device.failDialog.isShowing());
        assertTrue(AppHarness.visibleTexts(device.failDialog).contains("蓝牙连接失败"));
        SimulatedWatch.placeNearby("Watch-1", MAC);
        // Retry connects again to the same address, which succeeds now that the watch is back.
        click(device.failDialog.getWindow().getDecorView(), R.id.button_retry);
        assertTrue(device.successDialog.isShowing());
    }

    /** A watch bound before: its name and MAC in prefs, the watch itself nearby. */
    private static SimulatedWatch boundWatch() {
        // Both prefs values are written before openDeviceTab, which is what makes the tab
        // reconnect on opening.
        SimulatedWatch watch = SimulatedWatch.placeNearby("Watch-1", MAC);
        PrefsHelper.getInstance().putString(RuntimeEnvironment.getApplication(), AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_NAME, "Watch-1");
        PrefsHelper.getInstance().putString(RuntimeEnvironment.getApplication(), AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC, MAC);
        return watch;
    }

    @Test
    public void theTabReconnectsToTheBoundWatchAndSyncsIt() {
        SimulatedWatch watch = boundWatch();
        // Distinct values let each field's display be told apart in the assertion below.
        watch.power = 85;
        watch.steps = 8000;
        watch.distance = 5600;
        watch.heat = 320;
        watch.sleep = 420;
        watch.heartRate = 72;
        watch.systolic = 120;
        watch.diastolic = 80;
        watch.bloodOxygen = 98;
        DeviceFragment device = openDeviceTab();
        // Syncing runs after the asynchronous reconnect, so the test waits for the battery text
        // before reading the other fields.
        AppHarness.waitUntil("the battery", () -> "85%".equals(device.powerText.getText().toString()));
        assertEquals(85, device.powerProgress.getProgress());
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        // The order matches the views listed, and the display converts some values: distance 5600
        // shows as 5.6, heat 320 as 0.32, and the two pressure values join as 120/80.
        assertEquals(List.of("8000", "5.6", "0.32", "420", "72", "120/80", "98"), List.of(device.stepsText, device.distanceText,
                device.heatText, device.sleepText, device.heartRateText, device.pressureText, device.oxygenText)
                .stream().map(t -> t.getText().toString()).collect(Collectors.toList()));
        AppHarness.waitUntil("the clock set", () -> watch.clock != null);
        // The watch's clock is set to the phone's time, with a tolerance of 5000 ms.
        assertEquals(System.currentTimeMillis(), watch.clock.getTimeInMillis(), 5000);
        AppHarness.waitUntil("the weather", () -> !watch.weather.isEmpty());

        // the watch out of range: a pull to refresh finds it gone
        SimulatedWatch.clearNearby();
        device.refreshLayout.autoRefresh();
        runFor(2);
        // 2 s of looper time lets the refresh attempt run and report that the watch is not
        // connected.
        assertEquals("设备未连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSyncLocatesThePhoneAndSendsTheWeatherToTheWatch() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager returns this fix as the last known GPS position when the tab
        // locates the phone.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SimulatedWatch watch = boundWatch();
        DeviceFragment device = openDeviceTab();
        // The expected days come from asking the server for the same coordinates, so the test does
        // not hard-code any weather.
        List<List<Integer>> located = answeredWeather(device, "31.23", "121.47");
        AppHarness.waitUntil("the place's weather on the watch", () -> located.equals(days(watch)));

        // without the location permission the fix fails and the weather of the fallback place is sent
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(device.rootView, R.id.cl_device_locate);
        assertEquals("获取位置失败，请允许定位权限", device.locationText.getText().toString());
        // These fixed coordinates are the place whose weather the test expects once locating
        // fails.
        List<List<Integer>> fallback = answeredWeather(device, "39.939382", "116.468337");
        AppHarness.waitUntil("the fallback weather", () -> fallback.equals(days(watch)));
    }

    /** The days the backend stand-in answers for a place (sys.weather.weather, asked as the tab asks). */
    private static List<List<Integer>> answeredWeather(DeviceFragment device, String latitude, String longitude) {
        TreeMap<String, String> place = new TreeMap<>(Map.of("latitude", latitude, "longitude", longitude));
        // A one-element array lets the anonymous callback hand its answer back to this method.
        String[] answer = new String[1];
        device.baseActivity.requestDataSimple(place, ApiPaths.WEATHER_API, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                answer[0] = json;
            }

            @Override
            public void onError(String error) {
                // An error is stored as well, so the wait ends; the Gson parse below then fails on
                // it instead of timing out.
                answer[0] = error;
            }
        });
        AppHarness.waitUntil("the weather answer", () -> answer[0] != null);
        // Each day becomes the list of temperature, maximum, minimum and type, the same shape days
        // produces, so the two lists compare with equals.
        return new Gson().fromJson(answer[0], WeatherBean.class).getData().getWeatherDays().stream()
                .map(day -> List.of(day.getTemp(), day.getMaxTemp(), day.getMinTemp(), day.getType())).collect(Collectors.toList());
    }

    private static List<List<Integer>> days(SimulatedWatch watch) {
        return watch.weather.stream().map(day -> List.of(day.getTemp(), day.getMaxTemp(), day.getMinTemp(), day.getType()))
                .collect(Collectors.toList());
    }

    @Test
    public void theCardOffersReconnectWhileTheWatchIsAwayAndTheScanRowsFitTheDialog() {
        boundWatch();
        SimulatedWatch.clearNearby();
        DeviceFragment device = openDeviceTab();
        // 25 s of looper time lets the reconnect attempt to the absent watch give up, leaving the
        // card showing the disconnected state.
        runFor(25);
        // The parent of the status text also holds the hint next to it, so both appear in one text
        // list.
        View status = (View) device.statusText.getParent();
        assertEquals(List.of("已断开", "点击重连"), AppHarness.visibleTexts(status));

        SimulatedWatch.placeNearby("Watch-1", MAC);
        // Tapping the card's loading view starts the reconnect, which now finds the watch.
        Screens.tap(device.loadingView);
        AppHarness.waitUntil("the reconnect", () -> BleManager.getInstance().isConnected(MAC));
        assertEquals(List.of("已连接", "下拉同步数据"), AppHarness.visibleTexts(status));

        device.unbindDevice();
        click(device.rootView, R.id.tv_device_add);
        View row = scanList(device).getChildAt(0);
        // The first scan row's right edge must not pass the dialog window's width.
        assertTrue(row.getRight() <= device.scanDialog.getWindow().getDecorView().getWidth());
    }

    @Test
    public void unbindForgetsTheWatchAndDropsTheLink() {
        boundWatch();
        DeviceFragment device = openDeviceTab();
        assertTrue(BleManager.getInstance().isConnected(MAC));
        click(device.rootView, R.id.tv_device_untie);
        click(device.untieDialog.getWindow().getDecorView(), R.id.tv_untie_cancel);
        // Cancelling leaves the binding in place, so the add view stays hidden.
        assertEquals(View.GONE, device.addDeviceView.getVisibility());

        click(device.rootView, R.id.tv_device_untie);
        click(device.untieDialog.getWindow().getDecorView(), R.id.button_agree);
        assertEquals(View.VISIBLE, device.addDeviceView.getVisibility());
        // Agreeing clears the saved address to an empty string and disconnects.
        assertEquals("", PrefsHelper.getInstance().getString(RuntimeEnvironment.getApplication(), AppConstants.KEY_BLE_PREFIX, AppConstants.KEY_BLE_MAC));
        assertFalse(BleManager.getInstance().isConnected(MAC));
    }

    /** Opens the QR scan from the scan dialog's filter button, the camera permission asked for and granted on the way. */
    private static ScanActivity openQrScan(DeviceFragment device) {
        click(device.rootView, R.id.tv_device_add);
        click(device.scanDialog.getWindow().getDecorView(), R.id.button_filter);
        Intent next = shadowOf(device.getActivity()).getNextStartedActivity();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        // A null cameraScan means the camera was not started for lack of permission, so the test
        // accepts the rationale dialog and checks that the camera permission was requested.
        if (scan.cameraScan == null) {
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.button_agree);
            assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // The test hands the grant result to the activity directly, as the system would after
            // the user allowed it.
            scan.onRequestPermissionsResult(scan.requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        return scan;
    }

    /** Holds a QR code of the text in front of the camera until the page takes it. */
    private static void showQrCode(ScanActivity scan, String text) throws Exception {
        // The code is drawn as a 240 by 240 greyscale frame in row-major order, index y*240+x,
        // with set modules black (0) and the rest white (255).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] grey = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                grey[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        AppHarness.waitUntil("the code read", () -> {
            // The frame is shown again on every poll until the page finishes, in case analysis had
            // not yet begun when it was first shown.
            ProcessCameraProvider.showFrame(grey, 240, 240);
            return scan.isFinishing();
        });
    }

    @Test
    public void aWatchQrCodeGivesItsMacAndPairsAnInvalidOneIsRefused() throws Exception {
        SimulatedWatch.placeNearby("Watch-1", MAC);
        DeviceFragment device = openDeviceTab();
        showQrCode(openQrScan(device), "c0ffee000001GTS5-0042");
        // The null check covers the time before the fragment has created its success dialog.
        AppHarness.waitUntil("the watch paired", () -> device.successDialog != null && device.successDialog.isShowing());
        assertEquals(MAC + "（蓝牙地址）", device.macText.getText().toString());

        // Without a valid address in it, this text is refused with the invalid-address fail
        // dialog.
        showQrCode(openQrScan(device), "GTS5:not-a-mac");
        AppHarness.waitUntil("the refusal", () -> device.failDialog != null && device.failDialog.isShowing());
        assertTrue(AppHarness.visibleTexts(device.failDialog).contains("无效的蓝牙地址"));
        showQrCode(openQrScan(device), "https://example.com/x");
        // A text that is not a watch code at all only draws a toast naming the unsupported
        // content.
        AppHarness.waitUntil("the format refused", () -> "不支持的格式：https://example.com/x".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHelpPageOpensItsTwoArticles() {
        DeviceFragment device = openDeviceTab();
        click(device.rootView, R.id.flv_device_help);
        Intent next = shadowOf(device.getActivity()).getNextStartedActivity();
        DeviceHelpActivity help = Robolectric.buildActivity(DeviceHelpActivity.class, next).setup().get();
        List<String> titles = new ArrayList<>();
        // Both help rows are tapped in turn, and each should open the web page with an https link
        // and its own title.
        for (int row : new int[]{R.id.help1_view, R.id.help2_view}) {
            click(help.getWindow().getDecorView(), row);
            Intent web = shadowOf(help).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("detailUrl").startsWith("https://"));
            titles.add(web.getStringExtra("title"));
        }
        assertEquals(List.of("绑定与同步", "设备连接"), titles);
        click(help.getWindow().getDecorView(), R.id.back_image_view);
        // The back image closes the help page.
        assertTrue(help.isFinishing());
    }
}
