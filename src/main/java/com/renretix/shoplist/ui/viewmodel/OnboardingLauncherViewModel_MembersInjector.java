/*
 * Sets the two dependencies of an OnboardingLauncherViewModel by field assignment. injectMembers
 * takes one value from each Provider at call time and passes it to the static setters, which
 * callers can also use to set a single field.
 */
package com.renretix.shoplist.ui.viewmodel;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLauncherViewModel_MembersInjector implements MembersInjector<OnboardingLauncherViewModel> {
  private final Provider<InitialDataManager> initialDataManagerProvider;

  private final Provider<CurrentState> currentStateProvider;

  public OnboardingLauncherViewModel_MembersInjector(Provider<InitialDataManager> initialDataManagerProvider,
      Provider<CurrentState> currentStateProvider) {
    this.initialDataManagerProvider = initialDataManagerProvider;
    this.currentStateProvider = currentStateProvider;
  }

  public static MembersInjector<OnboardingLauncherViewModel> create(Provider<InitialDataManager> initialDataManagerProvider,
      Provider<CurrentState> currentStateProvider) {
    return new OnboardingLauncherViewModel_MembersInjector(initialDataManagerProvider, currentStateProvider);
  }

  @Override
  public void injectMembers(OnboardingLauncherViewModel instance) {
    // Each call asks the providers again, so whether instances share objects depends on how each
    // Provider is scoped; the data manager is set before the current state.
    injectInitialDataManager(instance, initialDataManagerProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
  }

  public static void injectInitialDataManager(OnboardingLauncherViewModel instance,
      InitialDataManager initialDataManager) {
    // Because the field is assigned directly from outside the class, it cannot be private.
    instance.initialDataManager = initialDataManager;
  }

  public static void injectCurrentState(OnboardingLauncherViewModel instance, CurrentState currentState) {
    instance.currentState = currentState;
  }
}
