/*
 * Dagger Factory that builds an ActivityResultManager from a Provider of CurrentState. get takes a
 * CurrentState from the provider on each call and returns a new manager, while create and
 * newActivityResultManager are static shortcuts that build the factory or the manager directly.
 */
package com.renretix.shoplist.ui.presenter.managers;

import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityResultManager_Factory implements Factory<ActivityResultManager> {
  private final Provider<CurrentState> currentStateProvider;

  public ActivityResultManager_Factory(Provider<CurrentState> currentStateProvider) {
    this.currentStateProvider = currentStateProvider;
  }

  @Override
  public ActivityResultManager get() {
    return newActivityResultManager(currentStateProvider.get());
  }

  public static ActivityResultManager_Factory create(Provider<CurrentState> currentStateProvider) {
    return new ActivityResultManager_Factory(currentStateProvider);
  }

  public static ActivityResultManager newActivityResultManager(CurrentState currentState) {
    return new ActivityResultManager(currentState);
  }
}
