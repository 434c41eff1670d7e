/*
 * Fetches consent-document details for a given version through ProtocolConfig. The result is
 * handed to the caller's FetchCallback.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;

import internal.sdk.core.lib.net.callback.FetchCallback;
import app.base.util.ParamMapBuilder;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.util.HashMap;

public class ProtocolDC extends HHDataController<ProtocolResult>{

    public ProtocolDC(Context context) {
        super(context);
    }

    public void fetchProtocol(String version, FetchCallback callback) {
        // The version is sent under the key "docVersion".
        HashMap<String, Object> param = ParamMapBuilder.build("docVersion", version);
        request(new ProtocolConfig(param), callback);
    }
}
