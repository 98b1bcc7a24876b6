/*
 * Listens on the activity's decor view for an added SplashScreenView. When one arrives, it asks
 * the splash view's root to compute system window insets against a freshly built WindowInsets,
 * with the rect as the output. It then removes itself from the decor view. As a result, at most
 * one splash view is handled per registration.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashScreenHelper splashScreenHelper;
    public final Activity activity;

    public SplashHierarchyListener(SplashScreenHelper splashScreenHelper, Activity activity) {
        this.splashScreenHelper = splashScreenHelper;
        this.activity = activity;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View parent, View child) {
        // Other children are ignored and the listener stays attached until a SplashScreenView is
        // added.
        if (child instanceof SplashScreenView) {
            SplashScreenView splashView = (SplashScreenView) child;
            WindowInsets windowInsets = androidx.compose.ui.window.b_2.d().build();
            // Unbounded rect that receives the system window insets of the splash view's root
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            View rootView = splashView.getRootView();
            // computeSystemWindowInsets writes the insets this root consumes into rect and returns
            // the ones left to propagate.
            WindowInsets windowInsets2 = rootView.computeSystemWindowInsets(windowInsets, rect);
            if (windowInsets == windowInsets2) {
                rect.isEmpty();
            }
            // The splash view has been seen once; stop listening for further children
            ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View parent, View child) {
    }
}
