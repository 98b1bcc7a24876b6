/*
 * Wraps a call on an NdkScopeObserver as a Runnable so it can run later. The int given at
 * construction picks which static method gets the observer and the string.
 */
package io.sentry.android.ndk;

public final class a implements Runnable {
    public final int b;
    public final NdkScopeObserver c;
    public final String d;

    public a(NdkScopeObserver ndkScopeObserver, String str, int i) {
        this.b = i;
        this.c = ndkScopeObserver;
        this.d = str;
    }

    @Override
    public final void run() {
        int i = this.b;
        NdkScopeObserver ndkScopeObserver = this.c;
        String str = this.d;
        switch (i) {
            case 0:
                NdkScopeObserver.a(ndkScopeObserver, str);
                return;
            // Every value other than 0 lands here, not just 1.
            default:
                NdkScopeObserver.e(ndkScopeObserver, str);
                return;
        }
    }
}
