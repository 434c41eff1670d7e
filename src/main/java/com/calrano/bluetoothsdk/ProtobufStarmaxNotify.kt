/*
 * Turns raw notification payloads from a Bluetooth device into protobuf-lite messages, with one
 * override per notification kind. In most parsers byte 0 is a status code. The parsers that branch
 * return a bare Notify.Reply when the payload is only that byte, or when notifyHealth's status is
 * nonzero; otherwise they read fields at fixed byte offsets. A payload shorter than the offsets it
 * reads throws an index exception instead of producing a message. notifyVersion also writes
 * DataChunker.bufferSize, which is state shared beyond this class.
 */
package com.calrano.bluetoothsdk

import app.protocol2.DataChunker
import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify.CameraControl.CameraControlType
import com.calrano.bluetoothsdk.Notify.PhoneControl.CallControlType

class ProtobufStarmaxNotify : AbstractStarmaxNotify<GeneratedMessageLite<*, *>>() {

    override fun notifyBloodOxygenHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyBloodPressureHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyBloodSugarHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    /**
     * The status is always 0 here. Byte 0 is passed to CameraControlType.forNumber, so it is read
     * as the enum's protobuf number.
     */
    override fun notifyCameraControl(data: ByteArray): GeneratedMessageLite<*, *> {
        return Notify.CameraControl.newBuilder()
            .setStatus(0)
            .setType(CameraControlType.forNumber(data[0].toInt())).build()
    }

    /**
     * Byte 0 is the whole reply, so an empty array throws.
     */
    override fun notifyCloseDevice(data: ByteArray): GeneratedMessageLite<*, *> {
        return Notify.Reply.newBuilder().setStatus(data[0].toInt()).build()
    }

    override fun notifyContact(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyCrcFailure(): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyDialInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyEventReminder(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyFailure(): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyFile(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyFileInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    /**
     * Only a byte 0 equal to exactly 1 counts as found; 0, 2 or any other value gives false.
     */
    override fun notifyFindDevice(data: ByteArray): GeneratedMessageLite<*, *> {
        return Notify.Find.newBuilder().setIsFind(data[0] == 1.toByte()).build()
    }

    /**
     * This uses the same rule as notifyFindDevice: byte 0 must be 1 for isFind to be true.
     */
    override fun notifyFindPhone(data: ByteArray): GeneratedMessageLite<*, *> {
        return Notify.Find.newBuilder().setIsFind(data[0] == 1.toByte()).build()
    }

    /**
     * A one-byte payload is just a status reply. A longer one must reach index 8, with steps in
     * bytes 1..4, heat in 5..6 and distance in 7..8, or slice throws.
     */
    override fun notifyGoals(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0]
        return if (data.size > 1) {
            Notify.Goals.newBuilder()
                .setStatus(status.toInt())
                .setSteps(Utils.byteArray2Sum(data.slice(1..4)))
                .setHeat(Utils.byteArray2Sum(data.slice(5..6)))
                .setDistance(Utils.byteArray2Sum(data.slice(7..8)))
                .build()
        } else {
            Notify.Reply.newBuilder().setStatus(status.toInt()).build()
        }
    }

    /**
     * A nonzero status returns a plain reply. Status 0 needs at least 25 bytes; bytes 25 to 28 are
     * optional and fall back to defaults when absent.
     */
    override fun notifyHealth(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0]
        return if (status == 0.toByte()) {
            // Heart rate, bytes 20 and 21 and blood sugar are masked to 0..255 and then taken rem
            // 255, so a raw 0xFF becomes 0: byte -1 gives 255 and then 0, while 0x48 stays 72. Mai
            // defaults to 100 unless the array has 26 bytes. Temperature needs 28 bytes and blood
            // sugar needs 29, or they default to 0.
            Notify.HealthDetail.newBuilder()
                .setTotalSteps(Utils.byteArray2Sum(data.slice(1..4)))
                .setTotalHeat(Utils.byteArray2Sum(data.slice(5..8)))
                .setTotalDistance(Utils.byteArray2Sum(data.slice(9..12)))
                .setTotalSleep(Utils.byteArray2Sum(data.slice(13..14)))
                .setTotalDeepSleep(Utils.byteArray2Sum(data.slice(15..16)))
                .setTotalLightSleep(Utils.byteArray2Sum(data.slice(17..18)))
                .setCurrentHeartRate((data[19].toInt().and(255)).rem(255))
                .setCurrentFz((data[20].toInt().and(255)).rem(255))
                .setCurrentSs((data[21].toInt().and(255)).rem(255))
                .setCurrentBloodOxygen(data[22].toInt())
                .setCurrentPressure(data[23].toInt())
                .setCurrentMet((data[24].toInt().and(255)))
                .setCurrentMai(if (data.size > 25) (data[25].toInt().and(255)) else 100)
                .setCurrentTemp(if (data.size > 27) Utils.byteArray2Sum(data.slice(26..27)) else 0)
                .setCurrentBloodSugar(if (data.size > 28) (data[28].toInt().and(255)).rem(255) else 0)
                .build()
        } else {
            Notify.Reply.newBuilder().setStatus(status.toInt()).build()
        }
    }

    /**
     * Anything longer than the status byte must hold six flag bytes at indices 1..6. Each flag is
     * true only when its byte equals 1.
     */
    override fun notifyHealthOpen(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0]
        return if (data.size == 1) {
            Notify.Reply.newBuilder().setStatus(status.toInt()).build()
        } else {
            Notify.HealthOpen.newBuilder()
                .setHeartRate(data[1] == 1.toByte())
                .setBloodPressure(data[2] == 1.toByte())
                .setBloodOxygen(data[3] == 1.toByte())
                .setPressure(data[4] == 1.toByte())
                .setTemp(data[5] == 1.toByte())
                .setBloodSugar(data[6] == 1.toByte())
                .build()
        }
    }

