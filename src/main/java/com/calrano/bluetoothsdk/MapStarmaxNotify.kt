/*
 * Turns reply and notification packets from a wearable into NotifyPayload objects, each holding a
 * string-keyed map and a NotifyType. Each override decodes one kind of packet using fixed byte
 * offsets. In most replies byte 0 is a status code. Where a packet can be either a set reply or a
 * get reply, the packet length or the status decides which NotifyType comes back: a one-byte reply
 * usually means set, and longer replies carry the settings read back. Temperature, blood pressure
 * and sport history can arrive over several packets, so those methods share the waitStoreData
 * buffer between calls. The version and file replies also update DataChunker.
 */
package com.calrano.bluetoothsdk

import app.protocol2.DataChunker
import app.protocol2.NotifyPayload
import app.protocol.model.AlarmSetting
import com.calrano.bluetoothsdk.data.CallControlType
import com.calrano.bluetoothsdk.data.CameraControlType
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.MusicControlType
import com.calrano.bluetoothsdk.data.NotifyType
import com.calrano.bluetoothsdk.data.RealTimeType

/**
 * Apart from waitStoreData and the DataChunker calls, every method depends only on its argument,
 * so calls can come in any order. Multi-packet history replies must still arrive one after another
 * with nothing in between.
 */
class MapStarmaxNotify : AbstractStarmaxNotify<NotifyPayload>() {
    /**
     * Walks a stream of tagged records: each record starts with a RealTimeType byte, followed by a
     * fixed number of value bytes for that type. Any measurement missing from the packet stays
     * null in the returned map, so callers must check each key for null.
     */
    override fun notifyRealTime(data: ByteArray): NotifyPayload {
        var i = 0
        var gsensorList: MutableList<Map<String, Int>>? = null
        var steps: Int? = null
        var heartRate: Int? = null
        var bloodPressureSS: Int? = null
        var bloodPressureFZ: Int? = null
        var bloodOxygen: Int? = null
        var temp: Int? = null
        var bloodSugar: Int? = null
        var calore: Int? = null
        var distance: Int? = null
        do {
            // i always points at the tag byte of the next record.
            val type = RealTimeType.fromValue(data[i])
            // A Gsensor record uses up the rest of the packet. It is read as 6-byte x/y/z triples
            // starting at index 1, and then i jumps past the end so the loop stops.
            if (type == RealTimeType.Gsensor) {
                gsensorList = ArrayList()
                for (j in 1 until data.size step 6) {
                    gsensorList.add(
                        mapOf(
                            "x" to Utils.byteArray2SumDesign(data.slice(j..j + 1)),
                            "y" to Utils.byteArray2SumDesign(data.slice(j + 2..j + 3)),
                            "z" to Utils.byteArray2SumDesign(data.slice(j + 4..j + 5)),
                        )
                    )
                }
                // Adding data.size makes i at least data.size, so the while check fails and no
                // more tags are read.
                i += data.size
            } else if (type == RealTimeType.Steps) {
                // Steps record is 9 bytes: the tag, 4 bytes of steps, 2 of calore and 2 of
                // distance, which is why i moves by 9.
                steps = Utils.byteArray2Sum(data.slice(i + 1..i + 4))
                calore = Utils.byteArray2Sum(data.slice(i + 5..i + 6))
                distance = Utils.byteArray2Sum(data.slice(i + 7..i + 8))
                i += 9
            } else if (type == RealTimeType.HeartRate) {
                // Masking with 0xff reads the byte as unsigned, and % 255 maps a raw 0xFF to 0. So
                // 0x48 gives 72 and 0xFF gives 0. The same rule is used for every single-byte
                // value below.
                heartRate = (data[i + 1].toInt() and 0xff) % 255
                i += 2
            } else if (type == RealTimeType.BloodPressure) {
                bloodPressureSS = (data[i + 1].toInt() and 0xff) % 255
                bloodPressureFZ = (data[i + 2].toInt() and 0xff) % 255
                i += 3
            } else if (type == RealTimeType.BloodOxygen) {
                bloodOxygen = (data[i + 1].toInt() and 0xff) % 255
                i += 2
            } else if (type == RealTimeType.Temp) {
                // Each of the two temperature bytes goes through the same % 255 step before the
                // bytes are combined, so a 0xFF byte adds 0.
                temp = Utils.byteArray2Sum(data.slice(i + 1..i + 2).map { (it.toUByte() % 255u).toByte() })
                i += 3
            } else if (type == RealTimeType.BloodSugar) {
                bloodSugar = (data[i + 1].toInt() and 0xff) % 255
                i += 2
            }
        } while (i < data.size - 1)
        // Every key is always present; a value is null when its record was absent.
        return NotifyPayload(
            mapOf(
                "gsensor_list" to gsensorList,
                "steps" to steps,
                "calore" to calore,
                "distance" to distance,
                "heart_rate" to heartRate,
                "blood_pressure_ss" to bloodPressureSS,
                "blood_pressure_fz" to bloodPressureFZ,
                "blood_oxygen" to bloodOxygen,
                "temp" to temp,
                "blood_sugar" to bloodSugar,
            ),
            NotifyType.RealTimeData
        )
    }

    /**
     * A status of 0 with extra bytes is a get reply, with one on/off flag per measurement at
     * indices 1 to 7. Any other packet is treated as the set acknowledgement and carries only the
     * status.
     */
    override fun notifyRealTimeOpen(data: ByteArray): NotifyPayload {
        val status = data[0]
        return if (status == 0.toByte() && data.size > 1) NotifyPayload(
            mapOf(
                "status" to status.toInt(),
                "gsensor" to (data[1] == 1.toByte()),
                "steps" to (data[2] == 1.toByte()),
                "heart_rate" to (data[3] == 1.toByte()),
                "blood_pressure" to (data[4] == 1.toByte()),
                "blood_oxygen" to (data[5] == 1.toByte()),
                "temp" to (data[6] == 1.toByte()),
                "blood_sugar" to (data.size > 7 && data[7] == 1.toByte()),
            ),
            NotifyType.GetRealTimeOpen
        ) else NotifyPayload(mapOf("status" to status.toInt()), NotifyType.SetRealTimeOpen)
    }

