/*
 * Holds one dial entry, built either by parsing a JSON object or by copying the matching fields of
 * a Dial, so both sources give the same shape.
 */
package app.ota

import org.json.JSONObject
import trans.Client.Dial

class DialInfo {
    lateinit var title: String
    var customId: Int
    var labelId: Int
    lateinit var picUrl: String
    lateinit var binUrl: String

    /**
     * Throws JSONException if any of the five keys is missing.
     */
    constructor(data: JSONObject) {
        title = data.getString("title")
        customId = data.getInt("custom_id")
        labelId = data.getInt("label_id")
        picUrl = data.getString("pic_url")
        binUrl = data.getString("bin_url")
    }

    /**
     * Copies each value as it stands, with no parsing.
     */
    constructor(data: Dial) {
        title = data.title
        customId = data.customId
        labelId = data.labelId
        picUrl = data.picUrl
        binUrl = data.binUrl
    }
}