    /**
     * Bytes 1..5 are widened as signed values. Only the threshold is masked, so byte -76 (0xB4)
     * gives 180 instead of -76.
     */
    override fun notifyHeartRate(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0]
        return if (data.size == 1) {
            Notify.Reply.newBuilder().setStatus(status.toInt()).build()
        } else {
            Notify.HeartRate.newBuilder()
                .setStartHour(data[1].toInt())
                .setStartMinute(data[2].toInt())
                .setEndHour(data[3].toInt())
                .setEndMinute(data[4].toInt())
                .setPeriod(data[5].toInt())
                .setAlarmThreshold(data[6].toInt().and(255)).build()
        }
    }

    override fun notifyHeartRateHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyLog(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyMai(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyMetHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyMusicControl(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyNotDisturb(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    /**
     * This override returns the concrete Notify.Pair type. It needs two bytes: status, then pair
     * status.
     */
    override fun notifyPair(data: ByteArray): com.calrano.bluetoothsdk.Notify.Pair {
        return Notify.Pair.newBuilder()
            .setStatus(data[0].toInt())
            .setPairStatus(data[1].toInt())
            .build()
    }

    /**
     * There are two payload shapes. A single byte is just the call type. Otherwise byte 0 is a
     * has-name flag, byte 1 the type, and bytes 2 onward text whose decoding depends on the type.
     */
    override fun notifyPhoneControl(data: ByteArray): GeneratedMessageLite<*, *> {
        // The value stays empty for any type other than Incoming or Exit, and also when no bytes
        // follow index 1.
        var value = ""
        val type = if (data.size > 1) {
            // The flag matters only for Incoming: a 1 means ASCII text, anything else means
            // UTF-16LE text.
            val hasName = data[0] == 1.toByte()
            (CallControlType.forNumber(data[1].toInt())).apply {
                if (this == CallControlType.Incoming) {
                    value = if (hasName) {
                        data.sliceArray(2 until data.size).toString(Charsets.US_ASCII)
                    } else {
                        // Prefix a little-endian byte order mark so the payload decodes as UTF-16LE
                        byteArrayOf(0xff.toByte(), 0xfe.toByte()).plus(
                            data.sliceArray(2 until data.size)
                        ).toString(Charsets.UTF_16)
                    }
                } else if (this == CallControlType.Exit) {
                    // For Exit the flag is ignored and the trailing bytes are always read as
                    // ASCII.
                    value = data.sliceArray(2 until data.size).toString(Charsets.US_ASCII)
                }
            }
        } else {
            // A one-byte payload has no flag, so byte 0 itself is the type number.
            CallControlType.forNumber(data[0].toInt())
        }
        // The status is fixed at 0, not read from the payload.
        return Notify.PhoneControl.newBuilder()
            .setStatus(0)
            .setType(type)
            .setValue(value)
            .build()
    }

    override fun notifyPower(data: ByteArray): GeneratedMessageLite<*, *> {
        // Low 7 bits hold the battery level, the high bit the charging flag
        val battery = data[1].toInt().and(255)
        // For example, byte 0xE4 masks to 228. Then 228 and 127 gives 100, and 228 shr 7 gives 1,
        // so this reports charging at 100.
        return Notify.Power.newBuilder()
            .setStatus(data[0].toInt())
            .setPower(battery.and(127))
            .setIsCharge(battery.shr(7) == 1)
            .build()
    }

    override fun notifyPressureHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyRealTime(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyRealTimeOpen(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySendMessage(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetClock(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetDrinkWater(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetLongSit(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    /**
     * A multi-byte payload must have at least 8 bytes. wristUp is true only for byte 7 equal to 1;
     * the other fields are signed bytes widened as they stand.
     */
    override fun notifySetState(data: ByteArray): GeneratedMessageLite<*, *> {
        return if (data.size > 1) {
            Notify.State.newBuilder()
                .setStatus(data[0].toInt())
                .setTimeFormat(data[1].toInt())
                .setUnitFormat(data[2].toInt())
                .setTempFormat(data[3].toInt())
                .setLanguage(data[4].toInt())
                .setBacklighting(data[5].toInt())
                .setScreen(data[6].toInt())
                .setWristUp(data[7] == 1.toByte()).build()
        } else {
            Notify.Reply.newBuilder().setStatus(data[0].toInt()).build()
        }
    }

    /**
     * Only the status byte is read; any further bytes are ignored.
     */
    override fun notifySetTime(data: ByteArray): GeneratedMessageLite<*, *> {
        val reply = Notify.Reply.newBuilder().setStatus(data[0].toInt()).build()
        return reply
    }

    /**
     * A multi-byte payload must reach index 6. Sex and age are signed single bytes, height is
     * bytes 3..4 and weight is bytes 5..6.
     */
    override fun notifySetUserInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0]
        return if (data.size > 1) {
            Notify.UserInfo.newBuilder()
                .setStatus(status.toInt())
                .setSex(data[1].toInt())
                .setAge(data[2].toInt())
                .setHeight(Utils.byteArray2Sum(data.slice(3..4)))
                .setWeight(Utils.byteArray2Sum(data.slice(5..6)))
                .build()

        } else {
            Notify.Reply.newBuilder().setStatus(status.toInt()).build()
        }
    }

    override fun notifySetWeather(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySos(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySportHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySportMode(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyStepHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySwitchDial(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyTempHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyValidHistoryDates(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    /**
     * This needs at least 31 bytes; indices 31 and 32 are optional flags that default to false.
     * Bytes 4..6 are skipped. Version bytes print as signed decimals, so 1, 2, 3 gives "v1.2.3".
     * The 16-byte model field at 14..29 stops at the first byte that is zero or has its high bit
     * set.
     */
    override fun notifyVersion(data: ByteArray): GeneratedMessageLite<*, *> {
        val size = Utils.byteArray2Sum(data.slice(7..8))
        val version = Notify.Version.newBuilder()
            .setStatus(data[0].toInt())
            .setVersion("v${data[1]}.${data[2]}.${data[3]}")
            .setBufferSize(size)
            .setLcdWidth(Utils.byteArray2Sum(data.slice(9..10)))
            .setLcdHeight(Utils.byteArray2Sum(data.slice(11..12)))
            .setScreenType(data[13].toInt())
            .setModel(data.sliceArray(14..29).takeWhile { it > 0 }.toByteArray().toString(Charsets.US_ASCII))
            .setUiForceUpdate(data[30] == 1.toByte())
            .setUiSupportDifferentialUpgrade(data.size >= 32 && data[31] == 1.toByte())
            .setSupportSugar(data.size >= 33 && data[32] == 1.toByte())
            .build()
        // Only a positive size replaces the shared DataChunker.bufferSize. A reported 0 leaves
        // whatever value was set before, so the order of version notifications decides the value
        // that stays.
        if (size > 0) {
            DataChunker.bufferSize = size
        }
        return version
    }

    override fun notifyWristDetachment(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }
}
