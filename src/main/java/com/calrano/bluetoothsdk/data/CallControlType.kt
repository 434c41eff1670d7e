/*
 * Call-control command codes; fromValue sign-extends the byte and scans values in order, and any
 * unmatched code, such as 0 or a byte above 0x7F, falls back to HangUp.
 */
package com.calrano.bluetoothsdk.data

enum class CallControlType(val enumType: Int) {
    HangUp(1),
    Answer(2),
    Incoming(3),
    Exit(4);

    companion object CallControlTypeFinder {
        fun fromValue(value: Byte): CallControlType = fromEnumType(value.toInt())

        fun fromEnumType(type: Int): CallControlType {
            val values = CallControlType.values()
            for (value in values) {
                if (value.enumType == type) {
                    return value
                }
            }
            return HangUp
        }
    }
}
