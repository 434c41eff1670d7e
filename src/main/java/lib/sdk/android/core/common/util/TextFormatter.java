package lib.sdk.android.core.common.util;

/**
 * Text from resources or the server for display: never null, escaped line breaks made real.
 */
public class TextFormatter {

    public static String format(String text) {
        if (text == null) return "";
        return text.replace("\\n", "\n");
    }
}
