/*
 * Fills the injectable fields of an already constructed FavoritesViewModel. injectMembers resolves
 * each of the seven providers and hands the value to a matching static setter, which writes it
 * straight into the view model's field. The setters can also be called alone with concrete objects
 * to set a single field without a provider. Because the setters assign the fields directly, those
 * fields must stay visible to this package.
 */
package com.renretix.favorites;

import com.renretix.converters.favorites.FavoritesConverter;
import com.renretix.gtmtracking.favorites.FavoritesDispatcher;
import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, seven in all, matching the seven static setters below.
 */
public final class FavoritesViewModel_MembersInjector implements MembersInjector<FavoritesViewModel> {
  private final Provider<FavoritesContextWrapper> contextWrapperProvider;

  private final Provider<FavoritesConverter> converterProvider;

  private final Provider<FavoritesAdapter> adapterProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  private final Provider<FavoritesDispatcher> favoritesDispatcherProvider;

  private final Provider<ShopListDispatcher> shopListDispatcherProvider;

  /**
   * Providers are only stored here. None is called until injectMembers runs.
   */
  public FavoritesViewModel_MembersInjector(Provider<FavoritesContextWrapper> contextWrapperProvider,
      Provider<FavoritesConverter> converterProvider, Provider<FavoritesAdapter> adapterProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider,
      Provider<FavoritesDispatcher> favoritesDispatcherProvider,
      Provider<ShopListDispatcher> shopListDispatcherProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.converterProvider = converterProvider;
    this.adapterProvider = adapterProvider;
    this.currentStateProvider = currentStateProvider;
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
    this.favoritesDispatcherProvider = favoritesDispatcherProvider;
    this.shopListDispatcherProvider = shopListDispatcherProvider;
  }

  @Override
  public void injectMembers(FavoritesViewModel instance) {
    // Fields are set in a fixed order, from the context wrapper to the shop list dispatcher. If a
    // provider throws, the fields set before it stay assigned and the later ones keep their
    // previous values.
    injectContextWrapper(instance, contextWrapperProvider.get());
    injectConverter(instance, converterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
    injectFavoritesDispatcher(instance, favoritesDispatcherProvider.get());
    injectShopListDispatcher(instance, shopListDispatcherProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers. The
   * arguments map one to one onto the constructor parameters in the same order.
   */
  public static MembersInjector<FavoritesViewModel> create(
      Provider<FavoritesContextWrapper> contextWrapperProvider,
      Provider<FavoritesConverter> converterProvider, Provider<FavoritesAdapter> adapterProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider,
      Provider<FavoritesDispatcher> favoritesDispatcherProvider,
      Provider<ShopListDispatcher> shopListDispatcherProvider) {
    return new FavoritesViewModel_MembersInjector(contextWrapperProvider, converterProvider, adapterProvider, currentStateProvider, preOrderDialogManagerProvider, favoritesDispatcherProvider, shopListDispatcherProvider);
  }

  /**
   * Each static setter is a plain field assignment with no null check, so passing null leaves that
   * field null on the view model.
   */
  public static void injectContextWrapper(FavoritesViewModel instance,
      FavoritesContextWrapper contextWrapper) {
    instance.contextWrapper = contextWrapper;
  }

  public static void injectConverter(FavoritesViewModel instance, FavoritesConverter converter) {
    instance.converter = converter;
  }

  public static void injectAdapter(FavoritesViewModel instance, FavoritesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectCurrentState(FavoritesViewModel instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  public static void injectPreOrderDialogManager(FavoritesViewModel instance,
      PreOrderDialogManager preOrderDialogManager) {
    instance.preOrderDialogManager = preOrderDialogManager;
  }

  public static void injectFavoritesDispatcher(FavoritesViewModel instance,
      FavoritesDispatcher favoritesDispatcher) {
    instance.favoritesDispatcher = favoritesDispatcher;
  }

  public static void injectShopListDispatcher(FavoritesViewModel instance,
      ShopListDispatcher shopListDispatcher) {
    instance.shopListDispatcher = shopListDispatcher;
  }
}
