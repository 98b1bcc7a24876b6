package app.home

import app.models.Cluster

/** Base of IdleState / SuccessState / ErrorState (the cluster list load); the companion names the three. */
abstract class AsyncState {
    companion object {
        val IdleState: AsyncState get() = app.home.IdleState.instance
        fun SuccessState(clusters: List<Cluster>): AsyncState = app.home.SuccessState(clusters)
        fun ErrorState(message: String): AsyncState = app.home.ErrorState(message)
    }
}

/** Base of VpnState (starting = connecting, running = connected, stopped = disconnected). */
abstract class ConnectionState {
    companion object {
        @JvmStatic val DISCONNECTED: ConnectionState get() = VpnState.stopped
    }
}

/** Base of ModeState. */
abstract class SettingsState

/** Where a deep link opens the home screen; HandleStatusEffect routes by ordinal, keep the order. */
enum class DeepLinkDestination { TOP_UP, INVOICE, SUPPORT_TICKET }
