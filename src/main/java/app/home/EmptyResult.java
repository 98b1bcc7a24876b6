/*
 * A stateless AuthUiState case exposed as one shared static instance.
 */
package app.home;

public final class EmptyResult extends AuthUiState {
    public static final EmptyResult instance = new EmptyResult();
}
