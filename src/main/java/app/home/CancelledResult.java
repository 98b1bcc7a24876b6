/*
 * A stateless AuthUiState case shared through one static instance.
 */
package app.home;

public final class CancelledResult extends AuthUiState {
    public static final CancelledResult instance = new CancelledResult();
}
