/*
 * Sound and vibration switches for new messages, stored by SdkConfig.applyOptions.
 */
package app.config;

public class MessageOptions {
    //新消息提示音
    public boolean playSound;
    //新消息提示振动
    public boolean vibrate;
}
