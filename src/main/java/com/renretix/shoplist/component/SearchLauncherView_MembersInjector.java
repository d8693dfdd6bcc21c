/*
 * Fills SearchLauncherView's currentState field: injectMembers gets one value from the provider
 * per call and assigns it through the static setter.
 */
package com.renretix.shoplist.component;

import com.renretix.models.models.shopping.CurrentState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLauncherView_MembersInjector implements MembersInjector<SearchLauncherView> {
  private final Provider<CurrentState> currentStateProvider;

  public SearchLauncherView_MembersInjector(Provider<CurrentState> currentStateProvider) {
    this.currentStateProvider = currentStateProvider;
  }

  public static MembersInjector<SearchLauncherView> create(
      Provider<CurrentState> currentStateProvider) {
    return new SearchLauncherView_MembersInjector(currentStateProvider);
  }

  @Override
  public void injectMembers(SearchLauncherView instance) {
    injectCurrentState(instance, currentStateProvider.get());
  }

  /**
   * Writes the field directly, so it can set currentState without a provider.
   */
  public static void injectCurrentState(SearchLauncherView instance, CurrentState currentState) {
    instance.currentState = currentState;
  }
}
