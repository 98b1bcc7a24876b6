/*
 * Three distinct ConnectionState constants for starting, running and stopped, compared by
 * identity.
 */
package app.home;

public final class VpnState extends ConnectionState {
    public static final VpnState starting = new VpnState();
    public static final VpnState running = new VpnState();
    public static final VpnState stopped = new VpnState();
}
