/*
 * Parses a reply body as a protobuf Paginate.Wrapper; malformed bytes throw.
 */
package com.calrano.net.response

import trans.Paginate

class ProtobufResponse(body: ByteArray) : AbstractResponse<Paginate.Wrapper>(body) {
    override fun phase(): Paginate.Wrapper = Paginate.Wrapper.parseFrom(body)
}