    /**
     * Acknowledgement only: byte 0 is the status.
     */
    override fun notifySetTime(data: ByteArray): NotifyPayload {
        return NotifyPayload(mapOf("status" to data[0].toInt()), NotifyType.SetTime)
    }

    /**
     * Byte 0 is the status and byte 1 is the pairing state, both passed on as raw integers.
     */
    override fun notifyPair(data: ByteArray): NotifyPayload {
        return NotifyPayload(
            mapOf(
                "status" to data[0].toInt(),
                "pair_status" to data[1].toInt()
            ), NotifyType.Pair
        )
    }

    /**
     * Besides decoding the version reply, this changes DataChunker.bufferSize, which affects later
     * file transfers. A field value of 0 leaves the existing size unchanged.
     */
    override fun notifyVersion(data: ByteArray): NotifyPayload {
        val bufferSize = Utils.byteArray2Sum(data.slice(7..8))
        if (bufferSize > 0) DataChunker.bufferSize = bufferSize
        return NotifyPayload(
            mapOf(
                "status" to data[0].toInt(),
                "version" to "v${data[1]}.${data[2]}.${data[3]}",
                "ui_version" to "v${data[4]}.${data[5]}.${data[6]}",
                "buffer_size" to bufferSize.toString(),
                "lcd_width" to Utils.byteArray2Sum(data.slice(9..10)),
                "lcd_height" to Utils.byteArray2Sum(data.slice(11..12)),
                "screen_type" to data[13].toInt(),
                "model" to data.sliceArray(14..29).takeWhile { it > 0 }.toByteArray()
                    .let { String(it, Charsets.US_ASCII) },
                "ui_force_update" to (data[30] == 1.toByte()),
                "ui_support_differential_upgrade" to (data.size >= 32 && data[31] == 1.toByte()),
                "support_sugar" to (data.size >= 33 && data[32] == 1.toByte()),
            ), NotifyType.Version
        )
    }

    /**
     * The power byte packs two values: the low 7 bits are the level and the top bit is the
     * charging flag. For example, 0xE4 (228) gives power 100 and is_charge true.
     */
    override fun notifyPower(data: ByteArray): NotifyPayload {
        val powerRaw = data[1].toInt() and 0xff
        return NotifyPayload(
            mapOf(
                "status" to data[0].toInt(),
                "power" to (powerRaw and 0x7F),
                "is_charge" to ((powerRaw shr 7) == 1)
            ),
            NotifyType.Power
        )
    }


    /**
     * is_find is true only when the byte is exactly 1.
     */
    override fun notifyFindDevice(data: ByteArray): NotifyPayload {
        return NotifyPayload(mapOf("is_find" to (data[0] == 1.toByte())), NotifyType.FindDevice)
    }

    /**
     * Acknowledgement only: byte 0 is the status.
     */
    override fun notifyCloseDevice(data: ByteArray): NotifyPayload {
        return NotifyPayload(
            mapOf("status" to data[0].toInt()),
            NotifyType.CloseDevice
        )
    }

    /**
     * Same single-flag layout as notifyFindDevice, but reported as FindPhone.
     */
    override fun notifyFindPhone(data: ByteArray): NotifyPayload {
        return NotifyPayload(mapOf("is_find" to (data[0] == 1.toByte())), NotifyType.FindPhone)
    }

    /**
     * A non-zero status returns Failure with only the status. Otherwise the rest of the packet is
     * read as 6-byte dial records starting at index 1.
     */
    override fun notifyDialInfo(data: ByteArray): NotifyPayload {
        val result = mutableMapOf<String, Any>(
            "status" to data[0].toInt(),
        )
        if (data[0].toInt() != 0) return NotifyPayload(result, NotifyType.Failure)
        val list = ArrayList<Map<String, Any>>()
        // Each record is: selected flag, 2-byte dial id, 2-byte colour and 1 align byte. Records
        // start at 1, 7, 13 and so on.
        for (i in 1 until data.size step 6) {
            list.add(
                mapOf(
                    "is_selected" to data[i].toInt(),
                    "dial_id" to Utils.byteArray2Sum(data.slice(i + 1..i + 2)),
                    "dial_color" to Utils.byteArray2Sum(data.slice(i + 3..i + 4)),
                    "align" to data[i + 5].toInt(),
                )
            )
        }
        result["dial_list"] = list
        return NotifyPayload(result, NotifyType.DialInfo)
    }

    /**
     * Each block acknowledgement drives the transfer in DataChunker. A non-zero status calls
     * retry() and reports Failure; status 0 calls reportProgress().
     */
    override fun notifyFile(data: ByteArray): NotifyPayload {
        val payload = mutableMapOf<String, Any>("status" to data[0].toInt())
        return if (data[0] != 0.toByte()) {
            DataChunker.retry()
            NotifyPayload(payload, NotifyType.Failure)
        } else {
            DataChunker.reportProgress()
            NotifyPayload(payload, NotifyType.SendFile)
        }
    }

    /**
     * Unlike notifyFile, a failed file-info reply does not call DataChunker.retry(); only success
     * reports progress.
     */
    override fun notifyFileInfo(data: ByteArray): NotifyPayload {
        val payload = mutableMapOf<String, Any>("status" to data[0].toInt())
        return if (data[0] != 0.toByte()) {
            NotifyPayload(payload, NotifyType.Failure)
        } else {
            DataChunker.reportProgress()
            NotifyPayload(payload, NotifyType.SendFileInfo)
        }
    }

