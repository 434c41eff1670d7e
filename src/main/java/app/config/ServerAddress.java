package app.config;

import app.base.DebugFlags;

public class ServerAddress {
    public static String getBaseUrl() {
        if (DebugFlags.debug) {
            return "https://test.sdk-api.example";
        }
        return "https://sdk01.sdk-api.example";
    }

    /**
     * Setting: when set (e.g. "http://127.0.0.1:8080"), every SDK host is replaced by this one and
     * only the path is kept. The system property sdk.host gives its first value.
     */
    public static String localHost = System.getProperty("sdk.host");

    public static String resolve(String url) {
        if (localHost == null || localHost.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int slash = start < 0 ? -1 : url.indexOf('/', start + 3);
        return localHost + (slash < 0 ? "" : url.substring(slash));
    }
}
