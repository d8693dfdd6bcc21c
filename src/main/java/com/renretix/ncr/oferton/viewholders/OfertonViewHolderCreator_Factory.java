/*
 * Constructs OfertonViewHolderCreator objects from a LayoutInflaterHelper and an ImageLoader. The
 * factory keeps one provider for each. get asks both providers and passes the results to the
 * constructor in that order, while newOfertonViewHolderCreator takes the two values directly.
 */
package com.renretix.ncr.oferton.viewholders;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfertonViewHolderCreator_Factory implements Factory<OfertonViewHolderCreator> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public OfertonViewHolderCreator_Factory(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public OfertonViewHolderCreator get() {
    // Both providers are queried on each get, so every call yields a new creator; whether the
    // helper and loader are shared depends on the providers.
    return new OfertonViewHolderCreator(layoutInflaterHelperProvider.get(), imageLoaderProvider.get());
  }

  public static OfertonViewHolderCreator_Factory create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new OfertonViewHolderCreator_Factory(layoutInflaterHelperProvider, imageLoaderProvider);
  }

  public static OfertonViewHolderCreator newOfertonViewHolderCreator(
      LayoutInflaterHelper layoutInflaterHelper, ImageLoader imageLoader) {
    return new OfertonViewHolderCreator(layoutInflaterHelper, imageLoader);
  }
}
