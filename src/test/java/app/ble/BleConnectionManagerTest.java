package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.protocol.model.WeatherInfo;

import com.calrano.stub.SimulatedWatch;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.evbevel.health.bean.EventBusBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BleConnectionManagerTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    private final List<EventBusBean> events = new ArrayList<>();
    private final BleConnectionManager manager = BleConnectionManager.getInstance();

    @Before
    public void setUp() {
        SimulatedWatch.clearNearby();
        BleManager.getInstance().enableBluetooth();
        manager.init2(Robolectric.buildActivity(Activity.class).get());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBusBean bean) {
        events.add(bean);
    }

    private static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private List<Integer> codes() {
        return events.stream().map(EventBusBean::getEvent).collect(Collectors.toList());
    }

    private SimulatedWatch connectedWatch() {
        SimulatedWatch watch = SimulatedWatch.placeNearby("Watch-1", MAC);
        manager.connect2(MAC);
        runFor(0);
        events.clear();
        return watch;
    }

    /** The "json" map of the watch's last reply of this type (event 723), read as the app reads it. */
    private Map<String, String> reply(String type) {
        Gson gson = new Gson();
        Map<String, String> found = null;
        for (EventBusBean bean : events) {
            if (bean.getEvent() == 723) {
                Map<String, String> payload = gson.fromJson(bean.getValue(), new TypeToken<Map<String, String>>() {}.getType());
                if (type.equals(payload.get("type"))) {
                    found = gson.fromJson(payload.get("json"), new TypeToken<Map<String, String>>() {}.getType());
                }
            }
        }
        return found;
    }

    @Test
    public void scanListsTheNearbyWatchesAndEndsEmptyWhenNoneIsNear() {
        SimulatedWatch.placeNearby("Watch-1", MAC);
        SimulatedWatch.placeNearby("Watch-2", "C0:FF:EE:00:00:02");
        manager.startScan();
        runFor(9);
        assertEquals(Boolean.TRUE, events.get(0).getObject());
        List<String> found = events.stream().filter(e -> e.getEvent() == 702)
                .map(e -> ((BleDevice) e.getObject()).getName() + " " + ((BleDevice) e.getObject()).getMac()).collect(Collectors.toList());
        assertEquals(Arrays.asList("Watch-1 C0:FF:EE:00:00:01", "Watch-2 C0:FF:EE:00:00:02"), found);
        assertFalse(codes().contains(703));
        runFor(1);
        assertEquals(703, (int) codes().get(codes().size() - 1));

        SimulatedWatch.clearNearby();
        events.clear();
        manager.startScan();
        runFor(10);
        assertEquals(Arrays.asList(700, 703), codes());

        BleManager.getInstance().disableBluetooth();
        events.clear();
        manager.startScan();
        runFor(10);
        assertFalse(manager.isBluetoothEnabled());
        assertEquals(Boolean.FALSE, events.get(0).getObject());
    }

    @Test
    public void connectByMacEnablesNotifyOrFailsForAnUnknownMac() {
        SimulatedWatch.placeNearby("Watch-1", MAC);
        manager.connect2(MAC);
        runFor(0);
        assertEquals(Arrays.asList(710, 712, 720), codes());
        assertEquals(MAC, ((BleDevice) events.get(1).getObject()).getMac());
        assertTrue(manager.isDeviceConnected(MAC));

        events.clear();
        manager.connect2("C0:FF:EE:00:00:99");
        runFor(24);
        assertEquals(Arrays.asList(710), codes());
        runFor(1);
        assertEquals(Arrays.asList(710, 711), codes());
        assertTrue(events.get(1).getObject() instanceof BleException);
        assertFalse(manager.isDeviceConnected("C0:FF:EE:00:00:99"));
    }

    @Test
    public void pairGetsThePairReply() {
        connectedWatch();
        BleCommandSender.getInstance().sendPair();
        runFor(0);
        assertEquals("1", reply("Pair").get("pair_status"));
    }

    @Test
    public void syncRepliesCarryWhatTheWatchHolds() {
        SimulatedWatch watch = connectedWatch();
        watch.power = 85;
        watch.steps = 8000;
        watch.heat = 320;
        watch.distance = 5600;
        watch.sleep = 420;
        watch.heartRate = 72;
        watch.diastolic = 80;
        watch.systolic = 120;
        watch.bloodOxygen = 98;
        BleCommandSender.getInstance().sendHealthDetail();
        BleCommandSender.getInstance().sendPower();
        BleCommandSender.getInstance().sendSetTime();
        runFor(0);
        Map<String, String> health = reply("HealthDetail");
        assertEquals(Arrays.asList("8000", "320", "5600", "420", "72", "80", "120", "98"), Arrays.asList(health.get("total_steps"),
                health.get("total_heat"), health.get("total_distance"), health.get("total_sleep"), health.get("current_heart_rate"),
                health.get("current_fz"), health.get("current_ss"), health.get("current_blood_oxygen")));
        assertEquals("85", reply("Power").get("power"));
        assertEquals("0", reply("SetTime").get("status"));
        Calendar clock = watch.clock;
        long set = new GregorianCalendar(clock.get(Calendar.YEAR), clock.get(Calendar.MONTH), clock.get(Calendar.DAY_OF_MONTH),
                clock.get(Calendar.HOUR_OF_DAY), clock.get(Calendar.MINUTE), clock.get(Calendar.SECOND)).getTimeInMillis();
        assertEquals(System.currentTimeMillis(), set, 5000);
    }

    @Test
    public void weatherReachesTheWatch() {
        SimulatedWatch watch = connectedWatch();
        ArrayList<WeatherInfo> days = new ArrayList<>();
        days.add(new WeatherInfo(26, 30, 21, 3, 60, 10, 9, 1, 2));
        days.add(new WeatherInfo(-3, 1, -8, 5, 40, 8, 9, 2, 7));
        BleCommandSender.getInstance().sendWeather(days);
        runFor(0);
        assertEquals(Arrays.asList(26, -3), watch.weather.stream().map(WeatherInfo::getTemp).collect(Collectors.toList()));
        assertEquals(Arrays.asList(2, 7), watch.weather.stream().map(WeatherInfo::getType).collect(Collectors.toList()));
        assertEquals("0", reply("SetWeather").get("status"));
    }

    @Test
    public void disconnectPostsConnectionFinished() {
        connectedWatch();
        manager.disconnect2();
        runFor(0);
        assertEquals(Arrays.asList(713), codes());
        assertFalse(manager.isDeviceConnected(MAC));
    }

    @Test
    public void macAddressMustBeUpperCaseColonPairs() {
        assertTrue(manager.isValidMacAddress("C0:FF:EE:00:00:01"));
        assertFalse(manager.isValidMacAddress("c0:ff:ee:00:00:01"));
        assertFalse(manager.isValidMacAddress("C0-FF-EE-00-00-01"));
        assertFalse(manager.isValidMacAddress("C0:FF:EE:00:00"));
        assertFalse(manager.isValidMacAddress(null));
    }
}
