/*
 * Reassembles notification frames from the device and passes each one to a handler chosen by its
 * command byte. notify appends incoming pieces to a buffer, and once the buffer ends in a matching
 * CRC16 it hands the whole frame to notifyData. notifyData reads the payload length, copies the
 * payload into originData and calls the handler for that command. Subclasses supply every handler
 * and pick the result type T, including the results for CRC failures and for unknown commands. The
 * buffers are instance state, so pieces from two streams fed into one instance would mix.
 */
package com.calrano.bluetoothsdk

import app.protocol2.Crc16

/**
 * Notification abstraction
 */
abstract class AbstractStarmaxNotify<T> {
    /**
     * Converted with Utils.check and compared with the first byte of each incoming piece to spot
     * the start of a new frame.
     */
    var header = 0xda
    /**
     * Bytes gathered so far for the current frame.
     */
    var allNotifyData: ByteArray = byteArrayOf()
    /**
     * Payload of the most recent frame that passed the length check, set just before its handler
     * runs, so subclasses can read it there.
     */
    var originData: ByteArray = byteArrayOf()
    var waitStoreData: ByteArray = byteArrayOf()

    /**
     * Parse data
     */
    private fun notifyData(checkedData: ByteArray): T {
        // Bytes 2 and 3 of the frame hold the payload length, combined by Utils.byteArray2Sum.
        val len = Utils.byteArray2Sum(checkedData.slice(2..3))
        // A length that would run past the buffer returns the failure result instead of throwing
        // while slicing; for example, with 10 buffered bytes a length of 7 fails because 7 + 4 =
        // 11.
        if (len < 0 || len + 4 > checkedData.size) {
            return notifyFailure()
        }
        // Strip the 4-byte frame header and the trailing CRC
        originData = checkedData.slice(4..<len + 4).toByteArray()
        // The command byte is signed, so every code above 0x7F is matched by first turning the
        // constant into a byte. All the constants differ, so the order of the branches does not
        // matter.
        return when (checkedData[1].toInt()) {
            0x03 -> notifyFindPhone(originData)
            // Both 0x04 and 0x84 reach notifyCameraControl; likewise, 0x05 and 0x85 both reach
            // notifyPhoneControl.
            0x04 -> notifyCameraControl(originData)
            0x05 -> notifyPhoneControl(originData)
            0x11 -> notifyWristDetachment(originData)
            0x3A -> notifyMusicControl(originData)
            // Example: 0x81.toByte().toInt() is -127, which equals the received byte 0x81 read as
            // an Int.
            0x81.toByte().toInt() -> notifyPair(originData)
            0x82.toByte().toInt() -> notifySetState(originData)
            0x83.toByte().toInt() -> notifyFindDevice(originData)
            0x84.toByte().toInt() -> notifyCameraControl(originData)
            0x85.toByte().toInt() -> notifyPhoneControl(originData)
            0x86.toByte().toInt() -> notifyPower(originData)
            0x87.toByte().toInt() -> notifyVersion(originData)
            0x88.toByte().toInt() -> notifySetTime(originData)
            0x89.toByte().toInt() -> notifySetUserInfo(originData)
            0x8A.toByte().toInt() -> notifyGoals(originData)
            0x8D.toByte().toInt() -> notifyHealth(originData)
            0x8E.toByte().toInt() -> notifyHealthOpen(originData)
            0x90.toByte().toInt() -> notifyCloseDevice(originData)
            0xB1.toByte().toInt() -> notifyHeartRate(originData)
            0xB2.toByte().toInt() -> notifyContact(originData)
            0xB3.toByte().toInt() -> notifySos(originData)
            0xB4.toByte().toInt() -> notifyNotDisturb(originData)
            0xB5.toByte().toInt() -> notifySetClock(originData)
            0xB6.toByte().toInt() -> notifySetLongSit(originData)
            0xB7.toByte().toInt() -> notifySetDrinkWater(originData)
            0xB8.toByte().toInt() -> notifySendMessage(originData)
            0xB9.toByte().toInt() -> notifySetWeather(originData)
            0xBB.toByte().toInt() -> notifyEventReminder(originData)
            0xBC.toByte().toInt() -> notifySportMode(originData)
            0xE1.toByte().toInt() -> notifySportHistory(originData)
            0xE2.toByte().toInt() -> notifyStepHistory(originData)
            0xE3.toByte().toInt() -> notifyHeartRateHistory(originData)
            0xE4.toByte().toInt() -> notifyBloodPressureHistory(originData)
            0xE5.toByte().toInt() -> notifyBloodOxygenHistory(originData)
            0xE6.toByte().toInt() -> notifyPressureHistory(originData)
            0xE7.toByte().toInt() -> notifyMetHistory(originData)
            0xE8.toByte().toInt() -> notifyTempHistory(originData)
            0xF2.toByte().toInt() -> notifyBloodSugarHistory(originData)
            0xE9.toByte().toInt() -> notifyValidHistoryDates(originData)
            0xEA.toByte().toInt() -> notifyFileInfo(originData)
            0xEB.toByte().toInt() -> notifyFile(originData)
            0xEC.toByte().toInt() -> notifyDialInfo(originData)
            0xED.toByte().toInt() -> notifySwitchDial(originData)
            0xEE.toByte().toInt() -> notifyMai(originData)
            0xF0.toByte().toInt() -> notifyRealTimeOpen(originData)
            // 0x71 and 0x7F fit in a signed byte, so they need no conversion.
            0x71 -> notifyRealTime(originData)
            0x7F -> notifyLog(originData)
            else -> notifyFailure()
        }
    }

