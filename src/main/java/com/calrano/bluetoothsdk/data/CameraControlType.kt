/*
 * Camera-control command codes with a reverse lookup; fromValue sign-extends the byte, and any
 * code other than 1, 2 or 3 resolves to CameraExit.
 */
package com.calrano.bluetoothsdk.data

enum class CameraControlType(val enumType: Int) {
    CameraIn(1),
    CameraExit(2),
    TakePhoto(3);

    companion object CameraControlTypeFinder {
        fun fromValue(value: Byte): CameraControlType = fromEnumType(value.toInt())

        fun fromEnumType(type: Int): CameraControlType {
            val values = CameraControlType.values()
            for (value in values) {
                if (value.enumType == type) {
                    return value
                }
            }
            return CameraExit
        }
    }
}
