/*
 * Enumerates the kinds of notification decoded from the watch: Get/Set replies for settings,
 * History readouts, live data, and device or control events such as finding the phone or camera
 * control.
 */
package com.calrano.bluetoothsdk.data

/**
 * What a decoded watch notification is; its name is the payload's "type" (NotifyPayload).
 */
enum class NotifyType {
    /**
     * Each constant's name is the literal type string, so renaming one changes what payloads
     * carry.
     */
    BloodOxygenHistory, BloodPressureHistory, BloodSugarHistory, CameraControl, CloseDevice,
    CrcFailure, DialInfo, Failure, FindDevice, FindPhone, GetClock, GetContact, GetDrinkWater,
    GetEventReminder, GetGoals, GetHealthOpen, GetHeartRate, GetLongSit, GetNotDisturb,
    GetRealTimeOpen, GetSos, GetSportMode, GetState, GetUserInfo, HealthDetail, HeartRateHistory,
    Log, Mai, MetHistory, MusicControl, Pair, PhoneControl, Power, PressureHistory, RealTimeData,
    SendFile, SendFileInfo, SendMessage, SetClock, SetContact, SetDrinkWater, SetEventReminder,
    SetGoals, SetHealthOpen, SetHeartRate, SetLongSit, SetNotDisturb, SetRealTimeOpen, SetSos,
    SetSportMode, SetState, SetTime, SetUserInfo, SetWeather, SportHistory, StepHistory,
    SwitchDial, TempHistory, ValidHistoryDates, Version, WristDetachment
}
