/*
 * Builds AppInitSetterWrapper objects for Dagger from a Context and a UserSessionManager. The
 * factory keeps one provider for each value. On each get() it asks both providers for a value and
 * passes them to the constructor, context first. create() wraps two providers in a new factory,
 * while newAppInitSetterWrapper() skips providers and takes ready values.
 */
package com.renretix.access;

import android.content.Context;

import com.renretix.managers.usersession.UserSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInitSetterWrapper_Factory implements Factory<AppInitSetterWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public AppInitSetterWrapper_Factory(Provider<Context> contextProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public AppInitSetterWrapper get() {
    // Both providers are asked again on every get(), so how the context and session manager are
    // bound decides whether instances are shared or fresh.
    return new AppInitSetterWrapper(contextProvider.get(), userSessionManagerProvider.get());
  }

  public static AppInitSetterWrapper_Factory create(Provider<Context> contextProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new AppInitSetterWrapper_Factory(contextProvider, userSessionManagerProvider);
  }

  public static AppInitSetterWrapper newAppInitSetterWrapper(Context context,
      UserSessionManager userSessionManager) {
    return new AppInitSetterWrapper(context, userSessionManager);
  }
}