    /**
     * Common method for handling notifications Call this method when a notification is received
     */
    fun notify(data: ByteArray): T {
        // A piece that begins with the header byte starts a new frame and drops any partial bytes
        // left over. Other pieces are appended, and a continuation piece whose first byte equals
        // the header value also resets the buffer.
        if (data.isNotEmpty() && data[0] == Utils.check(header)) {
            allNotifyData = byteArrayOf();
        }
        allNotifyData = Utils.mergeBytes(allNotifyData, data)
        // Six bytes is the smallest complete frame: four header bytes and two CRC bytes around an
        // empty payload. A shorter buffer returns the CRC failure result and stays buffered for
        // the next piece.
        if (allNotifyData.size < 6) {
            return notifyCrcFailure()
        }
        // The CRC is computed over everything except the last two bytes, which hold the received
        // CRC.
        val crcData = allNotifyData.slice(0..allNotifyData.size - 3).toByteArray()
        val crc = Crc16().calculate(crcData)
        val crcBytes = Utils.int2byte(crc)
        // A mismatch is reported as a CRC failure but the buffer is kept, so a frame still
        // arriving in pieces is checked again after the next piece is appended.
        if (crcBytes[0] != allNotifyData[allNotifyData.size - 2] || crcBytes[1] != allNotifyData[allNotifyData.size - 1]) {
            return notifyCrcFailure()
        }
        // The whole buffer, header included, goes to notifyData. It is not cleared here, so it is
        // replaced only when the next piece that starts with the header arrives.
        return notifyData(allNotifyData)
    }

    /**
     * Handle failures
     */
    abstract fun notifyFailure(): T

    /**
     * CRC validation failed
     */
    abstract fun notifyCrcFailure(): T

    /**
     * Pairing
     */
    abstract fun notifyPair(data: ByteArray): T

    /**
     * Set personal status
     */
    abstract fun notifySetState(data: ByteArray): T

    /**
     * Find the phone
     */
    abstract fun notifyFindPhone(data: ByteArray): T

    /**
     * Find the device
     */
    abstract fun notifyFindDevice(data: ByteArray): T

    /**
     * Camera control
     */
    abstract fun notifyCameraControl(data: ByteArray): T

    /**
     * Phone control
     */
    abstract fun notifyPhoneControl(data: ByteArray): T

