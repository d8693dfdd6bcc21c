/*
 * Dagger members injector for the application class. It keeps providers for the activity and
 * content-provider dispatching injectors; on injectMembers it fetches one of each and assigns them
 * to the application's package-visible fields.
 */
package com.renretix.activities;

import android.app.Activity;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RenreTix_MembersInjector implements MembersInjector<RenreTix> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  /**
   * The providers are stored without being read.
   */
  public RenreTix_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
  }

  @Override
  public void injectMembers(RenreTix instance) {
    // The activity injector is assigned first; if its provider throws, neither field is changed.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
  }

  public static void injectActivityInjector(RenreTix instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectContentProviderInjector(RenreTix instance,
      DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
    instance.contentProviderInjector = contentProviderInjector;
  }
}
