/*
 * Fills the injectable fields of an existing PopularDishesSectionView, a RendererAdapter and a
 * PopularDishesRender, from two providers. injectMembers resolves both providers and hands each
 * value to a static setter; those setters can also be called alone to set one field. The view has
 * to exist first, since this code only writes its fields and never constructs it.
 */
package com.renretix.shopdetail.cells.populardishes;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularDishesSectionView_MembersInjector implements MembersInjector<PopularDishesSectionView> {
  private final Provider<RendererAdapter> rendererAdapterProvider;

  private final Provider<PopularDishesRender> popularDishesRenderProvider;

  public PopularDishesSectionView_MembersInjector(Provider<RendererAdapter> rendererAdapterProvider,
      Provider<PopularDishesRender> popularDishesRenderProvider) {
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.popularDishesRenderProvider = popularDishesRenderProvider;
  }

  public static MembersInjector<PopularDishesSectionView> create(
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<PopularDishesRender> popularDishesRenderProvider) {
    return new PopularDishesSectionView_MembersInjector(rendererAdapterProvider, popularDishesRenderProvider);
  }

  @Override
  public void injectMembers(PopularDishesSectionView instance) {
    // The adapter is assigned before the render, and both setters write straight to the view's
    // fields, so those fields cannot be private.
    injectRendererAdapter(instance, rendererAdapterProvider.get());
    injectPopularDishesRender(instance, popularDishesRenderProvider.get());
  }

  public static void injectRendererAdapter(PopularDishesSectionView instance,
      RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  public static void injectPopularDishesRender(PopularDishesSectionView instance,
      PopularDishesRender popularDishesRender) {
    instance.popularDishesRender = popularDishesRender;
  }
}
