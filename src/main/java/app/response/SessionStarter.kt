/*
 * Copies a response body so an observer can read it alongside the normal pipeline. Unless the
 * configured interceptor rejects the session scope, a splitter coroutine copies the stream into
 * two channels. One channel backs a response read by SessionReadLoop in the client scope, and the
 * other backs the response passed on to the next handler.
 */
package app.response

import app.coroutine.ApiClient
import app.http.body.ApiResponse
import app.io.ChannelSplitter
import app.pipeline.ConnectionHandler
import app.pipeline.withContent
import io.ktor.utils.io.p_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.slf4j.MDCContext

class SessionStarter(
    private val config: BodyInterceptorFeature,
    private val scope: ApiClient
) {
    suspend fun start(context: ConnectionHandler, session: ApiResponse) {
        val interceptor = config.interceptor
        if (interceptor != null) {
            // A rejected session returns before any splitting, and its stream is left untouched.
            if (!interceptor.invoke(session._scope)) {
                return
            }
        }

        val stream = session._stream

        // The body is copied into two channels: one for the observer, one passed on
        val requestState = p_2(true)
        val responseState = p_2(true)
        session.launch {
            ChannelSplitter(stream, requestState, responseState).run()
        }.invokeOnCompletion {
            // Closing both channels when the splitter ends, whether by completion, failure or
            // cancellation, lets readers on either side finish.
            requestState.close()
            responseState.close()
        }

        val response = withContent(session._scope, responseState).response
        val observed = withContent(session._scope, requestState).response

        // The MDC logging context, if present, is carried into the observer coroutine.
        val observerContext = coroutineContext[MDCContext] ?: EmptyCoroutineContext
        val readLoop = SessionReadLoop(observed, config)

        scope.launch(observerContext) {
            readLoop.run()
        }
        context.continueWith(response)
    }
}
