package com.renretix.plus.view.fragments;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The Class BillingInfoFragment_MembersInjector.
 */
@SuppressWarnings("unchecked")
public final class BillingInfoFragment_MembersInjector implements MembersInjector<BillingInfoFragment> {
    /**
     * Supplies the ImageLoader for field injection into BillingInfoFragment.
     */
    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Instantiates a new billing info fragment_ members injector.
     *
     * @param imageLoaderProvider the image loader provider
     */
    public BillingInfoFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(BillingInfoFragment instance) {
        // One ImageLoader is fetched per injection, and the provider decides whether it is shared.
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Creates a new instance of this injector.
     *
     * @param imageLoaderProvider the image loader provider
     * @return the members injector
     */
    public static MembersInjector<BillingInfoFragment> create(
        Provider<ImageLoader> imageLoaderProvider) {
        return new BillingInfoFragment_MembersInjector(imageLoaderProvider);
    }

    /**
     * Inject image loader.
     *
     * @param instance the instance
     * @param imageLoader the image loader
     */
    public static void injectImageLoader(BillingInfoFragment instance, ImageLoader imageLoader) {
        // Direct field write, so imageLoader must not be private. Null is stored as given.
        instance.imageLoader = imageLoader;
    }
}
