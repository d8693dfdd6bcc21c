/*
 * Sets the RendererAdapter and ChoiceListRender fields on an existing MultipleChoiceDialog, taking
 * each from its own provider. injectMembers resolves both providers and passes the values to
 * static setters, which can also be used on their own to set one field. The dialog must already
 * exist, since only its fields are written here.
 */
package com.renretix.shopdetail.dialog;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleChoiceDialog_MembersInjector implements MembersInjector<MultipleChoiceDialog> {
  private final Provider<RendererAdapter> rendererAdapterProvider;

  private final Provider<ChoiceListRender> choiceListRenderProvider;

  public MultipleChoiceDialog_MembersInjector(Provider<RendererAdapter> rendererAdapterProvider,
      Provider<ChoiceListRender> choiceListRenderProvider) {
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.choiceListRenderProvider = choiceListRenderProvider;
  }

  public static MembersInjector<MultipleChoiceDialog> create(
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<ChoiceListRender> choiceListRenderProvider) {
    return new MultipleChoiceDialog_MembersInjector(rendererAdapterProvider, choiceListRenderProvider);
  }

  @Override
  public void injectMembers(MultipleChoiceDialog instance) {
    // The adapter is resolved and assigned before the render; if the render provider fails, the
    // adapter has already been set on the dialog.
    injectRendererAdapter(instance, rendererAdapterProvider.get());
    injectChoiceListRender(instance, choiceListRenderProvider.get());
  }

  public static void injectRendererAdapter(MultipleChoiceDialog instance,
      RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  public static void injectChoiceListRender(MultipleChoiceDialog instance,
      ChoiceListRender choiceListRender) {
    // Writing the field directly from this class requires it to be visible within the package, so
    // it cannot be made private.
    instance.choiceListRender = choiceListRender;
  }
}
