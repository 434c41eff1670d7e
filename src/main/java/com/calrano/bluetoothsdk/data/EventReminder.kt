/*
 * Holds a reminder's date, time, text and repeat settings, and packs them into an Int payload with
 * toBle or into a string-keyed map with toMap.
 */
package com.calrano.bluetoothsdk.data

import java.util.Calendar

class EventReminder(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var content: String = "",
    var repeats: IntArray = intArrayOf(),
    var remindType: Int = 1,
    var repeatType: Int = 1
) {
    constructor(
        calendar: Calendar,
        content: String,
        remindType: Int,
        repeatType: Int, repeats: IntArray
    ) : this(
        content = content,
        repeats = repeats,
        remindType = remindType, repeatType = repeatType
    ) {
        year = calendar.get(Calendar.YEAR)
        // Calendar months start at 0, so March (2) is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
    }

    fun toBle(): IntArray {
        val textBytes = content.toByteArray(Charsets.UTF_16LE)
        // Text is UTF-16LE and capped at 0xFE bytes, so the length written below never exceeds
        // 254.
        val textLength = Math.min(textBytes.size, 0xFE)


        val data = intArrayOf(
            year - 2000,
            month,
            day,
            hour,
            minute,
            textLength,
            remindType,
            repeatType
        )
        // Shifts each repeats entry left by its index and sums the results, so [1, 0, 1] yields 5.
        val op2 = repeats.foldIndexed(0) { index, acc, i -> acc + (i shl index) }
        // The payload is the eight header values, the repeat mask, a 0, then the text bytes as
        // signed Ints (0xE9 becomes -23), so 5 text bytes give 15 entries.
        val array = data + op2 + 0 + textBytes.map { it.toInt() }.subList(0, textLength)
        return array
    }

    fun toMap(): Map<String, Any> {
        val map = mapOf(
            "year" to year,
            "month" to month,
            "day" to day,
            "hour" to hour,
            "minute" to minute,
            "content" to content,
            "remind_type" to remindType,
            "repeat_type" to repeatType
        )
        return map
    }
}
