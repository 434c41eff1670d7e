/*
 * Forwards to UrlParams.toQuery unchanged, so null values are dropped and a null map gives an
 * empty string.
 */
package lib.kit.android.base.net.util;

import lib.hh.android.sdk.base.util.UrlParams;

import java.util.Map;

/**
 * The browser's name for UrlParams.toQuery.
 */
public class ParamEncoder {

    public static String encode(Map<String, ?> params, boolean encode) {
        return UrlParams.toQuery(params, encode);
    }
}
