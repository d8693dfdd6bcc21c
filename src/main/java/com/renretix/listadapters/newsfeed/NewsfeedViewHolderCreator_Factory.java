/*
 * Builds NewsfeedViewHolderCreator instances for Dagger from providers of an image loader and a
 * layout inflater helper. create wraps the providers in a new factory, and
 * newNewsfeedViewHolderCreator builds a creator directly from instances it is given.
 */
package com.renretix.listadapters.newsfeed;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsfeedViewHolderCreator_Factory implements Factory<NewsfeedViewHolderCreator> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  public NewsfeedViewHolderCreator_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
  }

  @Override
  public NewsfeedViewHolderCreator get() {
    // Each get asks both providers again; whether the same loader comes back depends on how they
    // are scoped.
    return new NewsfeedViewHolderCreator(imageLoaderProvider.get(), layoutInflaterHelperProvider.get());
  }

  public static NewsfeedViewHolderCreator_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
    return new NewsfeedViewHolderCreator_Factory(imageLoaderProvider, layoutInflaterHelperProvider);
  }

  public static NewsfeedViewHolderCreator newNewsfeedViewHolderCreator(ImageLoader imageLoader,
      LayoutInflaterHelper layoutInflaterHelper) {
    return new NewsfeedViewHolderCreator(imageLoader, layoutInflaterHelper);
  }
}
