/*
 * Implements ScopeCallback by sending each run call to one of three static handlers picked by
 * kind, passing the stored reference and the scope along.
 */
package io.sentry.android.replay

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.CaptureStrategy
import io.sentry.compose.SentryComposeTracingKt
import kotlin.jvm.internal.Ref

class ScopeCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val ref: Ref.ObjectRef<*>
) : ScopeCallback {
    override fun run(scope: IScope) {
        // Only 0 and 1 have their own branches, so every other kind value goes to the last
        // handler.
        when (kind) {
            0 -> ReplayIntegration.q(ref, scope)
            1 -> CaptureStrategy.a(ref, scope)
            else -> SentryComposeTracingKt.a(ref, scope)
        }
    }
}
