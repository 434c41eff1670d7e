/*
 * Builds a DeltaUpdateInfo from the parsed body when phaseResponse is set and the response is a
 * JsonResponse. Otherwise onSuccess receives null, always together with the original response.
 */
package com.calrano.net.repository

import app.ota.DeltaUpdateInfo
import com.calrano.net.response.AbstractResponse
import com.calrano.net.response.JsonResponse

class UiGetDiffCallback(private val phaseResponse: Boolean,
                         private val onSuccess: (info: DeltaUpdateInfo?,response: AbstractResponse<*>) -> Unit) : (AbstractResponse<*>, String) -> Unit{
    override fun invoke(response: AbstractResponse<*>, cacheData: String) {
        val data =  if (phaseResponse && response is JsonResponse) {
            response.phase().run {
                DeltaUpdateInfo(this)
            }
        }else null
        onSuccess.invoke(data,response)
    }
}