    /**
     * Power supply
     */
    abstract fun notifyPower(data: ByteArray): T

    /**
     * Version number
     */
    abstract fun notifyVersion(data: ByteArray): T

    /**
     * set time
     */
    abstract fun notifySetTime(data: ByteArray): T

    /**
     * Set the user
     */
    abstract fun notifySetUserInfo(data: ByteArray): T

    /**
     * An exercise goal
     */
    abstract fun notifyGoals(data: ByteArray): T

    /**
     * Health data
     */
    abstract fun notifyHealth(data: ByteArray): T

    /**
     * Health measurement switches
     */
    abstract fun notifyHealthOpen(data: ByteArray): T

    /**
     * Shut down the equipment
     */
    abstract fun notifyCloseDevice(data: ByteArray): T

    /**
     * Real-time heart rate notification
     */
    abstract fun notifyHeartRate(data: ByteArray): T

    /**
     * Set up an emergency contact
     */
    abstract fun notifyContact(data: ByteArray): T

    /**
     * sos
     */
    abstract fun notifySos(data: ByteArray): T

    /**
     * Do not disturb
     */
    abstract fun notifyNotDisturb(data: ByteArray): T

    /**
     * Set the clock
     */
    abstract fun notifySetClock(data: ByteArray): T

    /**
     * Set up sedentary reminders
     */
    abstract fun notifySetLongSit(data: ByteArray): T

    /**
     * Set a drinking reminder
     */
    abstract fun notifySetDrinkWater(data: ByteArray): T

    /**
     * Send a message notification
     */
    abstract fun notifySendMessage(data: ByteArray): T

    /**
     * Set the weather
     */
    abstract fun notifySetWeather(data: ByteArray): T

    /**
     * Music control
     */
    abstract fun notifyMusicControl(data: ByteArray): T

    /**
     * Event reminder
     */
    abstract fun notifyEventReminder(data: ByteArray): T

    /**
     * Sports model
     */
    abstract fun notifySportMode(data: ByteArray): T

    /**
     * logging
     */
    abstract fun notifyLog(data: ByteArray): T

    /**
     * Sports history notifications
     */
    abstract fun notifySportHistory(data: ByteArray): T

    /**
     * Step history notification
     */
    abstract fun notifyStepHistory(data: ByteArray): T

    /**
     * Heart rate history notifications
     */
    abstract fun notifyHeartRateHistory(data: ByteArray): T

    /**
     * Blood pressure history notifications
     */
    abstract fun notifyBloodPressureHistory(data: ByteArray): T

    /**
     * Blood oxygen history notifications
     */
    abstract fun notifyBloodOxygenHistory(data: ByteArray): T

    /**
     * Continuous pressure history notification
     */
    abstract fun notifyPressureHistory(data: ByteArray): T

    /**
     * Continuous met history notification
     */
    abstract fun notifyMetHistory(data: ByteArray): T

    /**
     * Continuous temperature history notification
     */
    abstract fun notifyTempHistory(data: ByteArray): T

    /**
     * Continuous blood glucose historical notifications
     */
    abstract fun notifyBloodSugarHistory(data: ByteArray): T

    /**
     * Valid history dates notification
     */
    abstract fun notifyValidHistoryDates(data: ByteArray): T

    /**
     * file info
     */
    abstract fun notifyFileInfo(data: ByteArray): T

    /**
     * file
     */
    abstract fun notifyFile(data: ByteArray): T

    /**
     * Dial information
     */
    abstract fun notifyDialInfo(data: ByteArray): T

    /**
     * Switch dial
     */
    abstract fun notifySwitchDial(data: ByteArray): T

    /**
     * MAI
     */
    abstract fun notifyMai(data: ByteArray): T

    /**
     * Open real-time metering
     */
    abstract fun notifyRealTimeOpen(data: ByteArray): T

    /**
     * Real-time data
     */
    abstract fun notifyRealTime(data: ByteArray): T

    /**
     * Wrist removal
     */
    abstract fun notifyWristDetachment(data: ByteArray): T
}
