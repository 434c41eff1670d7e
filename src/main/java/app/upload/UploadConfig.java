/*
 * Request configuration for the file-upload endpoint, with a fixed host and path, no encryption
 * and no response type; the given params are passed to the base request.
 */
package app.upload;

import java.lang.reflect.Type;
import java.util.HashMap;

import internal.sdk.core.impl.base.net.config.RequestConfig;

public class UploadConfig extends RequestConfig {
    public UploadConfig(HashMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String getHost() {
        return "https://sec.service.example/orderapp";
    }

    @Override
    public Type getResponseType() {
        return null;
    }

    @Override
    public String getPath() {
        return "/file/file_upload_family";
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }
}
