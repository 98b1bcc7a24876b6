/*
 * A stateless AuthUiState case held in one shared static instance.
 */
package app.home;

public final class LoadingResult extends AuthUiState {
    public static final LoadingResult instance = new LoadingResult();
}
