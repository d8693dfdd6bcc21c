/*
 * Dagger factory for NewsfeedConverter. The converter has no dependencies, so one shared factory
 * instance serves every caller, while get() and newNewsfeedConverter() each build a new converter.
 */
package com.renretix.converters.newsfeed;

import dagger.internal.Factory;

public final class NewsfeedConverter_Factory implements Factory<NewsfeedConverter> {
  private static final NewsfeedConverter_Factory INSTANCE = new NewsfeedConverter_Factory();

  @Override
  public NewsfeedConverter get() {
    return new NewsfeedConverter();
  }

  public static NewsfeedConverter_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link NewsfeedConverter#NewsfeedConverter()}. */
  public static NewsfeedConverter newNewsfeedConverter() {
    return new NewsfeedConverter();
  }
}
