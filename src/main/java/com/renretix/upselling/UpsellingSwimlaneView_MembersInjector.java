/*
 * Dagger members injector that fills the upsellingSwimlaneAdapter field of an
 * UpsellingSwimlaneView after the view exists, taking the value from the Provider supplied at
 * construction each time injectMembers runs.
 */
package com.renretix.upselling;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpsellingSwimlaneView_MembersInjector implements MembersInjector<UpsellingSwimlaneView> {
  private final Provider<UpsellingSwimlaneAdapter> upsellingSwimlaneAdapterProvider;

  public UpsellingSwimlaneView_MembersInjector(
      Provider<UpsellingSwimlaneAdapter> upsellingSwimlaneAdapterProvider) {
    this.upsellingSwimlaneAdapterProvider = upsellingSwimlaneAdapterProvider;
  }

  public static MembersInjector<UpsellingSwimlaneView> create(
      Provider<UpsellingSwimlaneAdapter> upsellingSwimlaneAdapterProvider) {
    return new UpsellingSwimlaneView_MembersInjector(upsellingSwimlaneAdapterProvider);
  }

  @Override
  public void injectMembers(UpsellingSwimlaneView instance) {
    // The provider is asked once per call, so whether views share an adapter depends on how that
    // provider is bound.
    injectUpsellingSwimlaneAdapter(instance, upsellingSwimlaneAdapterProvider.get());
  }

  public static void injectUpsellingSwimlaneAdapter(UpsellingSwimlaneView instance,
      UpsellingSwimlaneAdapter upsellingSwimlaneAdapter) {
    instance.upsellingSwimlaneAdapter = upsellingSwimlaneAdapter;
  }
}
