/*
 * Fills the injected members of UserChangePasswordActivity from four Dagger providers. The three
 * members declared on BaseActivity are set through that class's own injector, and then the
 * activity's fwfExecutor is set. Each injectMembers call asks every provider for one value, so
 * provider scoping decides whether instances are shared between activities.
 */
package com.renretix.useracount;

import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangePasswordActivity_MembersInjector implements MembersInjector<UserChangePasswordActivity> {
  private final Provider<BaseContextWrapper> contextWrapperProvider;

  private final Provider<CrashLogHelper> crashLogHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public UserChangePasswordActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.crashLogHelperProvider = crashLogHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  /**
   * Static factory that only calls the constructor with the same four providers.
   */
  public static MembersInjector<UserChangePasswordActivity> create(
      Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new UserChangePasswordActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider, fwfExecutorProvider);
  }

  @Override
  public void injectMembers(UserChangePasswordActivity instance) {
    // Base-class members are set first, always in this order, and the subclass field last.
    BaseActivity_MembersInjector.injectContextWrapper(instance, contextWrapperProvider.get());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, crashLogHelperProvider.get());
    BaseActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectFwfExecutor(UserChangePasswordActivity instance,
      FwfExecutor fwfExecutor) {
    // Writes the package-private field directly, which works only because this class shares the
    // activity's package.
    instance.fwfExecutor = fwfExecutor;
  }
}
