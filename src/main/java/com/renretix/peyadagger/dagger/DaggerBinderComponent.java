/*
 * Fills the RenreTix application's activity and content-provider injector fields. builder collects
 * a non-null Application, and build checks that it was set. inject then hands the instance to
 * injectRenreTix, which builds a DispatchingAndroidInjector for each field from two empty maps, so
 * neither injector has any activity or provider factory registered.
 */
package com.renretix.peyadagger.dagger;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.renretix.activities.RenreTix;
import com.renretix.activities.RenreTix_MembersInjector;
import com.renretix.peyadagger.daggermodules.AppModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBinderComponent implements BinderComponent {
  private DaggerBinderComponent(Application applicationParam) {

  }

  public static BinderComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new injector; with both the class-keyed and name-keyed maps empty, it has
   * nothing to dispatch to.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Sets the content-provider injector before the activity injector, then returns the same
   * instance so the result may be used or ignored.
   */
  @CanIgnoreReturnValue
  private RenreTix injectRenreTix(RenreTix instance) {
    RenreTix_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    RenreTix_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  @Override
  public void inject(RenreTix app) {
    injectRenreTix(app);
  }

  /**
   * Holds only the Application; build throws through checkBuilderRequirement when application was
   * never called.
   */
  private static final class Builder implements BinderComponent.Builder {
    private Application application;

    @Override
    public BinderComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerBinderComponent(application);
    }

    /**
     * Takes an AppModule only to reject null; the module is not stored, and injectRenreTix needs
     * nothing from it.
     */
    @Deprecated
    @Override
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // A null argument throws here at call time, before build is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
