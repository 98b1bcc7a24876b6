package app.response

import app.http.body.ApiResponse
import io.ktor.utils.io.p_2

class SessionReadLoop(
    private val session: ApiResponse,
    private val config: BodyInterceptorFeature
) {
    suspend fun run() {
        try {
            // The handler runs first, and its failure is swallowed, so the stream below is still
            // checked and finished even when the handler throws.
            config.responseHandler.invoke(session)
        } catch (ex: Throwable) {
            // Failures of the response handler are ignored
        }
        val stream = session._stream as p_2
        if (stream.p()) {
            return
        } else {
            try {
                stream.k()
            } catch (ex: Throwable) {
                // Failures while finishing the observed body are ignored
            }
        }
    }
}
