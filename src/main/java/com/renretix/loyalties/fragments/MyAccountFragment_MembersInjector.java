/*
 * Sets MyAccountFragment's two injected fields, presenter and imageLoader, from their providers.
 * injectMembers calls each provider's get once per injection and writes the value straight into
 * the fragment's package-visible field. The static inject methods set one field each, and
 * injectMembers uses them.
 */
package com.renretix.loyalties.fragments;

import com.renretix.loyalties.presenters.MyAccountPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<MyAccountPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new MyAccountFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // Whether repeated injections share an instance depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(MyAccountFragment instance, MyAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(MyAccountFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
