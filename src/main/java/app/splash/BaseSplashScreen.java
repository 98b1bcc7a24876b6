/*
 * Reads splash attributes from the activity's current theme, then switches the activity to the
 * theme named by postSplashScreenTheme when that attribute resolves to a resource.
 */
package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import io.vless.client.R;

public class BaseSplashScreen {

    public final Activity activity;

    public BaseSplashScreen(Activity activity) {
        this.activity = activity;
    }

    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // All lookups share one TypedValue, so each resolveAttribute call overwrites the previous
        // result.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }

    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        int i;
        // The theme changes only when the attribute resolves and yields a nonzero resource id;
        // otherwise the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true) && (i = typedValue.resourceId) != 0) {
            activity.setTheme(i);
        }
    }
}
