/*
 * Decodes a reply body as UTF-8 text and parses it as a JSONObject.
 */
package com.calrano.net.response

import org.json.JSONObject

class JsonResponse(body: ByteArray) : AbstractResponse<JSONObject>(body) {
    override fun phase(): JSONObject = JSONObject(String(body, Charsets.UTF_8))
}
