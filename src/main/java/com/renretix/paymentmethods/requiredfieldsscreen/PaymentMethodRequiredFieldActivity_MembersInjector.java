/*
 * Fills the activity's presenter field for Dagger. create wraps a Provider, and each injectMembers
 * call asks it for a presenter and hands it to injectPresenter. injectPresenter assigns the
 * package-visible field directly, without a setter.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodRequiredFieldActivity_MembersInjector implements MembersInjector<PaymentMethodRequiredFieldActivity> {
    private final Provider<PaymentMethodRequiredFieldPresenter> presenterProvider;

    public PaymentMethodRequiredFieldActivity_MembersInjector(Provider<PaymentMethodRequiredFieldPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentMethodRequiredFieldActivity> create(Provider<PaymentMethodRequiredFieldPresenter> presenterProvider) {
        return new PaymentMethodRequiredFieldActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentMethodRequiredFieldActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so it works only while presenter stays non-private in this
     * package.
     */
    public static void injectPresenter(PaymentMethodRequiredFieldActivity instance, PaymentMethodRequiredFieldPresenter presenter) {
        instance.presenter = presenter;
    }
}
