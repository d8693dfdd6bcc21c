/*
 * Fills the five injected fields of FragmentItemChannels from providers. The providers are given
 * once, to the constructor or to create, in a fixed order. injectMembers then asks each one for a
 * value and passes it to a static inject method. That method assigns the fragment's
 * package-private field directly and can also be called alone to set a single field.
 */
package com.renretix.activities.restaurantchannel;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentItemChannels_MembersInjector implements MembersInjector<FragmentItemChannels> {
  /**
   * Providers are held rather than values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<NavigationCommandI> navigationUtilsProvider;

  private final Provider<RendererAdapter> rendererAdapterProvider;

  private final Provider<ShopRenderer> shopRendererProvider;

  private final Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider;

  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  public FragmentItemChannels_MembersInjector(Provider<NavigationCommandI> navigationUtilsProvider,
      Provider<RendererAdapter> rendererAdapterProvider, Provider<ShopRenderer> shopRendererProvider,
      Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    this.navigationUtilsProvider = navigationUtilsProvider;
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.shopRendererProvider = shopRendererProvider;
    this.shopsHeaderRendererProvider = shopsHeaderRendererProvider;
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
  }

  public static MembersInjector<FragmentItemChannels> create(Provider<NavigationCommandI> navigationUtilsProvider,
      Provider<RendererAdapter> rendererAdapterProvider, Provider<ShopRenderer> shopRendererProvider,
      Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    // Only forwards to the constructor with the same arguments in the same order.
    return new FragmentItemChannels_MembersInjector(navigationUtilsProvider, rendererAdapterProvider,
        shopRendererProvider, shopsHeaderRendererProvider, preOrderDialogManagerProvider);
  }

  @Override
  public void injectMembers(FragmentItemChannels instance) {
    // Every provider is asked afresh on each call, in this order; whether a value is shared
    // between fragments depends on that provider's scope.
    injectNavigationUtils(instance, navigationUtilsProvider.get());
    injectRendererAdapter(instance, rendererAdapterProvider.get());
    injectShopRenderer(instance, shopRendererProvider.get());
    injectShopsHeaderRenderer(instance, shopsHeaderRendererProvider.get());
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
  }

  public static void injectNavigationUtils(FragmentItemChannels instance, NavigationCommandI navigationUtils) {
    instance.navigationUtils = navigationUtils;
  }

  public static void injectRendererAdapter(FragmentItemChannels instance, RendererAdapter rendererAdapter) {
    // The fragment registers both renderers and its paging and error layouts on this adapter in
    // onCreateView.
    instance.rendererAdapter = rendererAdapter;
  }

  public static void injectShopRenderer(FragmentItemChannels instance, ShopRenderer shopRenderer) {
    // The fragment binds this renderer's click and favourite callbacks to its presenter in
    // onCreateView.
    instance.shopRenderer = shopRenderer;
  }

  public static void injectShopsHeaderRenderer(FragmentItemChannels instance,
      ShopsHeaderRenderer shopsHeaderRenderer) {
    instance.shopsHeaderRenderer = shopsHeaderRenderer;
  }

  public static void injectPreOrderDialogManager(FragmentItemChannels instance,
      PreOrderDialogManager preOrderDialogManager) {
    // The fragment asks this manager to show both the pick-up point and the pre-order advice
    // dialogs.
    instance.preOrderDialogManager = preOrderDialogManager;
  }
}
