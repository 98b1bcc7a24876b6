/*
 * Queries the core's traffic counters over gRPC without generated stubs: the request bytes are
 * built with ProtoBuffer, sent as one blocking unary call, and the reply is decoded by a small
 * wire-format reader into a name-to-value map.
 */
package app.xray

import io.grpc.CallOptions
import io.grpc.MethodDescriptor
import io.grpc.stub.ClientCalls

/** Client for the core's StatsService over XrayChannel, with messages built and read by hand like HandlerClient's. */
class StatsClient(private val channel: XrayChannel) {
    /**
     * Raw byte arrays in and out; the unchecked cast types the shared marshaller for ByteArray.
     */
    @Suppress("UNCHECKED_CAST")
    private val queryStats: MethodDescriptor<ByteArray, ByteArray> = MethodDescriptor.newBuilder<ByteArray, ByteArray>()
        .setType(MethodDescriptor.MethodType.UNARY)
        .setFullMethodName("xray.app.stats.command.StatsService/QueryStats")
        .setRequestMarshaller(BytesMarshaller.INSTANCE as MethodDescriptor.Marshaller<ByteArray>)
        .setResponseMarshaller(BytesMarshaller.INSTANCE as MethodDescriptor.Marshaller<ByteArray>)
        .build()

    /** Counters whose name contains [pattern], by name (QueryStatsResponse: repeated Stat{1: name, 2: value}). */
    fun queryStats(pattern: String): Map<String, Long> {
        val request = ProtoBuffer().apply { writeString(1, pattern) }.toByteArray()
        // Blocks the calling thread until the core replies; a failed call throws instead of
        // returning.
        val reply = ClientCalls.blockingUnaryCall(channel.getChannel(), queryStats, CallOptions.DEFAULT, request)
        // Only field 1 entries are stats; a repeated name keeps the last value, a missing name
        // becomes an empty name, and a missing value becomes 0.
        return protoFields(reply).filter { it.first == 1 }.associate { (_, stat) ->
            val fields = protoFields(stat as ByteArray)
            val name = fields.firstOrNull { it.first == 1 }?.second as ByteArray?
            val value = fields.firstOrNull { it.first == 2 }?.second as Long?
            String(name ?: ByteArray(0)) to (value ?: 0L)
        }
    }

    /** Top-level fields of a protobuf message: varints as Long, length-delimited fields as ByteArray. */
    private fun protoFields(bytes: ByteArray): List<Pair<Int, Any>> {
        val fields = mutableListOf<Pair<Int, Any>>()
        var pos = 0
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                // Seven payload bits per byte, low group first, with the high bit set on all but
                // the last byte: bytes 0xAC 0x02 give 44 + (2 << 7) = 300.
                val b = bytes[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }
        while (pos < bytes.size) {
            // A tag is the field number shifted left by 3, ORed with the wire type, so tag 10 is
            // field 1, type 2 (length-delimited).
            val tag = varint().toInt()
            when (tag and 7) {
                0 -> fields += (tag ushr 3) to varint()
                2 -> {
                    val length = varint().toInt()
                    fields += (tag ushr 3) to bytes.copyOfRange(pos, pos + length)
                    pos += length
                }
                // Fixed 64-bit and 32-bit fields are skipped and not returned; group wire types
                // throw.
                1 -> pos += 8
                5 -> pos += 4
                else -> error("Unsupported wire type in tag $tag")
            }
        }
        return fields
    }
}
