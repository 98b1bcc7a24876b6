package app.home

/** Base of IdleState / SuccessState / ErrorState (the cluster list load). */
abstract class AsyncState

/** Base of VpnState (starting = connecting, running = connected, stopped = disconnected). */
abstract class ConnectionState {
    companion object {
        @JvmStatic val DISCONNECTED: ConnectionState get() = VpnState.stopped
    }
}

/** Base of ModeState. */
abstract class SettingsState
