package app.home;

/**
 * A single shared instance, compared by identity.
 */
public final class IdleState extends e6.j_2 {
    public static final IdleState instance = new IdleState();
}
