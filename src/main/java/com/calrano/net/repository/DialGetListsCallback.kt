/*
 * Decodes a response into a list of DialInfo and passes it, together with the response itself, to
 * onSuccess. The list stays null when phaseResponse is false or when the response is neither a
 * ProtobufResponse nor a JsonResponse. Otherwise each entry of a protobuf paginated payload, or of
 * a JSON "data" array, becomes one DialInfo. A decoding exception propagates, and onSuccess is
 * then not called.
 */
package com.calrano.net.repository

import app.ota.DialInfo
import com.calrano.net.response.AbstractResponse
import com.calrano.net.response.JsonResponse
import com.calrano.net.response.ProtobufResponse
import trans.Client
import trans.Paginate

class DialGetListsCallback(private val phaseResponse: Boolean,
                          private val onSuccess: (list: List<DialInfo>?,response: AbstractResponse<*>) -> Unit) : (AbstractResponse<*>, String) -> Unit{
    override fun invoke(response: AbstractResponse<*>, cacheData: String) {
        var data: ArrayList<DialInfo>? = null
        if (phaseResponse) {
            if (response is ProtobufResponse) {
                val wrap = response.phase()
                wrap.data.parserForType
                val parser = Paginate.PaginateResponse.parser()
                // The bytes in wrap.data.value are read as a PaginateResponse, and each of its
                // data entries holds the bytes of one Client.Dial.
                val lists = parser.parseFrom(wrap.data.value)
                val length: Int = lists.dataCount
                data = ArrayList<DialInfo>()
                // Entries are added in page order. A dataCount of zero gives an empty list, not
                // null.
                for (i in 0 until length){
                    val info = DialInfo(Client.Dial.parseFrom(lists.getData(i).value))
                    data.add(i,info)
                }
            }else if(response is JsonResponse){
                val array = response.phase().getJSONArray("data")
                data = ArrayList<DialInfo>()
                for (x in 0 until array.length()){
                    val info = DialInfo(array.getJSONObject(x))
                    data.add(x,info)
                }
            }
        }
        onSuccess.invoke(data,response)
    }
}
