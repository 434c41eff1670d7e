/*
 * Reads a delta update description, including an integer offset, from JSON; a missing key makes
 * construction throw JSONException.
 */
package app.ota

import org.json.JSONObject

class DeltaUpdateInfo(data: JSONObject) {
    lateinit var version: String
    var forceUpdate: Int
    lateinit var binUrl: String
    var offset: Int


    init {
        version = data.getString("version")
        forceUpdate = data.getInt("force_update")
        binUrl = data.getString("bin_url")
        offset = data.getInt("offset")
    }
}
