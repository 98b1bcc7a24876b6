/*
 * A stateless AsyncState case exposed through one shared static instance.
 */
package app.home;

public final class IdleState extends AsyncState {
    public static final IdleState instance = new IdleState();
}
