/*
 * Sets the imageLoader field on an existing CardFormFragment. The provider given to create is
 * stored, and each injectMembers call asks it for an ImageLoader and assigns the result through
 * injectImageLoader, which callers may also use directly.
 */
package com.renretix.checkout.cardform;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFormFragment_MembersInjector implements MembersInjector<CardFormFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CardFormFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CardFormFragment> create(Provider<ImageLoader> imageLoaderProvider) {
    return new CardFormFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CardFormFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(CardFormFragment instance, ImageLoader imageLoader) {
    // The setter writes the field directly, so CardFormFragment must keep imageLoader non-private.
    instance.imageLoader = imageLoader;
  }
}
