/*
 * Fills the fragment's injected presenter field. injectMembers asks the provider for a presenter
 * on each call, so sharing depends on the provider's scope; the static injectPresenter assigns an
 * instance already in hand.
 */
package com.renretix.activities.terms;

import com.renretix.presenters.terms.TermsAndConditionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<TermsAndConditionsPresenter> presenterProvider;

  public TermsAndConditionsFragment_MembersInjector(Provider<TermsAndConditionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsAndConditionsFragment> create(
      Provider<TermsAndConditionsPresenter> presenterProvider) {
    return new TermsAndConditionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TermsAndConditionsFragment instance,
      TermsAndConditionsPresenter presenter) {
    // Writes the field directly, which is why the fragment's field cannot be private.
    instance.presenter = presenter;
  }
}
