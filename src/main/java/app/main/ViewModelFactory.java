/*
 * ViewModel factory that ignores the requested class and always builds a HomeViewModel. It uses
 * two static values from ApiClientFactory, which must be set before create is called, plus a new
 * VpnServiceController for the stored application.
 */
package app.main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClientFactory;
import app.home.HomeViewModel;
import app.repository.AppRepository;
import app.repository.DirectAccessCountries;

import kotlin.jvm.internal.Intrinsics;

import app.vpn.VpnServiceController;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        AppRepository appRepository = ApiClientFactory.appRepository;
        // If the repository is unset, the helper throws UninitializedPropertyAccessException; the
        // throw null below only satisfies the compiler.
        if (appRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appRepository");
            throw null;
        }
        DirectAccessCountries directAccessCountries = ApiClientFactory.directAccessCountries;
        if (directAccessCountries != null) {
            return new HomeViewModel(appRepository, directAccessCountries, new VpnServiceController(this.application));
        }
        // Reached only when directAccessCountries is null; the same kind of exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
        throw null;
    }
}
