package com.calrano.stub;

import app.protocol.model.WeatherInfo;
import app.protocol2.CommandPacket;
import app.protocol2.Crc16;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Stand-in for a watch of the SDK's protocol within Bluetooth range of the phone. The stand-in
 * BleManager (com.clj.fastble) hears the nearby watches when it scans, connects to them by MAC, and
 * hands each packet written to the write characteristic to receive(). The watch joins the packets
 * into a frame (DA cmd lenLo lenHi payload crc16), checks its CRC, and answers the commands it knows
 * with a reply frame built by the SDK's own CommandPacket (code = command | 0x80) from the values it
 * holds, cut into notifications of MTU - 3 bytes. Commands it does not know get no answer.
 * Tests and the start command place watches with placeNearby(name, mac) and set the public fields.
 */
public final class SimulatedWatch {
    public static final String SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9d";
    public static final String WRITE_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9d";
    public static final String NOTIFY_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9d";
    private static final List<SimulatedWatch> NEARBY = new ArrayList<>();

    public final String name;
    public final String mac;
    /** Battery level in %, and whether it is charging. */
    public int power = 100;
    public boolean charging;
    /** Whether the wearer accepts the pair request on the watch. */
    public boolean pairAccepted = true;
    /** The largest MTU the watch takes: 23, so notifications carry 20 bytes. */
    public int maxMtu = 23;
    /** Today's totals: steps, kcal, metres, and sleep in minutes (all, deep, light). */
    public int steps, heat, distance, sleep, deepSleep, lightSleep;
    /** The latest measures: heart rate, diastolic and systolic pressure, SpO2 %, stress, MET, MAI, temperature x10, blood sugar. */
    public int heartRate, diastolic, systolic, bloodOxygen, pressure, met, mai, temp, bloodSugar;
    /** Time format, unit format, temperature format, language, backlight, screen, wrist-up (setState's order). */
    public int[] state = {0, 0, 0, 0, 5, 1, 1};
    /** The clock as the phone last set it (in the zone it sent), null until then. */
    public Calendar clock;
    /** The forecast days the phone last sent. */
    public List<WeatherInfo> weather = new ArrayList<>();

    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    private SimulatedWatch(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** Puts a watch in range, replacing one with the same MAC. */
    public static synchronized SimulatedWatch placeNearby(String name, String mac) {
        NEARBY.remove(find(mac));
        SimulatedWatch watch = new SimulatedWatch(name, mac);
        NEARBY.add(watch);
        return watch;
    }

    /** Takes every watch out of range (a fresh start for a test); a link to one no longer counts as connected. */
    public static synchronized void clearNearby() {
        NEARBY.clear();
    }

    public static synchronized List<SimulatedWatch> nearby() {
        return new ArrayList<>(NEARBY);
    }

    public static synchronized SimulatedWatch find(String mac) {
        for (SimulatedWatch watch : NEARBY) {
            if (watch.mac.equals(mac)) {
                return watch;
            }
        }
        return null;
    }

    /** One packet written to the watch; returns the notifications it sends back (none until a frame is whole). */
    public synchronized List<byte[]> receive(byte[] packet, int mtu) {
        List<byte[]> notifications = new ArrayList<>();
        if (packet.length > 0 && packet[0] == (byte) 0xDA) {
            incoming.reset();
        }
        incoming.write(packet, 0, packet.length);
        byte[] frame = incoming.toByteArray();
        int len = frame.length < 4 ? 0 : (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8;
        if (frame.length < len + 6) {
            return notifications;
        }
        incoming.reset();
        int crc = new Crc16().calculate(Arrays.copyOf(frame, len + 4));
        if ((frame[len + 4] & 0xFF | (frame[len + 5] & 0xFF) << 8) != crc) {
            return notifications;
        }
        int cmd = frame[1] & 0xFF;
        int[] answer = answer(cmd, Arrays.copyOfRange(frame, 4, len + 4));
        if (answer != null) {
            byte[] reply = new CommandPacket(cmd | 0x80, answer).getFrame();
            for (int i = 0; i < reply.length; i += mtu - 3) {
                notifications.add(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + mtu - 3)));
            }
        }
        return notifications;
    }

    /** The reply payload (status first) to a command, or null for a command this watch does not know. */
    private int[] answer(int cmd, byte[] payload) {
        List<Integer> out = new ArrayList<>();
        out.add(0);
        switch (cmd) {
            case 1: // pair
                out.add(pairAccepted ? 1 : 0);
                break;
            case 2: // state: an empty payload asks for it, a full one sets it
                if (payload.length == 0) {
                    for (int value : state) {
                        out.add(value);
                    }
                } else {
                    for (int i = 0; i < state.length && i < payload.length; i++) {
                        state[i] = payload[i];
                    }
                }
                break;
            case 6: // power
                out.add(power | (charging ? 0x80 : 0));
                break;
            case 8: // set time: year (2 bytes), month, day, hour, minute, second, zone offset in hours
                clock = Calendar.getInstance(TimeZone.getTimeZone(String.format("GMT%+d", (int) payload[7])));
                clock.clear();
                clock.set((payload[0] & 0xFF) | (payload[1] & 0xFF) << 8, payload[2] - 1, payload[3], payload[4], payload[5], payload[6]);
                break;
            case 13: // health detail
                addLittleEndian(out, steps, 4);
                addLittleEndian(out, heat, 4);
                addLittleEndian(out, distance, 4);
                addLittleEndian(out, sleep, 2);
                addLittleEndian(out, deepSleep, 2);
                addLittleEndian(out, lightSleep, 2);
                out.addAll(Arrays.asList(heartRate, diastolic, systolic, bloodOxygen, pressure, met, mai));
                addLittleEndian(out, temp, 2);
                out.add(bloodSugar);
                break;
            case 57: // weather: today's date (year - 2000, month, day), then nine values a day
                weather = new ArrayList<>();
                for (int i = 3; i + 9 <= payload.length; i += 9) {
                    weather.add(new WeatherInfo(payload[i], payload[i + 1], payload[i + 2], payload[i + 3], payload[i + 4],
                            payload[i + 5], payload[i + 6], payload[i + 7], payload[i + 8]));
                }
                break;
            default:
                return null;
        }
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    private static void addLittleEndian(List<Integer> out, int value, int size) {
        for (int i = 0; i < size; i++) {
            out.add(value >> (8 * i) & 0xFF);
        }
    }
}
