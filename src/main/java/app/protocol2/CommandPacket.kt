/*
 * Builds an outgoing command frame: a header byte, a command byte, the payload length as two bytes
 * with the low byte first, and the payload bytes. A CRC16 over all of these is then appended, and
 * getFrame returns the finished array.
 */
package app.protocol2

import com.calrano.bluetoothsdk.Utils

// Common command
internal class CommandPacket(cmd: Int, data: IntArray) {
    var header = 0xda
    private var frame: ByteArray

    init {
        val dataSize = data.size
        frame = ByteArray(dataSize + 4)
        frame[0] = Utils.check(header)
        frame[1] = Utils.check(cmd)
        // Example: a 300-byte payload gives 0x2C, then 0x01.
        frame[2] = Utils.check(dataSize and 255)
        frame[3] = Utils.check(dataSize shr 8 and 255)
        for (i in 0..<dataSize) {
            frame[i + 4] = Utils.check(data[i])
        }
        // The CRC covers the header through the payload, so it must be computed before its bytes
        // are appended.
        val crc = Crc16().calculate(frame)
        val crcBytes = Utils.int2byte(crc)
        frame = Utils.mergeBytes(frame, crcBytes)
    }

    fun getFrame(): ByteArray = frame
}
