/*
 * Fills eight fields of an already constructed SubscribedAllianceViewModel with collaborators for
 * tracking, rendering, shop list conversion, initial data and shop filters. The constructor and
 * create only store providers, and no value is fetched until injectMembers runs. injectMembers
 * calls get on each provider once and passes the result to the matching static setter. Those
 * setters write the view model's fields directly and can also be called alone to set a single
 * field.
 */
package com.renretix.loyalties.viewmodels;

import com.renretix.loyalties.AllianceHeaderRenderer;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribedAllianceViewModel_MembersInjector implements MembersInjector<SubscribedAllianceViewModel> {
  /**
   * Each field holds a Provider, so a value is resolved on every injectMembers call; whether two
   * view models share one object depends on how each provider is bound.
   */
  private final Provider<AllianceDetailTrackingHandler> allianceDetailTrackingHandlerProvider;

  private final Provider<PendingBenefitsRenderer> pendingBenefitsRendererProvider;

  private final Provider<ShopRenderer> shopRendererProvider;

  private final Provider<ShopListConverter> shopListConverterProvider;

  private final Provider<AllianceHeaderRenderer> allianceHeaderRendererProvider;

  private final Provider<InitialDataManager> initialDataManagerProvider;

  private final Provider<ShopFiltersManager> shopFiltersManagerProvider;

  private final Provider<ShopListContextWrapper> contextWrapperProvider;

  /**
   * Each parameter has a distinct provider type, so passing arguments in the wrong position fails
   * to compile instead of injecting the wrong object.
   */
  public SubscribedAllianceViewModel_MembersInjector(
      Provider<AllianceDetailTrackingHandler> allianceDetailTrackingHandlerProvider,
      Provider<PendingBenefitsRenderer> pendingBenefitsRendererProvider,
      Provider<ShopRenderer> shopRendererProvider, Provider<ShopListConverter> shopListConverterProvider,
      Provider<AllianceHeaderRenderer> allianceHeaderRendererProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider) {
    this.allianceDetailTrackingHandlerProvider = allianceDetailTrackingHandlerProvider;
    this.pendingBenefitsRendererProvider = pendingBenefitsRendererProvider;
    this.shopRendererProvider = shopRendererProvider;
    this.shopListConverterProvider = shopListConverterProvider;
    this.allianceHeaderRendererProvider = allianceHeaderRendererProvider;
    this.initialDataManagerProvider = initialDataManagerProvider;
    this.shopFiltersManagerProvider = shopFiltersManagerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
  }

  /**
   * Returns a new injector on each call; it keeps only the providers and fetches nothing until
   * injectMembers runs.
   */
  public static MembersInjector<SubscribedAllianceViewModel> create(
      Provider<AllianceDetailTrackingHandler> allianceDetailTrackingHandlerProvider,
      Provider<PendingBenefitsRenderer> pendingBenefitsRendererProvider,
      Provider<ShopRenderer> shopRendererProvider, Provider<ShopListConverter> shopListConverterProvider,
      Provider<AllianceHeaderRenderer> allianceHeaderRendererProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider) {
    return new SubscribedAllianceViewModel_MembersInjector(allianceDetailTrackingHandlerProvider, pendingBenefitsRendererProvider, shopRendererProvider, shopListConverterProvider, allianceHeaderRendererProvider, initialDataManagerProvider, shopFiltersManagerProvider, contextWrapperProvider);
  }

  @Override
  public void injectMembers(SubscribedAllianceViewModel instance) {
    // Fields are set one after another in this order; if a provider's get throws, the fields set
    // before it stay assigned and the later ones stay unset.
    injectAllianceDetailTrackingHandler(instance, allianceDetailTrackingHandlerProvider.get());
    injectPendingBenefitsRenderer(instance, pendingBenefitsRendererProvider.get());
    injectShopRenderer(instance, shopRendererProvider.get());
    injectShopListConverter(instance, shopListConverterProvider.get());
    injectAllianceHeaderRenderer(instance, allianceHeaderRendererProvider.get());
    injectInitialDataManager(instance, initialDataManagerProvider.get());
    injectShopFiltersManager(instance, shopFiltersManagerProvider.get());
    // Calling injectMembers again on the same instance asks every provider again and overwrites
    // all eight fields.
    injectContextWrapper(instance, contextWrapperProvider.get());
  }

  public static void injectAllianceDetailTrackingHandler(SubscribedAllianceViewModel instance,
      AllianceDetailTrackingHandler allianceDetailTrackingHandler) {
    // A plain field assignment with no null check, so these fields must be visible from this
    // package and a null value from a provider is stored as given.
    instance.allianceDetailTrackingHandler = allianceDetailTrackingHandler;
  }

  public static void injectPendingBenefitsRenderer(SubscribedAllianceViewModel instance,
      PendingBenefitsRenderer pendingBenefitsRenderer) {
    instance.pendingBenefitsRenderer = pendingBenefitsRenderer;
  }

  public static void injectShopRenderer(SubscribedAllianceViewModel instance,
      ShopRenderer shopRenderer) {
    instance.shopRenderer = shopRenderer;
  }

  public static void injectShopListConverter(SubscribedAllianceViewModel instance,
      ShopListConverter shopListConverter) {
    instance.shopListConverter = shopListConverter;
  }

  public static void injectAllianceHeaderRenderer(SubscribedAllianceViewModel instance,
      AllianceHeaderRenderer allianceHeaderRenderer) {
    instance.allianceHeaderRenderer = allianceHeaderRenderer;
  }

  public static void injectInitialDataManager(SubscribedAllianceViewModel instance,
      InitialDataManager initialDataManager) {
    instance.initialDataManager = initialDataManager;
  }

  public static void injectShopFiltersManager(SubscribedAllianceViewModel instance,
      ShopFiltersManager shopFiltersManager) {
    instance.shopFiltersManager = shopFiltersManager;
  }

  public static void injectContextWrapper(SubscribedAllianceViewModel instance,
      ShopListContextWrapper contextWrapper) {
    instance.contextWrapper = contextWrapper;
  }
}
