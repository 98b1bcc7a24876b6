/*
 * Wraps an NdkScopeObserver call that takes two strings as a Runnable. The int given at
 * construction picks the target method: 0 calls d and any other value calls f.
 */
package io.sentry.android.ndk;

public final class b_2 implements Runnable {
    public final String d;
    public final int b;
    public final NdkScopeObserver c;
    public final String e;

    public b_2(NdkScopeObserver ndkScopeObserver, String str, String str2, int i) {
        this.b = i;
        this.c = ndkScopeObserver;
        this.d = str;
        this.e = str2;
    }

    @Override
    public final void run() {
        int i = this.b;
        NdkScopeObserver ndkScopeObserver = this.c;
        // The local names are crossed, but d, the first constructor string, is still passed before
        // e.
        String str = this.e;
        String str2 = this.d;
        switch (i) {
            case 0:
                NdkScopeObserver.d(ndkScopeObserver, str2, str);
                return;
            default:
                NdkScopeObserver.f(ndkScopeObserver, str2, str);
                return;
        }
    }
}
