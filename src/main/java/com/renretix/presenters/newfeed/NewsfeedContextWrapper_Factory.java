/*
 * Dagger Factory for NewsfeedContextWrapper. Each get resolves a Context from the stored Provider
 * and builds a new wrapper through newNewsfeedContextWrapper, which also serves callers that
 * already hold a Context.
 */
package com.renretix.presenters.newfeed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsfeedContextWrapper_Factory implements Factory<NewsfeedContextWrapper> {
  private final Provider<Context> contextProvider;

  public NewsfeedContextWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsfeedContextWrapper get() {
    return newNewsfeedContextWrapper(contextProvider.get());
  }

  public static NewsfeedContextWrapper_Factory create(Provider<Context> contextProvider) {
    return new NewsfeedContextWrapper_Factory(contextProvider);
  }

  public static NewsfeedContextWrapper newNewsfeedContextWrapper(Context context) {
    return new NewsfeedContextWrapper(context);
  }
}
