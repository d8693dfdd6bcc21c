/*
 * Supplies a NewsfeedConverter by calling UiModule.createNewsfeedConverter, which builds a new
 * converter on every get call.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.converters.newsfeed.NewsfeedConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideNewsfeedConverterFactory implements Factory<NewsfeedConverter> {
  private final UiModule module;

  public UiModule_ProvideNewsfeedConverterFactory(UiModule module) {
    this.module = module;
  }

  public static UiModule_ProvideNewsfeedConverterFactory create(UiModule module) {
    return new UiModule_ProvideNewsfeedConverterFactory(module);
  }

  /**
   * Throws NullPointerException with the message shown if the module yields null.
   */
  public static NewsfeedConverter proxyProvideNewsfeedConverter(UiModule instance) {
    return Preconditions.checkNotNull(instance.createNewsfeedConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsfeedConverter get() {
    return proxyProvideNewsfeedConverter(module);
  }
}
