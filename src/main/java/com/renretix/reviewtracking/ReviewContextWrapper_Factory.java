/*
 * Dagger factory that builds a new ReviewContextWrapper on every get call and asks the provider
 * for a Context each time. The static create and newReviewContextWrapper methods let callers build
 * the factory or the wrapper directly, without an instance.
 */
package com.renretix.reviewtracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewContextWrapper_Factory implements Factory<ReviewContextWrapper> {
  private final Provider<Context> contextProvider;

  public ReviewContextWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewContextWrapper get() {
    return newReviewContextWrapper(contextProvider.get());
  }

  public static ReviewContextWrapper_Factory create(Provider<Context> contextProvider) {
    return new ReviewContextWrapper_Factory(contextProvider);
  }

  public static ReviewContextWrapper newReviewContextWrapper(Context context) {
    return new ReviewContextWrapper(context);
  }
}
