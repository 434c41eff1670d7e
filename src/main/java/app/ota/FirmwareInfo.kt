/*
 * Reads a firmware description from JSON; unlike the app update record it also carries an integer
 * chip_type, and a missing key makes construction throw JSONException.
 */
package app.ota

import org.json.JSONObject

class FirmwareInfo(data: JSONObject) {
    lateinit var title: String
    var chipType: Int
    lateinit var description: String
    lateinit var version: String
    var forceUpdate: Int
    lateinit var binUrl: String

    init {
        title = data.getString("title")
        chipType = data.getInt("chip_type")
        description = data.getString("description")
        version = data.getString("version")
        forceUpdate = data.getInt("force_update")
        binUrl = data.getString("bin_url")
    }
}
