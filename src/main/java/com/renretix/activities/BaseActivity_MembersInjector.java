/*
 * Fills BaseActivity's three @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider, in the order context wrapper, crash log helper, image loader. It assigns
 * them through the static inject methods, which write the fields directly and so need access from
 * the same package. Those static methods can also be called alone to set a single field.
 */
package com.renretix.activities;

import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseContextWrapper> contextWrapperProvider;

  private final Provider<CrashLogHelper> crashLogHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BaseActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.crashLogHelperProvider = crashLogHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is asked once per injectMembers call, so every injected activity gets whatever
    // its binding returns at that moment.
    injectContextWrapper(instance, contextWrapperProvider.get());
    injectCrashLogHelper(instance, crashLogHelperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new BaseActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider);
  }

  public static void injectContextWrapper(BaseActivity instance,
      BaseContextWrapper contextWrapper) {
    instance.contextWrapper = contextWrapper;
  }

  public static void injectCrashLogHelper(BaseActivity instance, CrashLogHelper crashLogHelper) {
    instance.crashLogHelper = crashLogHelper;
  }

  public static void injectImageLoader(BaseActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
