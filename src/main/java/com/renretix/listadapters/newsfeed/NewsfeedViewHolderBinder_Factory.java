/*
 * Supplies NewsfeedViewHolderBinder instances for Dagger. The binder has no dependencies, so
 * create returns one shared factory, while get and newNewsfeedViewHolderBinder each build a new
 * binder.
 */
package com.renretix.listadapters.newsfeed;

import dagger.internal.Factory;

public final class NewsfeedViewHolderBinder_Factory implements Factory<NewsfeedViewHolderBinder> {
  private static final NewsfeedViewHolderBinder_Factory INSTANCE = new NewsfeedViewHolderBinder_Factory();

  @Override
  public NewsfeedViewHolderBinder get() {
    return new NewsfeedViewHolderBinder();
  }

  public static NewsfeedViewHolderBinder_Factory create() {
    return INSTANCE;
  }

  public static NewsfeedViewHolderBinder newNewsfeedViewHolderBinder() {
    return new NewsfeedViewHolderBinder();
  }
}
