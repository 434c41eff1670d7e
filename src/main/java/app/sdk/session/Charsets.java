/*
 * Holds one shared UTF-8 charset, used to decode incoming custom message bytes.
 */
package app.sdk.session;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
