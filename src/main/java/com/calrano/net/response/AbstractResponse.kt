package com.calrano.net.response

/**
 * A reply body of the OTA catalogue server; [phase] decodes it.
 */
abstract class AbstractResponse<T>(val body: ByteArray) {
    abstract fun phase(): T
}
