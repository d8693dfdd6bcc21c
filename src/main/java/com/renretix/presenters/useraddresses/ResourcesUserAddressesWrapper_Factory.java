/*
 * Dagger factory that builds a ResourcesUserAddressesWrapper from a Context provider, asking it
 * for a Context on every get so each call yields a new wrapper; create wraps a provider and
 * newResourcesUserAddressesWrapper builds from a Context directly.
 */
package com.renretix.presenters.useraddresses;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesUserAddressesWrapper_Factory implements Factory<ResourcesUserAddressesWrapper> {
  private final Provider<Context> contextProvider;

  public ResourcesUserAddressesWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesUserAddressesWrapper get() {
    return new ResourcesUserAddressesWrapper(contextProvider.get());
  }

  public static ResourcesUserAddressesWrapper_Factory create(Provider<Context> contextProvider) {
    return new ResourcesUserAddressesWrapper_Factory(contextProvider);
  }

  public static ResourcesUserAddressesWrapper newResourcesUserAddressesWrapper(Context context) {
    return new ResourcesUserAddressesWrapper(context);
  }
}
