/*
 * Reads a response body as text. The charset comes from the response's content info, falling back
 * to the supplied one. The body is converted to a ByteReadPacket and decoded in full. Two small
 * helpers complete the response's job and expose the converter's engine configuration.
 */
package app.http.body

import app.holder.RequestUrls
import app.request.RequestParams
import app.typeinfo.TypeInfo
import io.ktor.utils.io.core.ByteReadPacket
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.nio.charset.Charset
import kotlin.reflect.typeOf

// Uses the charset from the content type when present, otherwise the given fallback.
suspend fun ApiResponse.decodeBody(encoding: Charset): String {
    val charset = RequestParams.contentInfo(this)?.let {
        RequestParams.charsetOf(
            it
        )
    } ?: encoding
    val decoder = charset.newDecoder()
    // Asks the converter for a ByteReadPacket, described by Java type, class and Kotlin type.
    val packet = converter().convert(
        TypeInfo(
            RequestParams.javaType(typeOf<ByteReadPacket>(), false), ByteReadPacket::class, typeOf<ByteReadPacket>()
        )
    ) as ByteReadPacket
    // With Int.MAX_VALUE as the limit, the whole packet is decoded.
    return RequestUrls.decodeString(decoder, packet, Int.MAX_VALUE)
}

/**
 * Throws if the context has no Job, or if that Job is not a CompletableJob.
 */
fun ApiResponse.completeJob() {
    (coroutineContext[Job]!! as CompletableJob).complete()
}
fun ApiResponse.getEngineConfig() = converter().engineConfig()
