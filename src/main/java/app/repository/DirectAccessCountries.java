package app.repository;

import java.util.ArrayList;
import app.prefs.DevicePrefs;
import app.store.DeviceStore;

/**
 * Lists the country codes whose direct access flag is set.
 */
public final class DirectAccessCountries {
    /** Settings store holding the direct access flags. */
    public final DeviceStore settings;

    public DirectAccessCountries(DevicePrefs settings) {
        this.settings = settings;
    }

    /**
     * Returns the country codes whose "direct_access_" flag is set in the
     * settings, in the order ru, ir, cn.
     */
    public ArrayList<String> getDirectAccessCountries() {
        // Every flag defaults to false when absent, so no flags give an empty list, never null.
        ArrayList<String> countries = new ArrayList<>();
        // The cast always succeeds because the constructor only accepts a DevicePrefs.
        if (((DevicePrefs) settings).getBoolean("direct_access_ru", false)) {
            countries.add("ru");
        }
        if (((DevicePrefs) settings).getBoolean("direct_access_ir", false)) {
            countries.add("ir");
        }
        if (((DevicePrefs) settings).getBoolean("direct_access_cn", false)) {
            countries.add("cn");
        }
        return countries;
    }
}
