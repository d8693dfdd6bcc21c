/*
 * Puts the injected presenter into a SelectAreaFragment. injectMembers asks the provider for an
 * instance on each call and passes it to injectPresenter, which writes the fragment's
 * package-visible field directly.
 */
package com.renretix.activities.search;

import com.renretix.presenters.search.selectarea.SelectAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAreaFragment_MembersInjector implements MembersInjector<SelectAreaFragment> {
    private final Provider<SelectAreaPresenter> presenterProvider;

    public SelectAreaFragment_MembersInjector(Provider<SelectAreaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectAreaFragment> create(Provider<SelectAreaPresenter> presenterProvider) {
        return new SelectAreaFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectAreaFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SelectAreaFragment instance, SelectAreaPresenter presenter) {
        // This direct write needs the presenter field to stay non-private and this class to stay
        // in the same package.
        instance.presenter = presenter;
    }
}
