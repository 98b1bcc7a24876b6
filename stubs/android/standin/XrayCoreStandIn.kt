// Stand-in for the custom xray core build the app starts (a separate process on a device).
// It reads the config the app wrote and serves, on the config's ports:
//  - the gRPC API on 127.0.0.1:<api port>: HandlerService/AlterOutbound with SetVlessRouteOperation
//    (sets or, with an empty country, clears an outbound's exit country) and StatsService/QueryStats
//    and GetStats over its byte counters; every call must carry "authorization: Bearer <api.authToken>";
//  - the SOCKS5 inbound "socks-in": every connection is answered here with "HTTP/1.1 204 No Content",
//    so nothing leaves the machine; its bytes feed the inbound>>>socks-in>>>traffic counters.
package standin

import android.util.Log
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class XrayCoreStandIn(configFile: File, private val apiPort: Int) {
    /** Exit country and hop count per outbound tag, as set through AlterOutbound. */
    val routes = ConcurrentHashMap<String, Pair<String, Int>>()
    val counters = ConcurrentHashMap<String, AtomicLong>()

    private val config = Json.parseToJsonElement(configFile.readText()).jsonObject
    private val authToken = config["api"]?.jsonObject?.get("authToken")?.jsonPrimitive?.content.orEmpty()
    private val outboundTags = config["outbounds"]!!.jsonArray.map { it.jsonObject["tag"]!!.jsonPrimitive.content }.toSet()
    private val socksPort = config["inbounds"]!!.jsonArray.map { it.jsonObject }
        .firstOrNull { it["tag"]?.jsonPrimitive?.content == "socks-in" }?.get("port")?.jsonPrimitive?.int
    private var server: Server? = null
    private var socks: ServerSocket? = null

    fun start() {
        val services = ServerInterceptors.intercept(handlerService(), AuthCheck()) to ServerInterceptors.intercept(statsService(), AuthCheck())
        server = OkHttpServerBuilder.forPort(InetSocketAddress(InetAddress.getLoopbackAddress(), apiPort), InsecureServerCredentials.create())
            .addService(services.first).addService(services.second).build().start()
        if (socksPort != null) {
            val listener = ServerSocket(socksPort, 50, InetAddress.getLoopbackAddress())
            socks = listener
            thread(name = "core-socks", isDaemon = true) {
                while (!listener.isClosed) {
                    val client = runCatching { listener.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { client.use { serveSocks(it) } }
                }
            }
        }
        Log.i(TAG, "API on 127.0.0.1:$apiPort, SOCKS on ${socksPort ?: "-"}, outbounds $outboundTags")
    }

    fun stop() {
        server?.shutdownNow()
        socks?.close()
        Log.i(TAG, "stopped")
    }

    private fun counter(name: String) = counters.getOrPut(name) { AtomicLong() }

    private fun serveSocks(socket: Socket) {
        socket.soTimeout = 10_000
        val input = DataInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        // Unlike an RFC 1928 server, the handshake always picks method 0 (no authentication)
        // without checking that the client offered it. The version, command and reserved bytes of
        // the request are read but not checked, so BIND or UDP ASSOCIATE gets the same success
        // reply as CONNECT.
        if (input.readUnsignedByte() != 5) return
        input.skipBytes(input.readUnsignedByte())
        output.write(byteArrayOf(5, 0))
        input.readUnsignedByte(); input.readUnsignedByte(); input.readUnsignedByte()
        when (input.readUnsignedByte()) {
            1 -> input.skipBytes(4)
            3 -> input.skipBytes(input.readUnsignedByte())
            4 -> input.skipBytes(16)
        }
        input.skipBytes(2)
        output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        val request = ByteArrayOutputStream()
        while (!request.toString().contains("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) break
            request.write(b)
        }
        counter("inbound>>>socks-in>>>traffic>>>uplink").addAndGet(request.size().toLong())
        val reply = "HTTP/1.1 204 No Content\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray()
        output.write(reply)
        output.flush()
        counter("inbound>>>socks-in>>>traffic>>>downlink").addAndGet(reply.size.toLong())
    }

    private fun handlerService() = ServerServiceDefinition.builder("xray.app.proxyman.command.HandlerService")
        .addMethod(method("xray.app.proxyman.command.HandlerService/AlterOutbound"), unary { request ->
            val fields = fields(request)
            val tag = string(fields, 1)
            val operation = fields(bytes(fields, 2))
            val type = string(operation, 1)
            if (type != "xray.app.proxyman.command.SetVlessRouteOperation") {
                throw StatusException(Status.UNIMPLEMENTED.withDescription("operation $type"))
            }
            if (tag !in outboundTags) throw StatusException(Status.NOT_FOUND.withDescription("outbound $tag"))
            val route = fields(bytes(operation, 2))
            val country = string(route, 1)
            val hops = (route.firstOrNull { it.first == 2 }?.second as Long? ?: 0L).toInt()
            if (country.isEmpty()) routes.remove(tag) else routes[tag] = country to hops
            Log.i(TAG, "route $tag -> ${country.ifEmpty { "auto" }} ($hops hops)")
            ByteArray(0)
        })
        .build()

    private fun statsService() = ServerServiceDefinition.builder("xray.app.stats.command.StatsService")
        .addMethod(method("xray.app.stats.command.StatsService/QueryStats"), unary { request ->
            val fields = fields(request)
            val pattern = string(fields, 1)
            val reset = (fields.firstOrNull { it.first == 2 }?.second as Long? ?: 0L) != 0L
            val out = ByteArrayOutputStream()
            counters.filterKeys { it.contains(pattern) }.forEach { (name, value) ->
                writeBytes(out, 1, stat(name, if (reset) value.getAndSet(0) else value.get()))
            }
            out.toByteArray()
        })
        .addMethod(method("xray.app.stats.command.StatsService/GetStats"), unary { request ->
            val fields = fields(request)
            val name = string(fields, 1)
            val value = counters[name] ?: throw StatusException(Status.NOT_FOUND.withDescription("$name not found."))
            val reset = (fields.firstOrNull { it.first == 2 }?.second as Long? ?: 0L) != 0L
            ByteArrayOutputStream().also { writeBytes(it, 1, stat(name, if (reset) value.getAndSet(0) else value.get())) }.toByteArray()
        })
        .build()

    private inner class AuthCheck : ServerInterceptor {
        override fun <ReqT, RespT> interceptCall(call: ServerCall<ReqT, RespT>, headers: Metadata, next: ServerCallHandler<ReqT, RespT>): ServerCall.Listener<ReqT> {
            if (authToken.isNotEmpty() && headers.get(AUTHORIZATION) != "Bearer $authToken") {
                call.close(Status.UNAUTHENTICATED.withDescription("bad api token"), Metadata())
                return object : ServerCall.Listener<ReqT>() {}
            }
            return next.startCall(call, headers)
        }
    }

    private companion object {
        const val TAG = "XrayCoreStandIn"
        val AUTHORIZATION: Metadata.Key<String> = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)

        object Bytes : MethodDescriptor.Marshaller<ByteArray> {
            override fun stream(value: ByteArray): InputStream = ByteArrayInputStream(value)
            override fun parse(stream: InputStream): ByteArray = stream.readBytes()
        }

        fun method(name: String): MethodDescriptor<ByteArray, ByteArray> = MethodDescriptor.newBuilder(Bytes, Bytes)
            .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(name).build()

        fun unary(body: (ByteArray) -> ByteArray) = ServerCalls.asyncUnaryCall<ByteArray, ByteArray> { request, observer ->
            try {
                observer.onNext(body(request))
                observer.onCompleted()
            } catch (e: Exception) {
                observer.onError(if (e is StatusException) e else Status.INTERNAL.withCause(e).withDescription(e.message).asException())
            }
        }

        /** Top-level protobuf fields: varints as Long, length-delimited fields as ByteArray. */
        fun fields(bytes: ByteArray): List<Pair<Int, Any>> {
            val result = mutableListOf<Pair<Int, Any>>()
            var pos = 0
            fun varint(): Long {
                var value = 0L
                var shift = 0
                while (true) {
                    val b = bytes[pos++].toInt()
                    value = value or ((b and 0x7f).toLong() shl shift)
                    if (b and 0x80 == 0) return value
                    shift += 7
                }
            }
            while (pos < bytes.size) {
                val tag = varint().toInt()
                // Only varint and length-delimited fields are read. Fixed64 and fixed32 fields
                // (wire types 1 and 5), which protobuf decoders accept, end the call with
                // INVALID_ARGUMENT here.
                when (tag and 7) {
                    0 -> result += (tag ushr 3) to varint()
                    2 -> {
                        val length = varint().toInt()
                        result += (tag ushr 3) to bytes.copyOfRange(pos, pos + length)
                        pos += length
                    }
                    else -> throw StatusException(Status.INVALID_ARGUMENT.withDescription("wire type ${tag and 7}"))
                }
            }
            return result
        }

        fun bytes(fields: List<Pair<Int, Any>>, number: Int) = fields.firstOrNull { it.first == number }?.second as ByteArray? ?: ByteArray(0)

        fun string(fields: List<Pair<Int, Any>>, number: Int) = String(bytes(fields, number))

        fun writeVarint(out: ByteArrayOutputStream, value: Long) {
            var v = value
            while (v and 0x7fL.inv() != 0L) {
                out.write(((v and 0x7f) or 0x80).toInt())
                v = v ushr 7
            }
            out.write(v.toInt())
        }

        fun writeBytes(out: ByteArrayOutputStream, number: Int, value: ByteArray) {
            writeVarint(out, (number shl 3 or 2).toLong())
            writeVarint(out, value.size.toLong())
            out.write(value)
        }

        fun stat(name: String, value: Long) = ByteArrayOutputStream().also {
            writeBytes(it, 1, name.toByteArray())
            writeVarint(it, (2 shl 3).toLong())
            writeVarint(it, value)
        }.toByteArray()
    }
}
