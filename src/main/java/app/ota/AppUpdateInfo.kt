/*
 * Reads an app update description from a JSON object; construction throws JSONException if any key
 * is missing or force_update is not numeric.
 */
package app.ota

import org.json.JSONObject

class AppUpdateInfo(data: JSONObject) {
    lateinit var title: String
    lateinit var description: String
    lateinit var version: String
    var forceUpdate: Int
    lateinit var binUrl: String

    init {
        title = data.getString("title")
        description = data.getString("description")
        version = data.getString("version")
        forceUpdate = data.getInt("force_update")
        binUrl = data.getString("bin_url")
    }
}
