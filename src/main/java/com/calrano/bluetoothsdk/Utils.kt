/*
 * Stateless helpers that convert between text, integers and byte arrays, and format bytes as hex.
 * Integers are packed little-endian: int2byte writes the low byte first, byteArray2Sum reads such
 * bytes back as unsigned, and byteArray2SumDesign reads the same bytes as signed.
 */
package com.calrano.bluetoothsdk

class Utils {

    companion object {
        private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

        /**
         * Each char becomes its UTF-16 code unit, not encoded bytes, so "Ab" gives [65, 98].
         */
        fun encode(text: String): List<Int> {
            val array = text.toCharArray()
            val list = array.map { encode(it) }
            return list
        }

        fun encode(c: Char): Int {
            return c.toInt()
        }

        /**
         * Keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
         */
        fun check(data: Int): Byte {
            return data.toByte()
        }

        /**
         * Truncates or zero-pads to size, and values stay signed, so byte 0xFF is copied as -1.
         */
        fun copyToArray(b: ByteArray, size: Int): IntArray {
            val array = IntArray(size)
            for (n in 0 until size) {
                array[n] = if (n < b.size) b[n].toInt() else 0
            }
            return array
        }

        fun byteArray2Sum(b: List<Byte>): Int {
            return byteArray2Sum(b.toByteArray())
        }

        /**
         * Each byte is read unsigned and shifted left 8 bits per index, so [0x34, 0x12] gives
         * 0x1234.
         */
        fun byteArray2Sum(b: ByteArray): Int {
            var sum = 0
            for ((index, u) in b.withIndex()) {
                sum += u.toUByte().toInt() shl (8 * index)
            }
            return sum
        }

        // Reads the bytes as a little-endian two's-complement signed value.
        fun byteArray2SumDesign(b: List<Byte>): Int {
            // Trace [0xFF, 0xFF]: check1 is 0x7FFF, check2 is 0x8000, and the return reduces to
            // check1 - check2 = -1.
            val sum = byteArray2Sum(b)
            var check1 = 0
            for ((index, u) in b.withIndex()) {
                val b1 = u.toUByte().toInt() and if (index == b.size - 1) 0x7F else 0xFF
                check1 += b1 shl (8 * index)
            }
            val check2 = (0x80 shl ((b.size - 1) * 8)) and sum
            return -(check1.inv() + check2 + 1)
        }

        /**
         * Writes the lowest byte first and drops bytes beyond size, so 0x1234 gives [0x34, 0x12].
         */
        fun int2byte(i: Int, size: Int = 2): ByteArray {
            val b = ByteArray(size)
            for (n in 0 until size) {
                b[n] = ((i shr n * 8) and 0xFF).toByte()
            }
            return b
        }

        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                val v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = HEX_DIGITS[v ushr 4]
                hexChars[j * 2 + 1] = HEX_DIGITS[v and 0x0F]
            }
            return String(hexChars)
        }

        fun mergeBytes(data1: ByteArray, data2: ByteArray): ByteArray {
            val data = ByteArray(data1.size + data2.size)
            System.arraycopy(data1, 0, data, 0, data1.size)
            System.arraycopy(data2, 0, data, data1.size, data2.size)
            return data
        }

        fun p(data: ByteArray) {
            println(data.map { String.format("0x%02X", it) })
        }

    }

}
