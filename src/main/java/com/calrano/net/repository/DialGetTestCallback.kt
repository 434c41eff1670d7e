/*
 * Builds one DialInfo from the parsed body, but only when phaseResponse is set and the response is
 * a JsonResponse. In every other case onSuccess receives null, always paired with the original
 * response.
 */
package com.calrano.net.repository

import app.ota.DialInfo
import com.calrano.net.response.AbstractResponse
import com.calrano.net.response.JsonResponse

class DialGetTestCallback(private val phaseResponse: Boolean,
                          private val onSuccess: (info: DialInfo?,response: AbstractResponse<*>) -> Unit) : (AbstractResponse<*>, String) -> Unit{
    override fun invoke(response: AbstractResponse<*>, cacheData: String) {
        val data =  if (phaseResponse && response is JsonResponse) {
            response.phase().run {
                DialInfo(this)
            }
        }else null
        onSuccess.invoke(data,response)
    }
}
