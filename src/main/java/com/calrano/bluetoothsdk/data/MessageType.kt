package com.calrano.bluetoothsdk.data

/**
 * Source of a phone notification pushed to the watch (StarmaxSend.sendMessage); enumType is the
 * byte the watch shows the matching icon for.
 */
enum class MessageType(val enumType: Int) {
    Other(0),
    Sms(1),
    WeChat(2),
    QQ(3)
}
