/*
 * Fills the currentState, shopUtils and trackingWrapper fields of an already created
 * RepeatProductViewModel. The constructor, or create, stores one provider per field. injectMembers
 * then calls get() on each provider in a fixed order and writes each result through the matching
 * static inject method. Those static methods can also be called directly with ready values,
 * bypassing the providers.
 */
package com.renretix.shopdetail.viewmodel;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.utils.ShopUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepeatProductViewModel_MembersInjector implements MembersInjector<RepeatProductViewModel> {
  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<ShopListTrackingWrapper> trackingWrapperProvider;

  public RepeatProductViewModel_MembersInjector(Provider<CurrentState> currentStateProvider,
      Provider<ShopUtils> shopUtilsProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider) {
    this.currentStateProvider = currentStateProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
  }

  public static MembersInjector<RepeatProductViewModel> create(
      Provider<CurrentState> currentStateProvider, Provider<ShopUtils> shopUtilsProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider) {
    return new RepeatProductViewModel_MembersInjector(currentStateProvider, shopUtilsProvider, trackingWrapperProvider);
  }

  @Override
  public void injectMembers(RepeatProductViewModel instance) {
    // Each provider is queried anew on every injectMembers call, so two view models share an
    // instance only if the provider itself hands back the same object.
    injectCurrentState(instance, currentStateProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
    injectTrackingWrapper(instance, trackingWrapperProvider.get());
  }

  /**
   * The static setters assign the fields directly, so those fields must stay accessible from this
   * package and must not be made private.
   */
  public static void injectCurrentState(RepeatProductViewModel instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  public static void injectShopUtils(RepeatProductViewModel instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }

  public static void injectTrackingWrapper(RepeatProductViewModel instance,
      ShopListTrackingWrapper trackingWrapper) {
    instance.trackingWrapper = trackingWrapper;
  }
}
