/*
 * Fills the presenter field of a RepeatOrderDetailActivity from a Provider. injectMembers asks the
 * provider for a value on each call and writes it through a static setter that can also be used
 * alone.
 */
package com.renretix.activities.repeatorder;

import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepeatOrderDetailActivity_MembersInjector implements MembersInjector<RepeatOrderDetailActivity> {
    private final Provider<RepeatOrderDetailPresenter> repeatOrderDetailPresenterProvider;

    public RepeatOrderDetailActivity_MembersInjector(Provider<RepeatOrderDetailPresenter> provider) {
        this.repeatOrderDetailPresenterProvider = provider;
    }

    public static MembersInjector<RepeatOrderDetailActivity> create(Provider<RepeatOrderDetailPresenter> provider) {
        return new RepeatOrderDetailActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RepeatOrderDetailActivity repeatOrderDetailActivity) {
        injectRepeatOrderDetailPresenter(repeatOrderDetailActivity, this.repeatOrderDetailPresenterProvider.get());
    }

    public static void injectRepeatOrderDetailPresenter(RepeatOrderDetailActivity repeatOrderDetailActivity, RepeatOrderDetailPresenter repeatOrderDetailPresenter) {
        // The activity field is package-visible, which lets this class in the same package assign
        // it directly.
        repeatOrderDetailActivity.presenter = repeatOrderDetailPresenter;
    }
}
