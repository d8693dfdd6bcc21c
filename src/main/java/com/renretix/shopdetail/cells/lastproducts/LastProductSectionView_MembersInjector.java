/*
 * Fills two fields of an already constructed LastProductSectionView. injectMembers pulls a
 * RendererAdapter and a LastProductRender from the stored Providers and writes them through the
 * static setters. The fields are assigned directly, so they must be visible from this package. The
 * static setters can also be called alone to set one field to a chosen value.
 */
package com.renretix.shopdetail.cells.lastproducts;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastProductSectionView_MembersInjector implements MembersInjector<LastProductSectionView> {
  private final Provider<RendererAdapter> rendererAdapterProvider;

  private final Provider<LastProductRender> lastProductRenderProvider;

  public LastProductSectionView_MembersInjector(Provider<RendererAdapter> rendererAdapterProvider,
      Provider<LastProductRender> lastProductRenderProvider) {
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.lastProductRenderProvider = lastProductRenderProvider;
  }

  public static MembersInjector<LastProductSectionView> create(
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<LastProductRender> lastProductRenderProvider) {
    return new LastProductSectionView_MembersInjector(rendererAdapterProvider, lastProductRenderProvider);
  }

  @Override
  public void injectMembers(LastProductSectionView instance) {
    // Each call fetches new values from both Providers, so injecting the same view twice replaces
    // both fields.
    injectRendererAdapter(instance, rendererAdapterProvider.get());
    injectLastProductRender(instance, lastProductRenderProvider.get());
  }

  public static void injectRendererAdapter(LastProductSectionView instance,
      RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  public static void injectLastProductRender(LastProductSectionView instance,
      LastProductRender lastProductRender) {
    instance.lastProductRender = lastProductRender;
  }
}
