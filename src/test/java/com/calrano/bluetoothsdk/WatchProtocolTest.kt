/*
 * Tests the watch command protocol in both directions: StarmaxSend builds outgoing frames, and
 * MapStarmaxNotify and ProtobufStarmaxNotify parse replies built with CommandPacket. The reply and
 * stored helpers act as the watch by echoing a set command's payload back as a get reply, so each
 * setter round-trips through a parser. Other tests cover a frame split across two notifications,
 * multi-frame histories that build up until has_next is false, and DataChunker sending a file
 * chunk by chunk with progress callbacks and one resend. DataChunker keeps its listener, data and
 * buffer size in shared static fields.
 */
package com.calrano.bluetoothsdk

import app.protocol.model.AlarmSetting
import app.protocol.model.KeyValuePair
import app.protocol2.ChunkListener
import app.protocol2.CommandPacket
import app.protocol2.Crc16
import app.protocol2.DataChunker
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.NotifyType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class WatchProtocolTest {
    private val send = StarmaxSend()

    /** A watch reply: the command id with the top bit set, then the payload, in a real frame. */
    private fun reply(cmd: Int, vararg payload: Int) = CommandPacket(cmd or 0x80, payload).getFrame()

    /** The watch's answer to a get: status 0 followed by what the matching set stored. */
    private fun stored(frame: ByteArray) =
        reply(frame[1].toInt(), 0, *frame.sliceArray(4 until frame.size - 2).map { it.toInt() }.toIntArray())

    @Test
    fun commandFramesReadBackIntoTheValuesSent() {
        val goals = send.setGoals(10000, 300, 5000)
        // Layout as read here: byte 0 is 0xDA, byte 1 is the command id and bytes 2–3 give the
        // payload length of 8. That makes 4 header bytes + 8 payload + 2 CRC bytes = 14, with the
        // CRC computed over the first 12 bytes.
        assertEquals(0xDA.toByte(), goals[0])
        assertEquals(10.toByte(), goals[1])
        assertEquals(8, Utils.byteArray2Sum(goals.slice(2..3)))
        assertArrayEquals(Utils.int2byte(Crc16().calculate(goals.copyOf(12))), goals.copyOfRange(12, 14))

        val alarm = AlarmSetting(7, 30, true, intArrayOf(1, 0, 1, 0, 0, 0, 0), 0)
        // Calendar months count from 0, so 11 is December.
        val reminder = EventReminder(Calendar.getInstance().apply { set(2026, 11, 24, 18, 0) }, "吃药", 1, 1, intArrayOf(0, 1))
        // Each case pairs a set frame with only some of the keys the parser should report; keys
        // not listed go unchecked.
        val cases = listOf(
            goals to mapOf("steps" to 10000, "heat" to 300, "distance" to 5000),
            send.setUserInfo(1, 30, 175, 70) to mapOf("sex" to 1, "age" to 30, "height" to 175, "weight" to 70),
            send.setState(1, 0, 1, 2, 5, 3, true) to mapOf("time_format" to 1, "language" to 2, "screen" to 3, "wrist_up" to true),
            send.setHeartRateControl(8, 0, 22, 30, 10, 160) to mapOf("end_minute" to 30, "period" to 10, "alarm_threshold" to 160),
            send.setLongSit(true, 9, 0, 18, 0, 60) to mapOf("on_off" to true, "end_hour" to 18, "interval" to 60),
            send.setNotDisturb(true, false, 22, 0, 7, 0) to mapOf("on_off" to true, "all_day_on_off" to false, "start_hour" to 22),
            send.setHealthOpen(true, false, true, false, true, false) to mapOf("heart_rate" to true, "blood_pressure" to false, "temp" to true),
            send.setClock(listOf(alarm)) to mapOf("clock_list" to listOf(alarm.toMap().minus("repeats"))),
            send.setContacts(listOf(KeyValuePair().apply { key = "妈妈"; value = "+86 138-0000-1111" }))
                    to mapOf("contacts" to listOf(mapOf("name" to "妈妈", "phone" to "8613800001111"))),
            send.setEventReminder(listOf(reminder)) to mapOf("event_reminders" to listOf(reminder.toMap())),
        )
        for ((frame, expected) in cases) {
            // stored echoes the set payload back as a status-0 reply, so a match shows that the
            // encoder and the map parser agree field by field.
            val payload = MapStarmaxNotify().notify(stored(frame))
            for ((key, value) in expected) {
                val actual = payload.json!![key]
                // The message names the type and key, so a failing case can be told apart from the
                // others in the loop.
                assertEquals("${payload.type}.$key", value, normalise(actual))
            }
        }
        // 0x80 or 85 gives 0xD5: the top bit reports charging and the low seven bits give 85
        // percent.
        val power = MapStarmaxNotify().notify(reply(6, 0, 0x80 or 85))
        assertEquals(NotifyType.Power, power.type)
        assertEquals(mapOf("status" to 0, "power" to 85, "is_charge" to true), power.json)
    }

    /** Drops the repeats arrays and the phone field's zero padding, which compare by identity. */
    private fun normalise(value: Any?): Any? = when (value) {
        is List<*> -> value.map { normalise(it) }
        is Map<*, *> -> value.filterKeys { it != "repeats" }.mapValues { (_, v) -> if (v is String) v.trimEnd('\u0000') else v }
        else -> value
    }

    @Test
    fun protobufParserReadsTheWatchReplies() {
        val parser = ProtobufStarmaxNotify()
        val pair = parser.notify(reply(1, 0, 1)) as Notify.Pair
        assertEquals(1, pair.pairStatus)
        val power = parser.notify(reply(6, 0, 0x80 or 42)) as Notify.Power
        assertEquals(42, power.power)
        assertTrue(power.isCharge)
        val model = "SW-1".toByteArray().map { it.toInt() }
        // Bytes 1, 2, 3 become v1.2.3 and 0xF4, 0x01 read little-endian give 0x01F4 = 500 as the
        // buffer size; the model is padded with zeros to 16 bytes.
        val version = parser.notify(reply(7, 0, 1, 2, 3, 0, 0, 0, 0xF4, 0x01, 240, 0, 24, 1, 2,
                *(model + List(16 - model.size) { 0 }).toIntArray(), 1)) as Notify.Version
        assertEquals("v1.2.3", version.version)
        assertEquals(500, version.bufferSize)
        assertEquals("SW-1", version.model)
        // Parsing the version also sets DataChunker's shared buffer size.
        assertEquals(500, DataChunker.bufferSize)
        // The number's digits follow the two leading bytes as character codes.
        val call = parser.notify(reply(5, 1, 3, *"10086".map { it.code }.toIntArray())) as Notify.PhoneControl
        assertEquals(Notify.PhoneControl.CallControlType.Incoming, call.type)
        assertEquals("10086", call.value)
        // The parsed message is round-tripped through its protobuf bytes: 0x10, 0x27, 0, 0 read
        // little-endian give 0x2710 = 10000 steps.
        val detail = Notify.HealthDetail.parseFrom(
                (parser.notify(reply(0x0D, 0, 0x10, 0x27, 0, 0, *IntArray(14), 72, 80, 120, 98, 30, 5)) as Notify.HealthDetail).toByteArray())
        assertEquals(10000, detail.totalSteps)
        assertEquals(72, detail.currentHeartRate)
    }

    @Test
    fun historiesReassembleAcrossFramesAndNotifications() {
        val notify = MapStarmaxNotify()
        // One long frame split over two BLE notifications
        val steps = reply(0x62, 0, 15, 26, 12, 16, 12, 0, 0x10, 0x10, 5, 0, 7, 0, 0x03, 0x20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        // The first 10 bytes alone fail the CRC and are reported as CrcFailure, but the parser
        // keeps them so the rest can complete the frame.
        assertEquals(NotifyType.CrcFailure, notify.notify(steps.copyOf(10)).type)
        val stepHistory = notify.notify(steps.copyOfRange(10, steps.size)).json!!
        // Step and sleep records from the same frame come out in separate lists.
        assertEquals(listOf(mapOf("hour" to 0, "minute" to 0, "data_type" to 1, "steps" to 16, "calorie" to 5, "distance" to 7)), stepHistory["step_list"])
        assertEquals(listOf(mapOf("hour" to 0, "minute" to 15, "data_type" to 2, "sleep_status" to 3)), stepHistory["sleep_list"])

        val heart = notify.notify(reply(0x63, 0, 5, 26, 12, 16, 4, 0, 60, 61, 62, 63)).json!!
        assertEquals(listOf(60, 61, 62, 63), (heart["heart_rate_list"] as List<*>).map { (it as Map<*, *>)["heart_rate"] })

        // A three-frame temperature history and a three-frame blood-pressure history
        for ((cmd, key) in listOf(0x68 to "temp_list", 0x64 to "blood_pressure_list")) {
            val parts = listOf(intArrayOf(0x6E, 0x01, 0x6F, 0x01), intArrayOf(0x70, 0x01, 0x71, 0x01), intArrayOf(0x72, 0x01, 0x73, 0x01))
            // Each reply carries two readings: has_next stays true for the first two parts, and by
            // the last the list holds 2 × 3 = 6.
            val results = parts.map { notify.notify(reply(cmd, 0, 30, 26, 12, 16, 12, 0, *it)).json!! }
            assertEquals(listOf(true, true, false), results.map { it["has_next"] })
            assertEquals(6, (results.last()[key] as List<*>).size)
        }
        // Once the earlier history has ended, a new one starts empty: 0x6E, 0x01 read
        // little-endian give 0x016E = 366, the only temp value.
        assertEquals(366, (notify.notify(reply(0x68, 0, 30, 26, 12, 16, 2, 0, 0x6E, 0x01)).json!!["temp_list"] as List<*>).map { (it as Map<*, *>)["temp"] }.single())
    }

    @Test
    fun dataChunkerSendsAFileInChunksWithRetries() {
        val file = ByteArray(4500) { it.toByte() }
        val written = ArrayDeque<ByteArray>()
        val percents = mutableListOf<Double>()
        var failed = false
        DataChunker.bufferSize = 2000
        DataChunker.listener = object : ChunkListener() {
            override fun onProgress(progress: Double) { percents.add(progress) }
            // Each ready chunk is captured as the frame sendFile builds, in place of a write to a
            // device.
            override fun onChunkReady() { written.add(send.sendFile()) }
            override fun onFailed() { failed = true }
        }
        DataChunker.data = file
        // Bytes 5–8 of the dial start frame carry the file length, 4500.
        assertEquals(4500, Utils.byteArray2Sum(send.sendDial(3, 0xFFFF, 1).slice(5..8)))
        val notify = MapStarmaxNotify()
        // The status-0 reply to the dial start triggers the first chunk; until then the queue is
        // empty and the loop would not run.
        notify.notify(reply(0x6A, 0))
        val received = mutableListOf<Byte>()
        var frames = 0
        while (written.isNotEmpty()) {
            val frame = written.removeFirst()
            frames++
            if (frames == 2) {
                // The watch refuses the second chunk once; it is sent again
                assertEquals(NotifyType.Failure, notify.notify(reply(0x6B, 1)).type)
                // Skipping the refused frame's payload keeps received equal to the file, because
                // the failure reply queues the same chunk again.
                continue
            }
            // Each chunk frame has a 6-byte header and a 2-byte CRC, and only the bytes between
            // them are file data.
            received += frame.sliceArray(6 until frame.size - 2).toList()
            notify.notify(reply(0x6B, 0))
        }
        assertArrayEquals(file, received.toByteArray())
        // Four frames means three chunks plus the resent second one.
        assertEquals(4, frames)
        assertEquals(listOf(0, 33, 33, 66, 100), percents.map { it.toInt() })
        assertTrue(!failed)
    }
}
