/*
 * Supplies SelectCountryFragment's presenter from a Dagger Provider, calling get once per
 * injectMembers and writing straight into the fragment's presenter field, which therefore cannot
 * be private. The static create and injectPresenter let a component build the injector or set the
 * field on an instance directly.
 */
package com.renretix.activities.search;

import com.renretix.presenters.search.selectcountry.SelectCountryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCountryFragment_MembersInjector implements MembersInjector<SelectCountryFragment> {
    private final Provider<SelectCountryPresenter> presenterProvider;

    public SelectCountryFragment_MembersInjector(Provider<SelectCountryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectCountryFragment> create(Provider<SelectCountryPresenter> presenterProvider) {
        return new SelectCountryFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectCountryFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SelectCountryFragment instance, SelectCountryPresenter presenter) {
        instance.presenter = presenter;
    }
}
