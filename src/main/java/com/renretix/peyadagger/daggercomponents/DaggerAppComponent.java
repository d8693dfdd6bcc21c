/*
 * Implements AppComponent around one AppModule. The builder takes the module, and build rejects a
 * missing one. The constructor wraps each of the module's application, context and session
 * factories in a DoubleCheck provider. Each accessor then reads its provider, so the module is
 * called on the first request and later calls return the cached object, matching the component's
 * singleton scope.
 */
package com.renretix.peyadagger.daggercomponents;

import android.app.Application;
import android.content.Context;

import com.renretix.models.models.Session;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesApplicationFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesContextFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesSessionFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Session> providesSessionProvider;

  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each DoubleCheck wrapper keeps the first value it gets; for example, two calls to session()
   * return one Session object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    this.providesSessionProvider = DoubleCheck.provider(AppModule_ProvidesSessionFactory.create(appModuleParam));
  }

  @Override
  public Application application() {
    return providesApplicationProvider.get();
  }

  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  @Override
  public Session session() {
    return providesSessionProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module throws at once, rather than later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws when appModule was never set, since all three providers need a module to call.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
