/*
 * Builds the byte frames sent to a device. Each method packs its arguments into an int payload and
 * wraps it in a CommandPacket under a numeric command id, returning getFrame(). The class holds no
 * state of its own; the only shared state is DataChunker.instance. The file-transfer methods read
 * its data size and chunk index: sendDial, sendUi, sendFirmware and sendCharacter announce the
 * total size under command 106, then repeated sendFile calls each take the next chunk under 107.
 * Many ids serve both a query with an empty payload and a setter with a payload, such as 53 for
 * getClock and setClock.
 */
package com.calrano.bluetoothsdk

import app.protocol2.CommandPacket
import app.protocol2.DataChunker
import app.protocol.model.AlarmSetting
import app.protocol.model.KeyValuePair
import app.protocol.model.WeatherInfo
import com.calrano.bluetoothsdk.data.CallControlType
import com.calrano.bluetoothsdk.data.CameraControlType
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.HistoryType
import com.calrano.bluetoothsdk.data.MessageType
import java.io.IOException
import java.util.Calendar
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Instances carry no fields, so one instance can build any number of frames, and calls are
 * independent of each other apart from the DataChunker-based transfer methods.
 */
class StarmaxSend {
    fun cameraControl(cameraControlType: CameraControlType): ByteArray {
        // The enum is mapped to 1, 2 or 3 as the single payload byte of command 4.
        val value = when (cameraControlType) {
            CameraControlType.CameraIn -> 1
            CameraControlType.CameraExit -> 2
            CameraControlType.TakePhoto -> 3
        }
        return CommandPacket(4, intArrayOf(value)).getFrame()
    }

    fun close(): ByteArray {
        return CommandPacket(16, intArrayOf()).getFrame()
    }

    fun findDevice(isFind: Boolean): ByteArray {
        return CommandPacket(3, intArrayOf(if (isFind) 1 else 0)).getFrame()
    }

