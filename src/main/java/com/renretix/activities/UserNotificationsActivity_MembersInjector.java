/*
 * Injects the activity's dependencies from four providers: the three base fields go through
 * BaseActivity_MembersInjector, and the presenter is written directly. A fresh get() is taken from
 * each provider on every injectMembers call, so whether instances are shared depends on the
 * providers' scoping.
 */
package com.renretix.activities;

import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.presenters.usernotification.UserNotificationPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNotificationsActivity_MembersInjector implements MembersInjector<UserNotificationsActivity> {
  private final Provider<BaseContextWrapper> contextWrapperProvider;

  private final Provider<CrashLogHelper> crashLogHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserNotificationPresenter> presenterProvider;

  /**
   * Keeps the providers unresolved, so no dependency is fetched until injectMembers runs.
   */
  public UserNotificationsActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider, Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserNotificationPresenter> presenterProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.crashLogHelperProvider = crashLogHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<UserNotificationsActivity> create(Provider<BaseContextWrapper> contextWrapperProvider, Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserNotificationPresenter> presenterProvider) {
    return new UserNotificationsActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserNotificationsActivity instance) {
    // Base-class fields are set before the presenter, matching the class hierarchy.
    BaseActivity_MembersInjector.injectContextWrapper(instance, contextWrapperProvider.get());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, crashLogHelperProvider.get());
    BaseActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserNotificationsActivity instance,
      UserNotificationPresenter presenter) {
    // Writes the field directly; this works because the presenter field is package-private and
    // this injector is in the same package.
    instance.presenter = presenter;
  }
}
