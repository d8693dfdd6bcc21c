/*
 * Sets the rendererAdapter field on a SwimlaneView that is already constructed. injectMembers()
 * takes one adapter from the stored provider and writes it through the static
 * injectRendererAdapter(), which can also be called directly.
 */
package com.renretix.shoplist.cells.swimlane;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwimlaneView_MembersInjector implements MembersInjector<SwimlaneView> {

  private final Provider<RendererAdapter> rendererAdapterProvider;

  public SwimlaneView_MembersInjector(Provider<RendererAdapter> rendererAdapterProvider) {
    this.rendererAdapterProvider = rendererAdapterProvider;
  }

  public static MembersInjector<SwimlaneView> create(
      Provider<RendererAdapter> rendererAdapterProvider) {
    return new SwimlaneView_MembersInjector(rendererAdapterProvider);}

  public static void injectRendererAdapter(SwimlaneView instance, RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  /**
   * The provider is asked anew on each call, so injecting again may swap in a different adapter.
   */
  @Override
  public void injectMembers(SwimlaneView instance) {
    injectRendererAdapter(instance, rendererAdapterProvider.get());}
}