    /**
     * The device sends no status here, so status is always reported as 0 and byte 0 is mapped
     * through MusicControlType.
     */
    override fun notifyMusicControl(data: ByteArray): NotifyPayload {
        return NotifyPayload(
            mapOf("status" to 0, "type" to MusicControlType.fromValue(data[0])),
            NotifyType.MusicControl
        )
    }

    /**
     * Same pattern as music control: fixed status 0, with byte 0 mapped through CameraControlType.
     */
    override fun notifyCameraControl(data: ByteArray): NotifyPayload {
        return NotifyPayload(
            mapOf("status" to 0, "type" to CameraControlType.fromValue(data[0])),
            NotifyType.CameraControl
        )
    }

    /**
     * Any byte after the status makes this a get reply. It holds 4 bytes of steps, 2 of heat and 2
     * of distance at fixed offsets 1 to 8.
     */
    override fun notifyGoals(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size > 1) NotifyPayload(
            mapOf(
                "status" to status,
                "steps" to Utils.byteArray2Sum(data.slice(1..4)),
                "heat" to Utils.byteArray2Sum(data.slice(5..6)),
                "distance" to Utils.byteArray2Sum(data.slice(7..8))
            ), NotifyType.GetGoals
        ) else NotifyPayload(mapOf("status" to status), NotifyType.SetGoals)
    }

    /**
     * Get replies carry a count at byte 1, then contact records of variable length. Each record
     * has a name-length byte, that many name bytes, and a 16-byte ASCII phone field. For example,
     * with st = 2 and a name length of 4, the name is at 3..6, the phone at 7..22, and the next
     * record starts at 23.
     */
    override fun notifyContact(data: ByteArray): NotifyPayload {
        val result = mutableMapOf<String, Any>(
            "status" to data[0].toInt(),
        )
        if (data.size == 1) return NotifyPayload(result, NotifyType.SetContact)
        val contactCount = data[1]
        val contactList = mutableListOf<Any>()
        var st = 2
        repeat(contactCount.toInt()) { _ ->
            val dataMap = mutableMapOf<String, Any>()
            // Once st reaches the end, any remaining repeats do nothing, so a count larger than
            // the records present is tolerated.
            if (st >= data.size) return@repeat
            val nameLength = data[st].toInt() and 0xff
            // A record that would run past the packet is dropped. Moving st to the end then skips
            // all later records.
            if (st + 1 + nameLength + 16 > data.size) {
                st = data.size
                return@repeat
            }
            // Prepending FF FE, the UTF-16 little-endian byte order mark, makes the UTF_16 decoder
            // read the name bytes as little-endian.
            val name = byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + data.sliceArray(
                st + 1 until st + 1 + nameLength
            )
            val phoneStart = st + nameLength + 1
            val phone = data.sliceArray(phoneStart until phoneStart + 16)
            dataMap["name"] = String(name, Charsets.UTF_16)
            // The phone field is decoded as all 16 bytes, so any padding bytes stay in the string.
            dataMap["phone"] = String(phone, Charsets.US_ASCII)
            contactList.add(dataMap)
            st += nameLength + 1 + 16
        }
        result["contacts"] = contactList
        return NotifyPayload(result, NotifyType.GetContact)
    }

    /**
     * Same record layout and bounds handling as notifyContact, but the result is reported as SOS
     * contacts.
     */
    override fun notifySos(data: ByteArray): NotifyPayload {
        val mapResult = mutableMapOf<String, Any>("status" to data[0].toInt())
        if (data.size == 1) return NotifyPayload(mapResult, NotifyType.SetSos)
        val contactCount = data[1]
        val sosList = mutableListOf<Any>()
        var st = 2
        repeat(contactCount.toInt()) { _ ->
            val dataMap = mutableMapOf<String, Any>()
            if (st >= data.size) return@repeat
            val nameLength = data[st].toInt() and 0xff
            // A truncated record ends parsing, and the contacts already read are still returned.
            if (st + 1 + nameLength + 16 > data.size) {
                st = data.size
                return@repeat
            }
            // The FF FE prefix selects little-endian decoding for the UTF-16 name bytes.
            val name = byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + data.sliceArray(
                st + 1 until st + 1 + nameLength
            )
            val phoneStart = st + nameLength + 1
            val phone = data.sliceArray(phoneStart until phoneStart + 16)
            dataMap["name"] = String(name, Charsets.UTF_16)
            dataMap["phone"] = String(phone, Charsets.US_ASCII)
            sosList.add(dataMap)
            st += nameLength + 1 + 16
        }
        mapResult["contacts"] = sosList
        return NotifyPayload(mapResult, NotifyType.GetSos)
    }

    /**
     * Reads up to `length` reminders (from byte 1). Each reminder is 12 bytes of fields followed
     * by nameLength content bytes, with offsets taken from i.
     */
    override fun notifyEventReminder(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        if (data.size == 1) return NotifyPayload(mapOf("status" to status), NotifyType.SetEventReminder)
        val length = data[1].toInt()
        val reminderList = mutableListOf<Any>()
        // i starts at 1, so the first reminder's fields begin at index 3 (i + 2), and each later
        // reminder starts at its own i + 2.
        var i = 1
        for (j in 0 until length) {
            // Parsing stops at the first reminder whose fixed part or content would run past the
            // packet. A nameLength byte of 0x80 or more is negative and also stops it.
            if (i + 12 > data.size) break
            val reminder = EventReminder()
            // The year byte is an offset from 2000; adding the Int literal gives an Int.
            reminder.year = data[i + 2] + 2000
            reminder.month = data[i + 3].toInt()
            reminder.day = data[i + 4].toInt()
            reminder.hour = data[i + 5].toInt()
            reminder.minute = data[i + 6].toInt()
            val nameLength = data[i + 7].toInt()
            if (nameLength < 0 || i + 12 + nameLength > data.size) break
            reminder.remindType = data[i + 8].toInt()
            reminder.repeatType = data[i + 9].toInt()
            // Bits are taken from least significant upward, one per weekday slot. For example,
            // 0x41 (65) gives [1,0,0,0,0,0,1].
            var repeatValue = data[i + 10].toInt() and 0xff
            val repeatArray = IntArray(7)
            repeat(7) {
                repeatArray[it] = repeatValue % 2
                repeatValue /= 2
            }
            reminder.repeats = repeatArray
            // The FF FE prefix makes the UTF-16 decoder read the content as little-endian.
            val name = byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + data.sliceArray(
                (i + 12) until (i + 12 + nameLength)
            )
            reminder.content = String(name, Charsets.UTF_16)
            reminderList.add(reminder.toMap())
            i += nameLength + 12
        }

        return NotifyPayload(
            mapOf("status" to status, "event_reminders" to reminderList),
            NotifyType.GetEventReminder
        )
    }

    /**
     * In a get reply, byte 1 is the count and the mode ids follow from index 2. The end index is
     * capped at the last byte, so a count of 3 reads indices 2 to 4, and a count that is too large
     * reads only what is present.
     */
    override fun notifySportMode(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size == 1) NotifyPayload(
            mapOf("status" to status),
            NotifyType.SetSportMode
        ) else NotifyPayload(
            mapOf(
                "status" to status,
                "sport_modes" to data.slice(2..(1 + data[1]).coerceAtMost(data.lastIndex)).map { it.toInt() }
            ), NotifyType.GetSportMode
        )
    }


    /**
     * A single-byte packet is just a control type with an empty value. Longer packets have a flag
     * at byte 0, the type at byte 1, and text from index 2 onward.
     */
    override fun notifyPhoneControl(data: ByteArray): NotifyPayload {
        val messageLength = data.size
        var value = ""
        val type = if (messageLength > 1) {
            val more15Char = data[0] == 1.toByte()
            val incomingType = CallControlType.fromValue(data[1])
            if (incomingType == CallControlType.Incoming) {
                // When byte 0 is 1, the incoming-call text is decoded as ASCII. Otherwise it is
                // decoded as UTF-16 little-endian, using the prepended byte order mark.
                if (more15Char) {
                    value = String(data.sliceArray(2..data.lastIndex), Charsets.US_ASCII)
                } else {
                    val name =
                        byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + data.sliceArray(2..data.lastIndex)
                    value = String(name, Charsets.UTF_16)
                }
            } else if (incomingType == CallControlType.Exit) {
                // For the Exit type the trailing bytes are always ASCII. Other types leave value
                // empty.
                value = String(data.sliceArray(2..data.lastIndex), Charsets.US_ASCII)
            }
            incomingType
        } else {
            CallControlType.fromValue(data[0])
        }
        return NotifyPayload(
            mapOf("status" to 0, "type" to type, "value" to value),
            NotifyType.PhoneControl
        )
    }

    /**
     * The log packet content is ignored; only the Log type is reported.
     */
    override fun notifyLog(data: ByteArray): NotifyPayload {
        return NotifyPayload(mapOf(), NotifyType.Log)
    }

    /**
     * Daily history layout: byte 1 is interval, bytes 2 to 4 are the date, bytes 5 and 6 are the
     * sample count, and one-byte samples start at 7. Samples are capped at the bytes actually
     * present. A non-zero status or a one-byte packet returns only the status.
     */
    override fun notifyBloodSugarHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val dataList = mutableListOf<Any>()
            data.slice(7 until (7 + dataLen).coerceAtMost(data.size)).forEachIndexed { index, i ->
                val dataMap = mutableMapOf<String, Int>()
                // The timestamp comes from spreading dataLen samples evenly over 1440 minutes, not
                // from interval. With 288 samples the step is 5, so sample 13 lands at 65 minutes,
                // which is 1:05.
                val minutes = index * (1440 / dataLen);
                dataMap["hour"] = minutes / 60
                dataMap["minute"] = minutes % 60
                dataMap["blood_sugar"] = (i.toInt() and 0xff) % 255
                dataList.add(dataMap)
            }
            resultMap["blood_sugar_list"] = dataList

        }
        return NotifyPayload(resultMap, NotifyType.BloodSugarHistory)
    }

    /**
     * Same header and per-day spacing as notifyBloodSugarHistory, with one unsigned heart-rate
     * byte per sample.
     */
    override fun notifyHeartRateHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["status"] = data[0].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = Utils.byteArray2Sum(data.slice(5..6))
            val dataList = mutableListOf<Map<String, Int>>()
            data.slice(7 until (7 + dataLen).coerceAtMost(data.size)).forEachIndexed { index, i ->
                val dataMap = mutableMapOf<String, Int>()
                // With dataLen 24, each sample is 60 minutes apart, so sample 3 is reported as
                // 3:00.
                val minutes = index * (1440 / dataLen);
                dataMap["hour"] = minutes / 60
                dataMap["minute"] = minutes % 60
                dataMap["heart_rate"] = (i.toInt() and 0xff) % 255
                dataList.add(dataMap)
            }
            resultMap["heart_rate_list"] = dataList

        }
        return NotifyPayload(resultMap, NotifyType.HeartRateHistory)
    }

    /**
     * Samples are 6-byte frames starting at index 7. Each frame holds a 16-bit mode word and, for
     * step frames, 2 bytes of calorie and 2 bytes of distance. Step and sleep frames go to
     * separate lists, and frames of any other type are dropped.
     */
    override fun notifyStepHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["status"] = data[0].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = Utils.byteArray2Sum(data.slice(5..6))
            val stepList = mutableListOf<Map<String, Int>>()
            val sleepList = mutableListOf<Map<String, Int>>()
            // Capping at data.size - 12 keeps index + 12, the last byte a frame reads, inside the
            // packet.
            for (index in 0 until dataLen.coerceAtMost(data.size - 12) step 6) {
                val frameIndex = index / 6
                val dataMap = mutableMapOf<String, Int>()
                // Unlike the other histories, spacing here uses interval. For example, frame 5
                // with interval 15 gives 75 minutes, which is 1:15.
                val minutes = frameIndex * interval
                dataMap["hour"] = minutes / 60
                dataMap["minute"] = minutes % 60
                // 高4位为类型，低12位为数值
                val mode = ((data[index + 7 + 1].toInt() and 0xff) shl 8) + (data[index + 7].toInt() and 0xff)
                val modeType = mode shr 12
                dataMap["data_type"] = modeType
                if (modeType == 1) {
                    dataMap["steps"] = mode and 0x0FFF
                    dataMap["calorie"] = Utils.byteArray2Sum(data.slice(index + 7 + 2..index + 7 + 3))
                    dataMap["distance"] = Utils.byteArray2Sum(data.slice(index + 7 + 4..index + 7 + 5))
                    stepList.add(dataMap)
                } else if (modeType == 2) {
                    dataMap["sleep_status"] = mode and 0x0FFF
                    sleepList.add(dataMap)
                }

            }
            resultMap["step_list"] = stepList
            resultMap["sleep_list"] = sleepList
        }

        return NotifyPayload(resultMap, NotifyType.StepHistory)
    }

    /**
     * A get reply lists 4-byte alarm records from index 2. Byte 1 is not read.
     */
    override fun notifySetClock(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size == 1) NotifyPayload(
            mapOf("status" to status),
            NotifyType.SetClock
        ) else {
            val clockList = mutableListOf<Any>()
            for (i in 2 until data.size step 4) {
                // The low 7 bits fill the weekday slots, least significant first, and bit 7
                // becomes the boolean passed to AlarmSetting. For example, 0x83 gives
                // [1,1,0,0,0,0,0] and true.
                var weekly = data[i + 2].toInt() and 0xff
                val weekList = IntArray(7)
                var highBit = false
                repeat(8) {
                    if (it < 7) weekList[it] = weekly % 2 else highBit = weekly % 2 == 1
                    weekly /= 2
                }
                clockList.add(
                    AlarmSetting(
                        data[i].toInt(),
                        data[i + 1].toInt(),
                        highBit,
                        weekList,
                        data[i + 3].toInt()
                    ).toMap()
                )

            }
            NotifyPayload(mapOf("status" to status, "clock_list" to clockList), NotifyType.GetClock)
        }
    }

    /**
     * Acknowledgement only: byte 0 is the status.
     */
    override fun notifySetWeather(data: ByteArray): NotifyPayload {
        return NotifyPayload(mapOf("status" to data[0].toInt()), NotifyType.SetWeather)
    }

    /**
     * A get reply is a fixed 7-byte block: on/off flag, start hour and minute, end hour and
     * minute, and interval.
     */
    override fun notifySetLongSit(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size == 1) NotifyPayload(
            mapOf("status" to status),
            NotifyType.SetLongSit
        ) else
            NotifyPayload(
                mapOf(
                    "status" to status,
                    "on_off" to (data[1] == 1.toByte()),
                    "start_hour" to data[2].toInt(),
                    "start_minute" to data[3].toInt(),
                    "end_hour" to data[4].toInt(),
                    "end_minute" to data[5].toInt(),
                    "interval" to data[6].toInt()
                ), NotifyType.GetLongSit
            )
    }

    /**
     * Get reply layout: start and end time at bytes 1 to 4, period at 5, and alarm_threshold at 6.
     * Only the threshold is read as unsigned, so it can exceed 127.
     */
    override fun notifyHeartRate(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size == 1) NotifyPayload(
            mapOf("status" to status),
            NotifyType.SetHeartRate
        ) else
            NotifyPayload(
                mapOf(
                    "status" to status,
                    "start_hour" to data[1].toInt(),
                    "start_minute" to data[2].toInt(),
                    "end_hour" to data[3].toInt(),
                    "end_minute" to data[4].toInt(),
                    "period" to data[5].toInt(),
                    "alarm_threshold" to (data[6].toInt() and 0xff)
                ), NotifyType.GetHeartRate
            )
    }

    /**
     * Get reply holds two flags (all-day and on/off) followed by the start and end times at bytes
     * 3 to 6.
     */
    override fun notifyNotDisturb(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size == 1) NotifyPayload(
            mapOf("status" to status),
            NotifyType.SetNotDisturb
        ) else
            NotifyPayload(
                mapOf(
                    "status" to status,
                    "all_day_on_off" to (data[1] == 1.toByte()),
                    "on_off" to (data[2] == 1.toByte()),
                    "start_hour" to data[3].toInt(),
                    "start_minute" to data[4].toInt(),
                    "end_hour" to data[5].toInt(),
                    "end_minute" to data[6].toInt(),
                ), NotifyType.GetNotDisturb
            )

    }

    /**
     * Any extra byte makes this a get reply. Sex and age are single bytes, and height and weight
     * are 2-byte values at 3..4 and 5..6.
     */
    override fun notifySetUserInfo(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size > 1) NotifyPayload(
            mapOf(
                "status" to status,
                "sex" to data[1].toInt(),
                "age" to data[2].toInt(),
                "height" to Utils.byteArray2Sum(data.slice(3..4)),
                "weight" to Utils.byteArray2Sum(data.slice(5..6)),
            ), NotifyType.GetUserInfo
        ) else NotifyPayload(mapOf("status" to status), NotifyType.SetUserInfo)
    }

    /**
     * A get reply reads through index 7. Six settings are raw bytes, and wrist_up is true only
     * when byte 7 is exactly 1.
     */
    override fun notifySetState(data: ByteArray): NotifyPayload {
        return if (data.size > 1) NotifyPayload(
            mapOf(
                "status" to data[0].toInt(),
                "time_format" to data[1].toInt(),
                "unit_format" to data[2].toInt(),
                "temp_format" to data[3].toInt(),
                "language" to data[4].toInt(),
                "backlighting" to data[5].toInt(),
                "screen" to data[6].toInt(),
                "wrist_up" to (data[7] == 1.toByte())
            ), NotifyType.GetState
        ) else NotifyPayload(mapOf("status" to data[0].toInt()), NotifyType.SetState)
    }

    /**
     * Same 7-byte on/off, time window and interval layout as notifySetLongSit.
     */
    override fun notifySetDrinkWater(data: ByteArray): NotifyPayload {
        val status = data[0].toInt()
        return if (data.size == 1) NotifyPayload(
            mapOf("status" to status),
            NotifyType.SetDrinkWater
        ) else
            NotifyPayload(
                mapOf(
                    "status" to status,
                    "on_off" to (data[1] == 1.toByte()),
                    "start_hour" to data[2].toInt(),
                    "start_minute" to data[3].toInt(),
                    "end_hour" to data[4].toInt(),
                    "end_minute" to data[5].toInt(),
                    "interval" to data[6].toInt()
                ), NotifyType.GetDrinkWater
            )
    }


    /**
     * A status-0 reply is a fixed-offset summary: totals as 4-byte values, sleep times as 2-byte
     * values, then single-byte current readings. Trailing fields are optional; a shorter reply
     * reports mai as 100 and temperature and blood sugar as 0.
     */
    override fun notifyHealth(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte()) {
            //运动总步数
            val runTotalSteps = Utils.byteArray2Sum(data.slice(1..4))
            //运动总卡路里
            val runTotalCal = Utils.byteArray2Sum(data.slice(5..8))
            //运动总距离
            val runTotalKm = Utils.byteArray2Sum(data.slice(9..12))
            //睡眠总时间
            val sleepTotalTime = Utils.byteArray2Sum(data.slice(13..14))
            //睡眠深睡总时间
            val sleepDeepTotalTime = Utils.byteArray2Sum(data.slice(15..16))
            //睡眠浅睡总时间
            val sleepLittleTotalTime = Utils.byteArray2Sum(data.slice(17..18))
            //当前心率
            val currentHeartRate = (data[19].toInt() and 0xff) % 255
            //当前舒张压
            val currentFZ = (data[20].toInt() and 0xff) % 255
            //当前收缩压
            val currentSS = (data[21].toInt() and 0xff) % 255
            //当前血氧
            val currentBlood = data[22].toInt()
            //当前压力指数
            val currentPressure = data[23].toInt()
            //当前met指数
            val currentMet = data[24].toInt() and 0xff
            // 当前mai指数
            val currentMai = if (data.size > 25) data[25].toInt() and 0xff else 100
            // 当前温度
            val currentTemp = if (data.size > 27) Utils.byteArray2Sum(data.slice(26..27)) else 0
            // 当前血糖
            val currentBloodSugar = if (data.size > 28) (data[28].toInt() and 0xff) % 255 else 0
            // Every key is written whenever status is 0, so callers can rely on all of them being
            // present in a HealthDetail payload.
            resultMap["total_steps"] = runTotalSteps
            resultMap["total_heat"] = runTotalCal
            resultMap["total_distance"] = runTotalKm
            resultMap["total_sleep"] = sleepTotalTime
            resultMap["total_deep_sleep"] = sleepDeepTotalTime
            resultMap["total_light_sleep"] = sleepLittleTotalTime
            resultMap["current_heart_rate"] = currentHeartRate
            resultMap["current_fz"] = currentFZ
            resultMap["current_ss"] = currentSS
            resultMap["current_blood_oxygen"] = currentBlood
            resultMap["current_pressure"] = currentPressure
            resultMap["current_met"] = currentMet
            resultMap["current_mai"] = currentMai
            resultMap["current_temp"] = currentTemp
            resultMap["current_blood_sugar"] = currentBloodSugar
            return NotifyPayload(resultMap, NotifyType.HealthDetail)
        } else
            return NotifyPayload(resultMap, NotifyType.Failure)
    }

    /**
     * Get reply flags sit at bytes 1 to 6. blood_sugar is false when byte 6 is missing.
     */
    override fun notifyHealthOpen(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        resultMap["status"] = data[0].toInt()
        if (data.size == 1) return NotifyPayload(resultMap, NotifyType.SetHealthOpen)
        resultMap["heart_rate"] = data[1] == 1.toByte()
        resultMap["blood_pressure"] = data[2] == 1.toByte()
        resultMap["blood_oxygen"] = data[3] == 1.toByte()
        resultMap["pressure"] = data[4] == 1.toByte()
        resultMap["temp"] = data[5] == 1.toByte()
        resultMap["blood_sugar"] = data.size > 6 && data[6] == 1.toByte()
        return NotifyPayload(resultMap, NotifyType.GetHealthOpen)
    }

    /**
     * Status 0 reports SwitchDial; any other value reports Failure, and both carry the status.
     */
    override fun notifySwitchDial(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte()) {
            return NotifyPayload(resultMap, NotifyType.SwitchDial)
        }
        return NotifyPayload(resultMap, NotifyType.Failure)
    }

    /**
     * Uses the same 7-byte header as the other histories, but here dataLen counts payload bytes
     * across several packets. Each completed set is read as 2-byte samples.
     */
    override fun notifyTempHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["status"] = data[0].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val frameData = data.sliceArray(7 until data.size)
            // Temperature history can arrive in several frames; the list is built only once the
            // buffered and new bytes add up to dataLen. An unfinished frame is added to waitStoreData
            // and returns an empty temp_list with has_next true.
            if (waitStoreData.size + frameData.size > dataLen) waitStoreData = ByteArray(0)
            // If the buffer plus this frame would pass dataLen, the buffer is dropped first and
            // the sum is checked again. For example, with dataLen 96, a buffered 60 plus a new 50
            // clears the buffer, and the 50 bytes start a new buffer with has_next true.
            val hasNext: Boolean = waitStoreData.size + frameData.size != dataLen
            resultMap["has_next"] = hasNext
            val dataList = mutableListOf<Map<String, Any>>()
            if (!hasNext) {
                val total = waitStoreData + frameData
                waitStoreData = ByteArray(0)
                // Samples are spread over 2880 / total.size minutes. With 96 bytes the step is 30,
                // so sample 3 is at 90 minutes, which is 1:30.
                for (i in 0 until total.size - 1 step 2) {
                    val dataMap = mutableMapOf<String, Any>()
                    val minutes = (i / 2) * (2880 / total.size)
                    dataMap["hour"] = minutes / 60
                    dataMap["minute"] = minutes % 60
                    // Each byte goes through % 255 before the two are combined, matching the
                    // real-time temperature reading.
                    dataMap["temp"] = Utils.byteArray2Sum(total.slice(i..i + 1).map { (it.toUByte() % 255u).toByte() })
                    dataList.add(dataMap)
                }
            } else {
                waitStoreData += frameData
            }
            resultMap["temp_list"] = dataList

        }
        return NotifyPayload(resultMap, NotifyType.TempHistory)
    }

    /**
     * Uses the same multi-packet buffering through waitStoreData as notifyTempHistory. Each
     * completed 2-byte sample is split into ss and fz values.
     */
    override fun notifyBloodPressureHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val interval = data[1].toInt()
            val dataLen: Int = Utils.byteArray2Sum(data.slice(5..6))
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["status"] = data[0].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val frameData = data.sliceArray((7 until data.size))
            // Leftover bytes from an earlier unfinished history, including a temperature one, are
            // discarded here when they would overflow dataLen.
            if (waitStoreData.size + frameData.size > dataLen) waitStoreData = ByteArray(0)
            val hasNext: Boolean = waitStoreData.size + frameData.size != dataLen
            resultMap["has_next"] = hasNext
            val dataList = mutableListOf<Map<String, Int>>()
            if (!hasNext) {
                val total = waitStoreData + frameData
                waitStoreData = ByteArray(0)
                for (i in 0 until total.size - 1 step 2) {
                    val dataMap = mutableMapOf<String, Int>()
                    // With 48 bytes, 24 pairs are spread at 60-minute steps, so pair 2 is at 2:00.
                    val minutes = (i / 2) * (2880 / total.size)
                    dataMap["hour"] = minutes / 60
                    dataMap["minute"] = minutes % 60
                    dataMap["ss"] = (total[i].toInt() and 0xff) % 255
                    dataMap["fz"] = (total[i + 1].toInt() and 0xff) % 255
                    dataList.add(dataMap)
                }
            } else {
                waitStoreData += frameData
            }
            resultMap["blood_pressure_list"] = dataList
        }
        return NotifyPayload(resultMap, NotifyType.BloodPressureHistory)
    }

    /**
     * Same single-packet layout and 1440 / dataLen spacing as notifyBloodSugarHistory, with one
     * unsigned oxygen byte per sample.
     */
    override fun notifyBloodOxygenHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val dataList = mutableListOf<Any>()
            data.slice(7 until (7 + dataLen).coerceAtMost(data.size)).forEachIndexed { i, it ->
                val dataMap = mutableMapOf<String, Any>()
                val index = i * (1440 / dataLen)
                dataMap["hour"] = index / 60
                dataMap["minute"] = index % 60
                dataMap["blood_oxygen"] = (it.toInt() and 0xff) % 255
                dataList.add(dataMap)
            }
            resultMap["blood_oxygen_list"] = dataList
        }
        return NotifyPayload(resultMap, NotifyType.BloodOxygenHistory)
    }

    /**
     * No bytes to decode; returns an empty map typed Failure.
     */
    override fun notifyFailure(): NotifyPayload {
        return NotifyPayload(mapOf(), NotifyType.Failure)
    }

    /**
     * When status is 0, the rest of the packet is 3-byte year/month/day entries starting at index
     * 1. The year byte is read as unsigned before 2000 is added.
     */
    override fun notifyValidHistoryDates(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val status = data[0]
        resultMap["status"] = data[0].toInt()
        val dataList = mutableListOf<Map<String, Int>>()
        if (status == 0.toByte() && data.size > 1) {
            for (i in 1 until data.size step 3) {
                val dataMap = mutableMapOf<String, Int>()
                dataMap["year"] = (data[i].toInt() and 0xff) + 2000
                dataMap["month"] = data[i + 1].toInt()
                dataMap["day"] = data[i + 2].toInt()
                dataList.add(dataMap)
            }
        }
        resultMap["valid_history_dates"] = dataList
        return NotifyPayload(resultMap, NotifyType.ValidHistoryDates)
    }

    /**
     * Empty payload typed CrcFailure; no packet bytes are used.
     */
    override fun notifyCrcFailure(): NotifyPayload {
        return NotifyPayload(mapOf(), NotifyType.CrcFailure)
    }

    /**
     * Same header as the other daily histories, but each sample is only its value, with no hour or
     * minute.
     */
    override fun notifyMai(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val dataList = mutableListOf<Any>()
            data.slice(7 until (7 + dataLen).coerceAtMost(data.size)).forEachIndexed { index, i ->
                val dataMap = mutableMapOf<String, Int>()
                dataMap["mai"] = (i.toInt() and 0xff) % 255
                dataList.add(dataMap)
            }
            resultMap["mai_list"] = dataList

        }
        return NotifyPayload(resultMap, NotifyType.Mai)
    }

    /**
     * Same layout as notifyMai: each sample gives only its met value, with no time fields.
     */
    override fun notifyMetHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val dataList = mutableListOf<Any>()
            data.slice(7 until (7 + dataLen).coerceAtMost(data.size)).forEachIndexed { index, i ->
                val dataMap = mutableMapOf<String, Int>()
                dataMap["met"] = (i.toInt() and 0xff) % 255
                dataList.add(dataMap)
            }
            resultMap["met_list"] = dataList

        }
        return NotifyPayload(resultMap, NotifyType.MetHistory)
    }

    /**
     * Same layout and 1440 / dataLen spacing as notifyHeartRateHistory, with one pressure byte per
     * sample.
     */
    override fun notifyPressureHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        if (type == 0.toByte() && data.size > 1) {
            val dataLen = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1].toInt()
            val year = data[2] + 2000
            val month = data[3].toInt()
            val day = data[4].toInt()
            resultMap["interval"] = interval
            resultMap["year"] = year
            resultMap["month"] = month
            resultMap["day"] = day
            resultMap["data_length"] = dataLen
            val dataList = mutableListOf<Any>()
            data.slice(7 until (7 + dataLen).coerceAtMost(data.size))
                .forEachIndexed { index, i ->
                    val dataMap = mutableMapOf<String, Int>()
                    val minutes = index * (1440 / dataLen)
                    dataMap["hour"] = minutes / 60
                    dataMap["minute"] = minutes % 60
                    dataMap["pressure"] = (i.toInt() and 0xff) % 255
                    dataList.add(dataMap)
                }
            resultMap["pressure_list"] = dataList
        }
        return NotifyPayload(resultMap, NotifyType.PressureHistory)
    }

    /**
     * is_wear is the raw byte as an Int, not a boolean.
     */
    override fun notifyWristDetachment(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        resultMap["is_wear"] = data[0].toInt()
        return NotifyPayload(resultMap, NotifyType.WristDetachment)
    }

    /**
     * Acknowledgement only: byte 0 is the status.
     */
    override fun notifySendMessage(data: ByteArray): NotifyPayload {
        return NotifyPayload(mapOf("status" to data[0].toInt()), NotifyType.SendMessage)
    }

    /**
     * Byte 1 is the number of sports and byte 2 the current sport id. Bytes 3 to 6 give the 4-byte
     * length of that sport's record, which is collected across packets in waitStoreData and
     * decoded once complete. sport_length is 0 whenever no record follows.
     */
    override fun notifySportHistory(data: ByteArray): NotifyPayload {
        val resultMap = mutableMapOf<String, Any>()
        val type = data[0]
        resultMap["status"] = type.toInt()
        resultMap["sport_length"] = 0
        if (type == 0.toByte() && data.size > 1) {
            resultMap["sport_length"] = data[1].toInt()
            if (data[1] > 0) {
                resultMap["current_sport_id"] = data[2].toInt()
                val dataLen = Utils.byteArray2Sum(data.slice(3..6))
                resultMap["current_sport_data_length"] = dataLen
                val frameData = data.sliceArray(7 until data.size)
                val hasNext: Boolean = waitStoreData.size + frameData.size != dataLen
                // On overflow, the buffer is replaced by this frame rather than cleared, and the
                // packet is reported with not_valid true and no decoded fields.
                val notValid: Boolean = waitStoreData.size + frameData.size > dataLen
                resultMap["has_next"] = hasNext
                resultMap["not_valid"] = notValid
                if (notValid) {
                    waitStoreData = frameData
                } else {
                    if (hasNext) {
                        waitStoreData += frameData
                    } else {
                        val total = waitStoreData + frameData
                        waitStoreData = ByteArray(0)
                        // Fixed record layout: start date and time at 0 to 5, duration at 6 and 7,
                        // type at 8, then 4-byte steps, distance and calorie, 2-byte speed and
                        // pace, and step frequency at 25. Bytes 26 to 41 are not read.
                        resultMap["year"] = total[0] + 2000
                        resultMap["month"] = total[1].toInt()
                        resultMap["day"] = total[2].toInt()
                        resultMap["hour"] = total[3].toInt()
                        resultMap["minute"] = total[4].toInt()
                        resultMap["second"] = total[5].toInt()
                        resultMap["sport_seconds"] = Utils.byteArray2Sum(total.slice(6..7))
                        resultMap["type"] = total[8].toInt()
                        resultMap["steps"] = Utils.byteArray2Sum(total.slice(9..12))
                        resultMap["distance"] = Utils.byteArray2Sum(total.slice(13..16))
                        resultMap["speed"] = Utils.byteArray2Sum(total.slice(17..18))
                        resultMap["calorie"] = Utils.byteArray2Sum(total.slice(19..22))
                        resultMap["pace_time"] = Utils.byteArray2Sum(total.slice(23..24))
                        resultMap["step_frequency"] = total[25].toInt()
                        // The heart-rate count at 42..43 is capped by the bytes after index 44, so
                        // a short record yields only the samples present. If the record ends
                        // before index 44, the list is empty.
                        val heartRateLength = Utils.byteArray2Sum(total.slice(42..43))
                        val heartRateList = mutableListOf<Int>()
                        for (index in 0 until heartRateLength.coerceAtMost(total.size - 44)) {
                            heartRateList.add(total[44 + index].toInt() and 0xff)
                        }
                        resultMap["heart_rate_length"] = heartRateLength
                        resultMap["heart_rate_list"] = heartRateList
                    }
                }
            }
        }

        return NotifyPayload(resultMap, NotifyType.SportHistory)
    }
}
