package app.base.common;

/**
 * Which video engine the current call runs on (e.g. "TRTC").
 */
public class ActionSource {
    public static String source = "TRTC";

    public static void select(String name) {
        source = name;
    }

    public static String get() {
        return source;
    }
}
