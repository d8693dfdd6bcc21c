/*
 * Fills the rendererAdapter and groceriesListRender fields of a GroceriesShopsContainerView that
 * already exists. The two providers are captured when the injector is built through create() or
 * the constructor; injectMembers() then pulls one value from each and hands it to the static
 * inject methods, which write straight into the view's fields. The static methods can also be
 * called on their own to set a single field.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.container;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItemRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceriesShopsContainerView_MembersInjector implements MembersInjector<GroceriesShopsContainerView> {

  private final Provider<RendererAdapter> rendererAdapterProvider;

  /**
   * Supplies the GroceriesShopItemRender that ends up in the view's groceriesListRender field.
   */
  private final Provider<GroceriesShopItemRender> groceriesListRenderProvider;

  public GroceriesShopsContainerView_MembersInjector(Provider<RendererAdapter> rendererAdapterProvider,
      Provider<GroceriesShopItemRender> groceriesListRenderProvider) {
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.groceriesListRenderProvider = groceriesListRenderProvider;
  }

  public static MembersInjector<GroceriesShopsContainerView> create(
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<GroceriesShopItemRender> groceriesListRenderProvider) {
    return new GroceriesShopsContainerView_MembersInjector(rendererAdapterProvider, groceriesListRenderProvider);}

  public static void injectGroceriesListRender(GroceriesShopsContainerView instance,
      GroceriesShopItemRender groceriesListRender) {
    instance.groceriesListRender = groceriesListRender;
  }

  public static void injectRendererAdapter(GroceriesShopsContainerView instance,
      RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  /**
   * Sets the adapter first, then the item renderer; each call asks both providers for a value
   * again, so whether the view gets a shared or a new object depends on how each Provider is
   * bound.
   */
  @Override
  public void injectMembers(GroceriesShopsContainerView instance) {
    injectRendererAdapter(instance, rendererAdapterProvider.get());injectGroceriesListRender(instance, groceriesListRenderProvider.get());}
}
