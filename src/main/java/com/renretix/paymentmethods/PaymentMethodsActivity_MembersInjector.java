/*
 * Injects PaymentMethodsActivity's presenter and list adapter. Providers are captured at
 * construction, and injectMembers asks each for a value and writes it into the activity's
 * package-visible fields. The static inject methods do the same write for a single field.
 */
package com.renretix.paymentmethods;

import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodListAdapter;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodsActivity_MembersInjector implements MembersInjector<PaymentMethodsActivity> {
  private final Provider<PaymentMethodsPresenter> presenterProvider;

  private final Provider<PaymentMethodListAdapter> paymentMethodListAdapterProvider;

  public PaymentMethodsActivity_MembersInjector(Provider<PaymentMethodsPresenter> presenterProvider,
      Provider<PaymentMethodListAdapter> paymentMethodListAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentMethodListAdapterProvider = paymentMethodListAdapterProvider;
  }

  public static MembersInjector<PaymentMethodsActivity> create(
      Provider<PaymentMethodsPresenter> presenterProvider,
      Provider<PaymentMethodListAdapter> paymentMethodListAdapterProvider) {
    return new PaymentMethodsActivity_MembersInjector(presenterProvider, paymentMethodListAdapterProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsActivity instance) {
    // Presenter first, then adapter. Each provider is called once for every activity instance
    // injected.
    injectPresenter(instance, presenterProvider.get());
    injectPaymentMethodListAdapter(instance, paymentMethodListAdapterProvider.get());
  }

  public static void injectPresenter(PaymentMethodsActivity instance,
      PaymentMethodsPresenter presenter) {
    // A plain field write that replaces any presenter already set.
    instance.presenter = presenter;
  }

  public static void injectPaymentMethodListAdapter(PaymentMethodsActivity instance,
      PaymentMethodListAdapter paymentMethodListAdapter) {
    // The adapter assigned here is the one loadPayments later fills and attaches to the list.
    instance.paymentMethodListAdapter = paymentMethodListAdapter;
  }
}
