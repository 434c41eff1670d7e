package lib.hh.android.sdk.base.util;

import android.net.Uri;

import java.util.Map;

/**
 * A parameter map as a URL query ("a=1&b=2"), values URL-encoded when asked; null values are
 * left out.
 */
public class UrlParams {

    public static String toQuery(Map<String, ?> params, boolean encode) {
        StringBuilder query = new StringBuilder();
        if (params == null) return "";
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() == null) continue;
            if (query.length() > 0) query.append('&');
            String value = String.valueOf(entry.getValue());
            query.append(entry.getKey()).append('=').append(encode ? Uri.encode(value) : value);
        }
        return query.toString();
    }
}
