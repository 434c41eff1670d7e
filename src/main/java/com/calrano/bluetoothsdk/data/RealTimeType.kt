/*
 * Real-time data type codes with a reverse lookup by linear scan; fromValue sign-extends the byte,
 * and any code outside 1 to 7 resolves to Gsensor, the same result as code 1.
 */
package com.calrano.bluetoothsdk.data

enum class RealTimeType(val enumType: Int) {
    Gsensor(1),
    Steps(2),
    HeartRate(3),
    BloodPressure(4),
    BloodOxygen(5),
    Temp(6),
    BloodSugar(7);

    companion object RealTimeTypeFinder {
        fun fromValue(value: Byte): RealTimeType = fromEnumType(value.toInt())

        fun fromEnumType(type: Int): RealTimeType {
            val values = RealTimeType.values()
            for (value in values) {
                if (value.enumType == type) {
                    return value
                }
            }
            return Gsensor
        }
    }
}
