package app.config;

import app.debug.DebugFlags;

public class ServerAddress {
    public static String getBaseUrl() {
        if (DebugFlags.debug) {
            return "https://test.sdk-api.example";
        }
        return "https://sdk01.sdk-api.example";
    }
}
