/*
 * Coroutine body that keeps navigation in step with login state. Each run reads isLoggedIn once
 * and moves the NavHostController between the "login" and "home" routes. create copies both
 * captured fields into a fresh instance, and invoke runs invokeSuspend on it straight away; the
 * body never suspends.
 */
package app.main;

import androidx.compose.runtime.State;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class AuthRedirectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final State isLoggedIn;

    public AuthRedirectLambda(NavHostController navHostController, State state, Continuation continuation) {
        super(2, continuation);
        this.navController = navHostController;
        this.isLoggedIn = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthRedirectLambda(this.navController, this.isLoggedIn, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AuthRedirectLambda authRedirectLambda = (AuthRedirectLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped; invoke always returns Unit.
        authRedirectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value it was resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        // The state value is cast and unboxed, so a non-Boolean or null value throws here.
        boolean booleanValue = ((Boolean) this.isLoggedIn.getValue()).booleanValue();
        NavHostController navHostController = this.navController;
        if (booleanValue) {
            NavBackStackEntry currentBackStackEntry = navHostController.getCurrentBackStackEntry();
            // Logged in: leave only when the current route is "login". With no back stack entry
            // the route compares as null, so nothing happens.
            if (Intrinsics.areEqual(currentBackStackEntry != null ? currentBackStackEntry.getDestination().getRoute() : null, "login")) {
                navHostController.navigate("home", NavigationActions.loginNavigation);
            }
        } else {
            NavBackStackEntry currentBackStackEntry2 = navHostController.getCurrentBackStackEntry();
            // Logged out: go to "login" unless already there. A missing entry counts as not
            // "login", so it navigates.
            if (!Intrinsics.areEqual(currentBackStackEntry2 != null ? currentBackStackEntry2.getDestination().getRoute() : null, "login")) {
                navHostController.navigate("login", NavigationActions.homeNavigationAlt);
            }
        }
        return Unit.INSTANCE;
    }
}