    fun getBloodOxygenHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(101, date).getFrame()
    }

    fun getBloodPressureHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(100, date).getFrame()
    }

    fun getBloodSugarHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(114, date).getFrame()
    }

    fun getClock(): ByteArray {
        return CommandPacket(53, intArrayOf()).getFrame()
    }

    fun getContacts(): ByteArray {
        return CommandPacket(50, intArrayOf()).getFrame()
    }

    /**
     * The numeric fields are Calendar constants: 1 is YEAR, 2 is MONTH (zero-based, hence +1) and
     * 5 is DAY_OF_MONTH. For example, the seventh day of the third month of year 2000+n gives [n,
     * 3, 7]. All date-keyed history requests use this three-byte form.
     */
    fun getDate(calendar: Calendar): IntArray {
        return intArrayOf(calendar.get(1) - 2000, calendar.get(2) + 1, calendar.get(5))
    }

    fun getDialInfo(): ByteArray {
        return CommandPacket(108, intArrayOf()).getFrame()
    }

    fun getDrinkWater(): ByteArray {
        return CommandPacket(55, intArrayOf()).getFrame()
    }

    fun getEventReminder(): ByteArray {
        return CommandPacket(59, intArrayOf()).getFrame()
    }

    fun getGoals(): ByteArray {
        return CommandPacket(10, intArrayOf()).getFrame()
    }

    fun getHealthDetail(): ByteArray {
        return CommandPacket(13, intArrayOf()).getFrame()
    }

    fun getHealthOpen(): ByteArray {
        return CommandPacket(14, intArrayOf()).getFrame()
    }

    fun getHeartRateControl(): ByteArray {
        return CommandPacket(49, intArrayOf()).getFrame()
    }

    fun getHeartRateHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(99, date).getFrame()
    }

    fun getLongSit(): ByteArray {
        return CommandPacket(54, intArrayOf()).getFrame()
    }

    fun getMai(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(110, date).getFrame()
    }

    fun getMetHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(103, date).getFrame()
    }

    fun getNotDisturb(): ByteArray {
        return CommandPacket(52, intArrayOf()).getFrame()
    }

    fun getPower(): ByteArray {
        return CommandPacket(6, intArrayOf()).getFrame()
    }

    fun getPressureHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(102, date).getFrame()
    }

    fun getRealTimeOpen(): ByteArray {
        return CommandPacket(112, intArrayOf()).getFrame()
    }

    fun getSos(): ByteArray {
        return CommandPacket(51, intArrayOf()).getFrame()
    }

    fun getSportHistory(): ByteArray {
        // Unlike the other history requests, this sends a fixed 0 instead of a date, under the
        // same id 97 used for Sport in getValidHistoryDates.
        return CommandPacket(97, intArrayOf(0)).getFrame()
    }

    fun getSportMode(): ByteArray {
        return CommandPacket(60, intArrayOf()).getFrame()
    }

    fun getState(): ByteArray {
        return CommandPacket(2, intArrayOf()).getFrame()
    }

    fun getStepHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(98, date).getFrame()
    }

    fun getTempHistory(calendar: Calendar): ByteArray {
        val date = this.getDate(calendar)
        return CommandPacket(104, date).getFrame()
    }

    fun getUserInfo(): ByteArray {
        return CommandPacket(9, intArrayOf()).getFrame()
    }

    fun getValidHistoryDates(historyType: HistoryType): ByteArray {
        // Command 105 carries the id of the matching history request, so these numbers must stay
        // equal to the ids used by the get…History methods above.
        val commandId = when (historyType) {
            HistoryType.Sport -> 97
            HistoryType.Step -> 98
            HistoryType.HeartRate -> 99
            HistoryType.BloodPressure -> 100
            HistoryType.BloodOxygen -> 101
            HistoryType.Pressure -> 102
            HistoryType.Met -> 103
            HistoryType.Temp -> 104
            HistoryType.Mai -> 110
            HistoryType.BloodSugar -> 114
        }
        return CommandPacket(105, intArrayOf(commandId)).getFrame()
    }

    fun getVersion(): ByteArray {
        return CommandPacket(7, intArrayOf()).getFrame()
    }

    fun musicControl(playState: Int, volPercent: Int, ratePercent: Int, musicTitle: String, lyric: String): ByteArray {
        // The payload layout is [playState, volPercent, ratePercent, title length, lyric length,
        // title bytes, lyric bytes]. The lengths are UTF-8 byte counts, not character counts; for
        // example "héllo" counts as 6.
        var state = intArrayOf( playState, volPercent, ratePercent)
        val bytes = musicTitle.toByteArray(Charsets.UTF_8)
        val bytes2 = lyric.toByteArray(Charsets.UTF_8)
        state = state + intArrayOf(bytes.size)
        state = state + intArrayOf(bytes2.size)
        state = state + bytes.map { it.toInt() }
        state = state + bytes2.map { it.toInt() }
        return CommandPacket(58, state).getFrame()
    }

    fun pair(): ByteArray {
        return CommandPacket(1, intArrayOf(1)).getFrame()
    }

    fun parsePhone(input: String): String {
        // Every character that is not an ASCII digit is removed, including '+', spaces and dashes,
        // and the result is cut to at most 16 digits. For example, "+12 345-678" becomes
        // "12345678".
        val matcher = Pattern.compile("[^0-9]").matcher(input)
        val phone = matcher.replaceAll("").trim()
        return phone.substring(0, Math.min(phone.length, 16));
    }

    fun phoneControl(callControlType: CallControlType, number: String, isNumber: Boolean): ByteArray {
        val enumType = callControlType.enumType
        // The first byte is 1 or 2 depending on isNumber, and the second is the call type's
        // enumType. Only Incoming and Exit append a text field; other types send just these two
        // bytes.
        var bytes = intArrayOf(if(isNumber) 1 else 2,enumType)
        if (callControlType == CallControlType.Incoming) {
            // UTF-16 output starts with a 2-byte byte order mark, which is skipped
            val bytes2 = if(isNumber) number.toByteArray(charset =  Charsets.US_ASCII) else number.toByteArray(charset =  Charsets.UTF_16).sliceArray(2 until number.toByteArray(charset =  Charsets.UTF_16).size)
            bytes += Utils.copyToArray(bytes2, 32)
        } else if (callControlType == CallControlType.Exit) {
            val bytes3 = number.toByteArray(charset =  Charsets.US_ASCII)
            bytes += Utils.copyToArray(bytes3, 16)
        }
        return CommandPacket(5, bytes).getFrame()
    }

    fun reset(): ByteArray {
        return CommandPacket(15, intArrayOf()).getFrame()
    }

    fun sendCharacter(languageId: Int, version: String): ByteArray {
        // A segment that is not an integer throws NumberFormatException. Shorter versions are
        // padded with zeros to four parts, for example "1.2" becomes [1, 2, 0, 0]; longer ones are
        // passed unchanged.
        var versionArray = version.split(".").map { it.toInt() }.toIntArray()
        if (versionArray.size < 4) {
            val copy = IntArray(4 - versionArray.size)
            versionArray += copy
        }
        // Subtype 3 is followed by the 4-byte size of the loaded DataChunker data, then the
        // language id and the version parts. DataChunker must therefore hold the file before this
        // frame is built.
        var bytes = intArrayOf(3)
        val temp = Utils.int2byte(DataChunker.instance.data.size, 4)
        bytes += temp.map { it.toInt() }
        bytes += languageId
        bytes += versionArray
        return CommandPacket(106, bytes).getFrame()
    }

    fun sendDial(dialId: Int, color: Int, align: Int): ByteArray {
        // Subtype 1 announces a dial. It carries the 4-byte total size, then dialId and color at
        // int2byte's default length, then align as one byte.
        var bytes = intArrayOf(1)
        val temp = Utils.int2byte(DataChunker.instance.data.size, 4)
        bytes += temp.map { it.toInt() }
        val id = Utils.int2byte(dialId)
        bytes += id.map { it.toInt() }
        val colorTemp = Utils.int2byte(color)
        bytes += colorTemp.map { it.toInt() }
        bytes += align
        return CommandPacket(106, bytes).getFrame()
    }

    fun sendFile(): ByteArray {
        var bytes = intArrayOf()
        // The index is read before nextChunk() is called, so the number labels the chunk fetched
        // in this same call, counting from 1 when chunkIndex starts at 0. Swapping the two steps
        // would change the label whenever nextChunk updates the index.
        val temp = Utils.int2byte(DataChunker.instance.chunkIndex + 1)
        bytes += temp.map { it.toInt() }
        val chunk = DataChunker.instance.nextChunk()
        bytes += chunk.map { it.toInt() }
        return CommandPacket(107, bytes).getFrame()
    }

    fun sendFirmware(): ByteArray {
        // Unlike sendCharacter, which shares subtype 3, this sends only the subtype and the 4-byte
        // size.
        var bytes = intArrayOf(3)
        val temp = Utils.int2byte(DataChunker.instance.data.size,4)
        bytes += temp.map { it.toInt() }
        return CommandPacket(106, bytes).getFrame()
    }

    fun sendMessage(messageType: MessageType, title: String, content: String): ByteArray {
        val bytes = title.toByteArray(charset =  Charsets.UTF_8)
        val bytes2 = content.toByteArray(charset =  Charsets.UTF_8)
        val now = Calendar.getInstance()
        // The header is the current local date and time (year minus 2000), then the title and
        // content byte lengths, then the message type. The caps of 48 and 255 keep each length
        // within one byte. For example, 300 bytes of content are sent as length 255 followed by
        // the first 255 bytes.
        var data = intArrayOf(
            now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND),
            min(bytes.size, 48) and 0xFF,
            min(bytes2.size, 255) and 0xFF,
            messageType.enumType
        )

        // Masking with 0xFF turns negative Byte values into 0..255, unlike musicControl, which
        // passes them signed.
        data += bytes.slice(0 until min(bytes.size, 48)).map { it.toInt() and 0xFF }
        data += bytes2.slice(0 until min(bytes2.size, 255)).map { it.toInt() and 0xFF }

        return CommandPacket(56, data).getFrame()
    }

    fun sendUi(offset: Int, version: String): ByteArray {
        // Subtype 2 carries the total size and a 4-byte offset. The version parts follow unpadded,
        // so their count depends on the string.
        var bytes = intArrayOf(2)
        val temp1 = Utils.int2byte(DataChunker.instance.data.size, 4)
        bytes += temp1.map { it.toInt() }
        val temp2 = Utils.int2byte(offset, 4)
        bytes += temp2.map { it.toInt() }
        val versionArray = version.split(".").map { it.toInt() }.toIntArray()
        bytes += versionArray
        return CommandPacket(106, bytes).getFrame()

    }

    fun setClock(clocks: List<AlarmSetting>): ByteArray {
        var bytes = intArrayOf(clocks.size)
        clocks.forEach { clock ->
            // repeat days as a bit mask, followed by the on/off flag in the next bit
            val repeat = clock.repeats
            var repeatN = 0
            repeat.forEachIndexed { index, item ->
                repeatN += (item shl index)
            }
            repeatN += (if (clock.onOff) 1 else 0) shl repeat.size
            bytes += intArrayOf(clock.hour, clock.minute, repeatN, 0)
        }
        return CommandPacket(53, bytes).getFrame()
    }

    /**
     * Each contact is a name-length byte, the name as UTF-16LE without a byte order mark cut to 48
     * bytes (24 BMP characters), then a fixed 16-byte field holding the digits from parsePhone.
     * The list count comes first.
     */
    @Throws(IOException::class)
    fun setContacts(contacts: List<KeyValuePair>): ByteArray {
        var bytes = intArrayOf(contacts.size)
        contacts.forEach { item ->
            val k = item.key.toByteArray(charset =  Charsets.UTF_16LE)
            val v = ByteArray(16)
            v.writeByteArrayBE(parsePhone(item.value).toByteArray(charset =  Charsets.US_ASCII))
            bytes += intArrayOf(min(k.size, 48))
            bytes += k.slice(0 until min(k.size, 48)).map { it.toInt() and 0xFF }
            bytes += v.map { it.toInt() and 0xFF }
        }
        return CommandPacket(50, bytes).getFrame()
    }

    fun setDrinkWater(onOff: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int): ByteArray {
        // The layout is the on flag, start hour and minute, end hour and minute, then interval,
        // one byte each.
        val bytes = intArrayOf(if (onOff) 1 else 0, startHour, startMinute, endHour, endMinute, interval)
        return CommandPacket(55, bytes).getFrame()
    }

    fun setEventReminder(reminders: List<EventReminder>): ByteArray {
        var bytes = intArrayOf()

        // An empty list sends a single 0. Otherwise the total count and a 1-based index are
        // written before every reminder; for two reminders the payload is [2, 1, first…, 2, 2,
        // second…].
        if(reminders.isEmpty()) {
            bytes += reminders.size
        } else {
            reminders.forEachIndexed { index, eventReminder ->
                bytes += reminders.size
                bytes += index + 1
                bytes += eventReminder.toBle()
            }
        }

        return CommandPacket(59, bytes).getFrame()
    }

    fun setGoals(steps: Int, heat: Int, distance: Int): ByteArray {
        // Steps fill four slots, low byte first; heat and distance fill two each. For example,
        // steps 10000 (0x2710) give 0x2710, 39 (0x27), 0, 0; the shifted values are not masked
        // here.
        val bytes = intArrayOf(
            steps, (steps shr 8), (steps shr 16), (steps shr 24),
            heat, heat shr 8,
            distance, distance shr 8
        )
        return CommandPacket(10, bytes).getFrame()

    }

    fun setHealthOpen(heartRate: Boolean, bloodPressure: Boolean, bloodOxygen: Boolean, pressure: Boolean, temp: Boolean, bloodSugar: Boolean, hasSugar: Boolean = true): ByteArray {
        var state =  intArrayOf(
            if (heartRate) 1 else 0,
            if (bloodPressure) 1 else 0,
            if (bloodOxygen) 1 else 0,
            if (pressure) 1 else 0,
            if (temp) 1 else 0
        )

        // With hasSugar false the payload has five flags instead of six, so the blood sugar
        // argument is ignored.
        if(hasSugar) state += if(bloodSugar) 1 else 0
        return CommandPacket(14, state).getFrame()
    }

    fun setHeartRateControl(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, period: Int, alarmThreshold: Int): ByteArray {
        val bytes = intArrayOf(startHour, startMinute, endHour, endMinute, period, alarmThreshold)
        return CommandPacket(49, bytes).getFrame()

    }

    fun setLongSit(onOff: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, interval: Int): ByteArray {
        val data = intArrayOf(if (onOff) 1 else 0, startHour, startMinute, endHour, endMinute, interval)
        return CommandPacket(54, data).getFrame()
    }

    fun setNotDisturb(onOff: Boolean, allDayOnOff: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): ByteArray {
        // The all-day flag comes before the on/off flag, the reverse of the parameter order.
        val bytes = intArrayOf(if (allDayOnOff) 1 else 0, if (onOff) 1 else 0, startHour, startMinute, endHour, endMinute)
        return CommandPacket(52, bytes).getFrame()
    }

    fun setRealTimeOpen(gsensor: Boolean, steps: Boolean, heartRate: Boolean, bloodPressure: Boolean, bloodOxygen: Boolean, temp: Boolean, bloodSugar: Boolean, hasSugar: Boolean = true): ByteArray {
        var bytes = booleanArrayOf(gsensor, steps, heartRate, bloodPressure, bloodOxygen, temp)
        // The flag order is fixed as given, with blood sugar appended only when hasSugar is true,
        // giving six or seven bytes of 0 or 1.
        if(hasSugar) bytes += bloodSugar
        val data =  bytes.map { if(it) 1 else 0 }.toIntArray()
        return CommandPacket(112, data).getFrame()
    }

    /**
     * The layout is identical to setContacts: a count, then per entry the name length, the
     * UTF-16LE name capped at 48 bytes and a 16-byte digit field, but under command 51.
     */
    @Throws(IOException::class)
    fun setSos(contacts: List<KeyValuePair>): ByteArray {
        var bytes = intArrayOf(contacts.size)
        contacts.forEach { item ->
            val k = item.key.toByteArray(charset =  Charsets.UTF_16LE)
            val v = ByteArray(16)
            v.writeByteArrayBE(parsePhone(item.value).toByteArray(charset =  Charsets.US_ASCII))
            bytes += intArrayOf(min(k.size, 48))
            bytes += k.slice(0 until min(k.size, 48)).map { it.toInt() and 0xFF }
            bytes += v.map { it.toInt() and 0xFF }
        }
        return CommandPacket(51, bytes).getFrame()
    }
    fun setSportMode(modes: List<Int>): ByteArray {
        // One count byte is followed by one byte per mode id, in list order.
        var bytes = intArrayOf(modes.size)
        modes.forEach { bytes += it }
        return CommandPacket(60, bytes).getFrame()
    }

    fun setState(timeFormat: Int, unitFormat: Int, tempFormat: Int, language: Int, backlighting: Int, screen: Int, wristUp: Boolean): ByteArray {
        val bytes = intArrayOf(timeFormat, unitFormat, tempFormat, language, backlighting, screen, if (wristUp) 1 else 0)
        return CommandPacket(2, bytes).getFrame()
    }

    fun setTime(): ByteArray {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // The full year is sent in two bytes, low byte first, unlike the year minus 2000 used
        // elsewhere. ZONE_OFFSET excludes daylight saving and is divided with truncation, so +5:30
        // gives 5 and offsets west of UTC give negative values.
        val bytes = intArrayOf(year, year shr 8, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), now.get(Calendar.ZONE_OFFSET) / 3600000)
        return CommandPacket(8, bytes).getFrame()
    }

    fun setUserInfo(sex: Int, age: Int, height: Int, weight: Int): ByteArray {
        // Height and weight are two bytes each, low byte first; sex and age are one byte each.
        val bytes = intArrayOf(sex, age, height, height shr 8, weight, weight shr 8)
        return CommandPacket(9, bytes).getFrame()
    }

    fun setWeather(weatherDays: List<WeatherInfo>): ByteArray {
        val now = Calendar.getInstance()
        // Today's date leads, then nine values per day in list order. No count field is written.
        var bytes = intArrayOf(now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        weatherDays.forEach { i ->
            bytes += intArrayOf(
                i.temp,
                i.maxTemp,
                i.minTemp,
                i.windSpeed,
                i.dampness,
                i.seeing,
                i.uv,
                i.airQuality,
                i.type
            )
        }
        return CommandPacket(57, bytes).getFrame()
    }
    fun switchDial(dialId: Int): ByteArray {
        var bytes = intArrayOf()
        // The dial id is packed into 2 bytes here, whereas sendDial uses int2byte's default
        // length.
        val byteArray = Utils.int2byte(dialId, 2)
        bytes += byteArray.map { it.toInt() }

        return CommandPacket(109, bytes).getFrame()
    }

    /**
     * This returns a fixed string built into the class. It is unrelated to the device version
     * requested by getVersion under command 7.
     */
    fun version(): String {
        return "1.0.2"
    }
}
