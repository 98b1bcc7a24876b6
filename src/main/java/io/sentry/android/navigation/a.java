/*
 * Binds one string to two callbacks: as a lazy evaluator it hands the string to SentryId.c, and as
 * a scope callback it passes the string and the scope to SentryNavigationListener.a.
 */
package io.sentry.android.navigation;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.protocol.SentryId;
import io.sentry.util.LazyEvaluator;

public final class a implements ScopeCallback, LazyEvaluator.Evaluator {
    public final String a;

    public a(String str) {
        this.a = str;
    }

    @Override
    public final Object evaluate() {
        return SentryId.c(this.a);
    }

    @Override
    public final void run(IScope iScope) {
        SentryNavigationListener.a(this.a, iScope);
    }
}
