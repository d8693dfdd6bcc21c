/*
 * Builds OnboardingAdapter instances for Dagger. get creates a new adapter from the
 * LayoutInflaterHelper provider and then sets its imageLoader field through
 * OnboardingAdapter_MembersInjector, so each adapter it returns has both values.
 * newOnboardingAdapter only calls the constructor and leaves imageLoader unset.
 */
package com.renretix.shoplist.ui.adapter;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingAdapter_Factory implements Factory<OnboardingAdapter> {
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public OnboardingAdapter_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static OnboardingAdapter_Factory create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new OnboardingAdapter_Factory(layoutInflaterHelperProvider, imageLoaderProvider);
  }

  public static OnboardingAdapter newOnboardingAdapter(
      LayoutInflaterHelper layoutInflaterHelper) {
    return new OnboardingAdapter(layoutInflaterHelper);
  }

  @Override
  public OnboardingAdapter get() {
    // Construction comes first because the field injection that follows needs an existing
    // instance; the image loader is set after the constructor has returned.
    OnboardingAdapter instance = new OnboardingAdapter(layoutInflaterHelperProvider.get());
    OnboardingAdapter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
