package com.renretix.pizzapizzapromos;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of FragmentPromoPizzaPizza. The fragment does not receive the
 * presenter through a constructor.
 */
@SuppressWarnings("unchecked")
public final class FragmentPromoPizzaPizza_MembersInjector implements MembersInjector<FragmentPromoPizzaPizza> {
    private final Provider<PPizzaPromoPresenter> presenterProvider;

    /**
     * Instantiates a new fragment promo pizza pizza_ members injector.
     *
     * @param presenterProvider the presenter provider
     */
    public FragmentPromoPizzaPizza_MembersInjector(Provider<PPizzaPromoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragmentPromoPizzaPizza instance) {
        // A presenter is requested each time the fragment is injected, so injecting again
        // overwrites the field with whatever the provider returns.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Creates a new instance of this injector.
     *
     * @param presenterProvider the presenter provider
     * @return the members injector
     */
    public static MembersInjector<FragmentPromoPizzaPizza> create(
        Provider<PPizzaPromoPresenter> presenterProvider) {
        return new FragmentPromoPizzaPizza_MembersInjector(presenterProvider);
    }

    /**
     * Inject presenter.
     *
     * @param instance the instance
     * @param presenter the presenter
     */
    public static void injectPresenter(FragmentPromoPizzaPizza instance,
        PPizzaPromoPresenter presenter) {
        // Writes the field directly, so it must stay visible from this package. No null check is
        // made.
        instance.presenter = presenter;
    }
}
