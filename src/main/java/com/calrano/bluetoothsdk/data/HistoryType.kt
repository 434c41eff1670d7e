package com.calrano.bluetoothsdk.data

/**
 * The histories the watch keeps; StarmaxSend.getValidHistoryDates maps each to its command.
 */
enum class HistoryType {
    Sport, Step, HeartRate, BloodPressure, BloodOxygen, Pressure, Met, Temp, Mai, BloodSugar
}
