/*
 * Supplies a SearchSuggestedContextWrapper built from a Context. get() resolves the context
 * provider and passes the result to CommandModule.provideSearchSuggestedContextWrapper through the
 * static proxy, throwing NullPointerException if the module returns null. The class and proxy
 * names spell "Seach", while the returned type and the module method say "Search".
 */
package com.renretix.peyadagger.daggermodules;

import android.content.Context;

import com.renretix.shoplist.search.suggestedSearch.SearchSuggestedContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesSeachSuggestedContextWrapperFactory implements Factory<SearchSuggestedContextWrapper> {
  private final CommandModule module;

  /**
   * Typed as Context, not Application, so Dagger resolves it through a different binding key from
   * the Application providers used elsewhere in this package.
   */
  private final Provider<Context> contextProvider;

  public CommandModule_ProvidesSeachSuggestedContextWrapperFactory(CommandModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchSuggestedContextWrapper get() {
    // The context is fetched at call time, so a new wrapper may receive a different Context than
    // an earlier one.
    return proxyProvidesSeachSuggestedContextWrapper(module, contextProvider.get());
  }

  public static CommandModule_ProvidesSeachSuggestedContextWrapperFactory create(
      CommandModule module, Provider<Context> contextProvider) {
    return new CommandModule_ProvidesSeachSuggestedContextWrapperFactory(module, contextProvider);
  }

  /**
   * Accepts an already-resolved Context; only the module's result is checked for null.
   */
  public static SearchSuggestedContextWrapper proxyProvidesSeachSuggestedContextWrapper(
      CommandModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSearchSuggestedContextWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
