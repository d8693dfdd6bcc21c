/*
 * Fills four fields of an OfertonViewModel that already exists: adapter, converter, tracking and
 * currentState. The constructor and create keep one provider per field. injectMembers asks each
 * provider once and passes the value to its static setter, and each setter can also be used alone.
 * Nothing here links the four values; the view model gets whatever each provider returns.
 */
package com.renretix.ncr.oferton.viewmodel;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.ncr.oferton.adapter.OfertonAdapter;
import com.renretix.ncr.oferton.converter.OfertonConverter;
import com.renretix.ncr.oferton.tracking.OfertonGTMHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfertonViewModel_MembersInjector implements MembersInjector<OfertonViewModel> {
  private final Provider<OfertonAdapter> adapterProvider;

  private final Provider<OfertonConverter> converterProvider;

  /**
   * Supplies the OfertonGTMHandler that ends up in the field named tracking.
   */
  private final Provider<OfertonGTMHandler> trackingProvider;

  /**
   * The CurrentState stored in the view model comes from this provider at injection time, not when
   * the injector is built.
   */
  private final Provider<CurrentState> currentStateProvider;

  public OfertonViewModel_MembersInjector(Provider<OfertonAdapter> adapterProvider,
      Provider<OfertonConverter> converterProvider, Provider<OfertonGTMHandler> trackingProvider,
      Provider<CurrentState> currentStateProvider) {
    this.adapterProvider = adapterProvider;
    this.converterProvider = converterProvider;
    this.trackingProvider = trackingProvider;
    this.currentStateProvider = currentStateProvider;
  }

  public static MembersInjector<OfertonViewModel> create(Provider<OfertonAdapter> adapterProvider,
      Provider<OfertonConverter> converterProvider, Provider<OfertonGTMHandler> trackingProvider,
      Provider<CurrentState> currentStateProvider) {
    return new OfertonViewModel_MembersInjector(adapterProvider, converterProvider, trackingProvider, currentStateProvider);
  }

  @Override
  public void injectMembers(OfertonViewModel instance) {
    // Fields are set in the order adapter, converter, tracking, currentState. If a provider
    // throws, the fields before it are already set and the ones after it keep their previous
    // values.
    injectAdapter(instance, adapterProvider.get());
    injectConverter(instance, converterProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
  }

  public static void injectAdapter(OfertonViewModel instance, OfertonAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectConverter(OfertonViewModel instance, OfertonConverter converter) {
    instance.converter = converter;
  }

  public static void injectTracking(OfertonViewModel instance, OfertonGTMHandler tracking) {
    instance.tracking = tracking;
  }

  public static void injectCurrentState(OfertonViewModel instance, CurrentState currentState) {
    instance.currentState = currentState;
  }
}
