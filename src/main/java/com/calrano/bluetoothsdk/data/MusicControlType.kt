/*
 * Music-control command codes numbered from 0, with a reverse lookup by linear scan; fromValue
 * sign-extends the byte, and any code outside 0 to 6 resolves to Stop.
 */
package com.calrano.bluetoothsdk.data

enum class MusicControlType(val enumType: Int) {
    Play(0),
    Stop(1),
    Continue(2),
    Next(3),
    Previous(4),
    AddVol(5),
    SubVol(6);

    companion object MusicControlTypeFinder {
        fun fromValue(value: Byte): MusicControlType = fromEnumType(value.toInt())

        fun fromEnumType(type: Int): MusicControlType {
            val values = MusicControlType.values()
            for (value in values) {
                if (value.enumType == type) {
                    return value
                }
            }
            return Stop
        }
    }
}
