/*
 * Two distinct SettingsState constants, told apart only by object identity.
 */
package app.home;

public final class ModeState extends SettingsState {
    public static final ModeState primary = new ModeState();
    public static final ModeState secondary = new ModeState();
}
