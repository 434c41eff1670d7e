/*
 * Builds a JSON object with the keys type and json from a notify type and an optional map;
 * toString returns the same text, so string templates and logging produce JSON.
 */
package app.protocol2

import com.calrano.bluetoothsdk.data.NotifyType
import org.json.JSONStringer

class NotifyPayload(val json: Map<String, Any?>?, val type: NotifyType) {
    fun toJsonString(): String {
        return JSONStringer().`object`()
                .key("type").value(type)
                .key("json").value(json)
                .endObject().toString()
    }

    override fun toString(): String {
        return toJsonString()
    }
}
