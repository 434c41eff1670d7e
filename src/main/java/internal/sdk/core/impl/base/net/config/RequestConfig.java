package internal.sdk.core.impl.base.net.config;

import android.net.Uri;

import app.base.DebugFlags;
import app.config.ServerAddress;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the SDK backend. The params go in the query, next to the product id and the
 * user token; the datas map (or the raw body) is the JSON body. Subclasses name the path, the
 * host and the result type under any of the names below: each name falls back to the next.
 */
public class RequestConfig {
    public HashMap<String, Object> params;
    public HashMap<String, Object> datas;
    public byte[] body;

    public RequestConfig(HashMap<String, Object> params, HashMap<String, Object> datas) {
        this.params = params;
        this.datas = datas;
    }

    public String getPath() {
        return path();
    }

    public String path() {
        return getApiPath();
    }

    public String getApiPath() {
        return "";
    }

    public Type getResultType() {
        return responseType();
    }

    public Type responseType() {
        return getResponseType();
    }

    public Type getResponseType() {
        return parserType();
    }

    public Type parserType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    public String getBaseUrl() {
        return baseUrl();
    }

    public String baseUrl() {
        return getHost();
    }

    public String getHost() {
        return ServerAddress.getBaseUrl();
    }

    public boolean shouldCache() {
        return false;
    }

    public int getRequestMethod() {
        return Request.Method.POST;
    }

    public boolean isEncrypted() {
        return false;
    }

    public String getUrl() {
        Uri.Builder builder = Uri.parse(ServerAddress.resolve(getBaseUrl()) + getPath()).buildUpon();
        HashMap<String, Object> query = new HashMap<>();
        query.put("sdkProductId", DebugFlags.getSdkProductId());
        query.put("userToken", DebugFlags.getUserToken());
        if (params != null) query.putAll(params);
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build().toString();
    }

    public byte[] getBody() {
        if (body != null) return body;
        if (datas != null) return new Gson().toJson(datas).getBytes(StandardCharsets.UTF_8);
        return null;
    }
}
