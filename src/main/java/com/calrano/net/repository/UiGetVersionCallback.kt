/*
 * Builds an AppUpdateInfo from a JsonResponse body when phaseResponse is set. For any other
 * response type, or when parsing is off, onSuccess gets null alongside the same response.
 */
package com.calrano.net.repository

import app.ota.AppUpdateInfo
import com.calrano.net.response.AbstractResponse
import com.calrano.net.response.JsonResponse

class UiGetVersionCallback(private val phaseResponse: Boolean,
                         private val onSuccess: (info: AppUpdateInfo?,response: AbstractResponse<*>) -> Unit) : (AbstractResponse<*>, String) -> Unit{
    override fun invoke(response: AbstractResponse<*>, cacheData: String) {
        val data =  if (phaseResponse && response is JsonResponse) {
            response.phase().run {
                AppUpdateInfo(this)
            }
        }else null
        onSuccess.invoke(data,response)
    }
}
