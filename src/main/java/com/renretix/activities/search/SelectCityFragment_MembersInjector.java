/*
 * Puts the injected presenter into a SelectCityFragment. injectMembers asks the provider for an
 * instance on each call and passes it to injectPresenter, which writes the fragment's protected
 * presenter field directly.
 */
package com.renretix.activities.search;

import com.renretix.presenters.search.selectcity.SelectCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector implements MembersInjector<SelectCityFragment> {
    private final Provider<SelectCityPresenter> presenterProvider;

    public SelectCityFragment_MembersInjector(Provider<SelectCityPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectCityFragment> create(Provider<SelectCityPresenter> presenterProvider) {
        return new SelectCityFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectCityFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SelectCityFragment instance, SelectCityPresenter presenter) {
        // This direct write relies on this class sharing the fragment's package, which makes the
        // protected field reachable.
        instance.presenter = presenter;
    }
}
