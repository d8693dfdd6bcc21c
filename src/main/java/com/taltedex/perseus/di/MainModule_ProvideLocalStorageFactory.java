/*
 * Supplies LocalStorage built from the Application by MainModule.provideLocalStorage, resolving
 * the Application through its provider on each get.
 */
package com.taltedex.perseus.di;

import android.app.Application;

import com.taltedex.persistence.cache.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final Provider<Application> appProvider;

  public MainModule_ProvideLocalStorageFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LocalStorage get() {
    return provideLocalStorage(appProvider.get());
  }

  public static MainModule_ProvideLocalStorageFactory create(Provider<Application> appProvider) {
    return new MainModule_ProvideLocalStorageFactory(appProvider);
  }

  // A null from the module ends in NullPointerException; in the component this runs once per
  // component, because its caller is a DoubleCheck provider.
  public static LocalStorage provideLocalStorage(Application app) {
    return Preconditions.checkNotNull(MainModule.provideLocalStorage(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
