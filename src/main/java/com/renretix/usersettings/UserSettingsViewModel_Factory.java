/*
 * Builds UserSettingsViewModel instances for Dagger from a CurrentState provider and a FwfExecutor
 * provider. create only wraps the two providers, and each get asks both for an instance and passes
 * them to a new view model. newUserSettingsViewModel does the same with values the caller already
 * holds.
 */
package com.renretix.usersettings;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsViewModel_Factory implements Factory<UserSettingsViewModel> {
    private final Provider<CurrentState> currentStateProvider;
    private final Provider<FwfExecutor> fwfExecutorProvider;

    public UserSettingsViewModel_Factory(Provider<CurrentState> provider, Provider<FwfExecutor> provider2) {
        this.currentStateProvider = provider;
        this.fwfExecutorProvider = provider2;
    }

    public static UserSettingsViewModel_Factory create(Provider<CurrentState> provider, Provider<FwfExecutor> provider2) {
        return new UserSettingsViewModel_Factory(provider, provider2);
    }

    public static UserSettingsViewModel newUserSettingsViewModel(CurrentState currentState, FwfExecutor fwfExecutor) {
        return new UserSettingsViewModel(currentState, fwfExecutor);
    }

    @Override
    public UserSettingsViewModel get() {
        // Builds a new view model on every call, requesting the current state before the executor.
        return new UserSettingsViewModel(this.currentStateProvider.get(), this.fwfExecutorProvider.get());
    }
}
