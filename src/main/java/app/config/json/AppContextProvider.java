/*
 * Supplies ContextProvider callers with the Android Context passed to the constructor, unchanged,
 * and always reports the platform name as "android".
 */
package app.config.json;

import android.content.Context;

import app.context.ContextProvider;

public final class AppContextProvider implements ContextProvider {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getPlatformName() {
        return "android";
    }
}
