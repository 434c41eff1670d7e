/*
 * Sender settings that SdkConfig.applyOptions asks for a sender id when options carry one.
 */
package app.config;

public class SenderConfig {
    public String getSenderId() {
        throw null;
    }
}
