/*
 * Overrides the base splash handling. It applies the post-splash theme at once, without reading
 * the splash attributes. It then installs its SplashHierarchyListener on the decor view so the
 * splash view is handled when it is added.
 */
package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

public final class SplashScreenHelper extends BaseSplashScreen {

    public final SplashHierarchyListener hierarchyListener;

    public SplashScreenHelper(Activity activity) {
        super(activity);
        // Built once per helper and reused by every applySplashTheme call, so repeated calls
        // register the same listener instance.
        this.hierarchyListener = new SplashHierarchyListener(this, activity);
    }

    @Override // app.splash.BaseSplashScreen
    public final void applySplashTheme() {
        Activity activity = this.activity;
        Resources.Theme theme = activity.getTheme();
        // A fresh TypedValue is enough because applyPostSplashTheme resolves its own attribute
        // into it.
        applyPostSplashTheme(theme, new TypedValue());
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }
}
