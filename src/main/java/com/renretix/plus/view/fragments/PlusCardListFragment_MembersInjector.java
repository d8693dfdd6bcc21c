package com.renretix.plus.view.fragments;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the imageLoader field of PlusCardListFragment, its only dependency.
 */
@SuppressWarnings("unchecked")
public final class PlusCardListFragment_MembersInjector implements MembersInjector<PlusCardListFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Instantiates a new plus card list fragment_ members injector.
     *
     * @param imageLoaderProvider the image loader provider
     */
    public PlusCardListFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(PlusCardListFragment instance) {
        // Fetches a loader from the provider each time injection runs and replaces any earlier
        // value.
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Creates a new instance of this injector.
     *
     * @param imageLoaderProvider the image loader provider
     * @return the members injector
     */
    public static MembersInjector<PlusCardListFragment> create(
        Provider<ImageLoader> imageLoaderProvider) {
        return new PlusCardListFragment_MembersInjector(imageLoaderProvider);
    }

    /**
     * Inject image loader.
     *
     * @param instance the instance
     * @param imageLoader the image loader
     */
    public static void injectImageLoader(PlusCardListFragment instance, ImageLoader imageLoader) {
        // Assigns the field directly with no null check, so the field must remain accessible from
        // this package.
        instance.imageLoader = imageLoader;
    }
}
