package com.calrano.bluetoothsdk

/**
 * Copies [length] bytes of [byteArray] into this array from [offset] on, in their order.
 */
fun ByteArray.writeByteArrayBE(byteArray: ByteArray, offset: Int = 0, length: Int = byteArray.size): ByteArray {
    System.arraycopy(byteArray, 0, this, offset, length)
    return this
}
