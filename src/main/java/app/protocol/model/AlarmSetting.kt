/*
 * Alarm values that toMap exposes under fixed string keys; the map holds the same repeats array,
 * not a copy.
 */
package app.protocol.model

class AlarmSetting(var hour: Int, var minute: Int, var onOff: Boolean, var repeats: IntArray, var type: Int) {
    fun toMap(): Map<String, Any> {
        return mapOf("hour" to hour, "minute" to minute, "onOff" to onOff, "repeats" to repeats, "type" to type)
    }
}
