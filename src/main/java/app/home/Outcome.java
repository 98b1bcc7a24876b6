/*
 * Three distinct AuthUiState constants with no fields, distinguished only by identity.
 */
package app.home;

public final class Outcome extends AuthUiState {
    public static final Outcome first = new Outcome();
    public static final Outcome second = new Outcome();
    public static final Outcome third = new Outcome();
}
