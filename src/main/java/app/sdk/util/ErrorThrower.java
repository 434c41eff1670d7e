/*
 * Throws IllegalArgumentException with a message built by String.format.
 */
package app.sdk.util;

public class ErrorThrower {
    public static void throwIllegal(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
