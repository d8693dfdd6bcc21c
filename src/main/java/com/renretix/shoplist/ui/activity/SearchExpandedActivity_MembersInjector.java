/*
 * Fills the seven injectable fields of a SearchExpandedActivity from Dagger providers. The
 * constructor or create stores one provider per field, and each injectMembers call takes a value
 * from every provider and writes it through the matching static inject method. Those static
 * methods assign the activity's package-visible fields directly and can be called on their own to
 * set one field. No value is cached here, so each injection asks the providers again, and how many
 * objects that yields depends on their bindings.
 */
package com.renretix.shoplist.ui.activity;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.presenters.FilterState;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.ui.presenter.SearchExpandedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchExpandedActivity_MembersInjector implements MembersInjector<SearchExpandedActivity> {
  /**
   * One final provider per injected field; the constructor and create take them in this same
   * order.
   */
  private final Provider<FilterState> filterStateProvider;

  private final Provider<RendererAdapter> rendererAdapterProvider;

  private final Provider<ShopRenderer> shopRendererProvider;

  /**
   * This provider of GroceriesShopsContainerRender feeds the activity field
   * groceriesListContainerRender, so the provider, setter and field names differ from the type
   * name.
   */
  private final Provider<GroceriesShopsContainerRender> groceriesListContainerRenderProvider;

  private final Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider;

  private final Provider<SearchExpandedPresenter> presenterProvider;

  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  public SearchExpandedActivity_MembersInjector(Provider<FilterState> filterStateProvider,
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<ShopRenderer> shopRendererProvider,
      Provider<GroceriesShopsContainerRender> groceriesListContainerRenderProvider,
      Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider,
      Provider<SearchExpandedPresenter> presenterProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    this.filterStateProvider = filterStateProvider;
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.shopRendererProvider = shopRendererProvider;
    this.groceriesListContainerRenderProvider = groceriesListContainerRenderProvider;
    this.shopsHeaderRendererProvider = shopsHeaderRendererProvider;
    this.presenterProvider = presenterProvider;
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
  }

  /**
   * Static entry point matching the constructor's parameter order, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<SearchExpandedActivity> create(
      Provider<FilterState> filterStateProvider, Provider<RendererAdapter> rendererAdapterProvider,
      Provider<ShopRenderer> shopRendererProvider,
      Provider<GroceriesShopsContainerRender> groceriesListContainerRenderProvider,
      Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider,
      Provider<SearchExpandedPresenter> presenterProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    return new SearchExpandedActivity_MembersInjector(filterStateProvider, rendererAdapterProvider, shopRendererProvider, groceriesListContainerRenderProvider, shopsHeaderRendererProvider, presenterProvider, preOrderDialogManagerProvider);
  }

  /**
   * Direct assignment with no null check; a null argument simply leaves the field null.
   */
  public static void injectFilterState(SearchExpandedActivity instance, FilterState filterState) {
    instance.filterState = filterState;
  }

  public static void injectGroceriesListContainerRender(SearchExpandedActivity instance,
      GroceriesShopsContainerRender groceriesListContainerRender) {
    instance.groceriesListContainerRender = groceriesListContainerRender;
  }

  public static void injectPreOrderDialogManager(SearchExpandedActivity instance,
      PreOrderDialogManager preOrderDialogManager) {
    instance.preOrderDialogManager = preOrderDialogManager;
  }

  /**
   * The presenter is set like every other field, with no step that connects it to the activity.
   */
  public static void injectPresenter(SearchExpandedActivity instance,
      SearchExpandedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRendererAdapter(SearchExpandedActivity instance,
      RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  public static void injectShopRenderer(SearchExpandedActivity instance, ShopRenderer shopRenderer) {
    instance.shopRenderer = shopRenderer;
  }

  public static void injectShopsHeaderRenderer(SearchExpandedActivity instance,
      ShopsHeaderRenderer shopsHeaderRenderer) {
    instance.shopsHeaderRenderer = shopsHeaderRenderer;
  }

  /**
   * Injection order is fixed: filter state, renderer adapter, shop renderer, groceries container
   * renderer, header renderer, presenter, pre-order dialog manager. If a provider throws partway
   * through, the earlier fields stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(SearchExpandedActivity instance) {
    injectFilterState(instance, filterStateProvider.get());
    injectRendererAdapter(instance, rendererAdapterProvider.get());
    injectShopRenderer(instance, shopRendererProvider.get());
    injectGroceriesListContainerRender(instance, groceriesListContainerRenderProvider.get());
    injectShopsHeaderRenderer(instance, shopsHeaderRendererProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
  }
}
