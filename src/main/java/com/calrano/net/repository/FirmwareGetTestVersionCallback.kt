/*
 * Builds a FirmwareInfo from the parsed JSON body when phaseResponse is true and the response is a
 * JsonResponse. For any other response type, or when parsing is turned off, onSuccess gets null
 * plus the response.
 */
package com.calrano.net.repository

import app.ota.FirmwareInfo
import com.calrano.net.response.AbstractResponse
import com.calrano.net.response.JsonResponse

class FirmwareGetTestVersionCallback(private val phaseResponse: Boolean,
                          private val onSuccess: (info: FirmwareInfo?, response: AbstractResponse<*>) -> Unit) : (AbstractResponse<*>, String) -> Unit{
    override fun invoke(response: AbstractResponse<*>, cacheData: String) {
        val data =  if (phaseResponse && response is JsonResponse) {
            response.phase().run {
                FirmwareInfo(this)
            }
        }else null
        onSuccess.invoke(data,response)
    }
}
