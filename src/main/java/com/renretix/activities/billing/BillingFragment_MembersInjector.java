/*
 * Sets BillingFragment's billingPresenter field from a provider. injectMembers takes one presenter
 * on each call and passes it to the static injectBillingPresenter, which can also set a presenter
 * directly.
 */
package com.renretix.activities.billing;

import com.renretix.presenters.billing.BillingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<BillingPresenter> billingPresenterProvider;

  public BillingFragment_MembersInjector(Provider<BillingPresenter> billingPresenterProvider) {
    this.billingPresenterProvider = billingPresenterProvider;
  }

  public static MembersInjector<BillingFragment> create(
      Provider<BillingPresenter> billingPresenterProvider) {
    return new BillingFragment_MembersInjector(billingPresenterProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // get is called for every injection, so whether fragments share one presenter depends on how
    // the provider supplies instances.
    injectBillingPresenter(instance, billingPresenterProvider.get());
  }

  public static void injectBillingPresenter(BillingFragment instance,
      BillingPresenter billingPresenter) {
    instance.billingPresenter = billingPresenter;
  }
}
