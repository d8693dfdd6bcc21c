/*
 * Fills the two injectable fields of a FragmentReviews instance, its reviews presenter and image
 * loader. injectMembers asks each held provider for a value, presenter first and then image
 * loader, and passes it to the matching static setter. The static setters can also be called
 * directly with objects the caller already has.
 */
package com.renretix.shopdetail.reviews;

import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentReviews_MembersInjector implements MembersInjector<FragmentReviews> {
    private final Provider<ReviewsPresenter> reviewsPresenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public FragmentReviews_MembersInjector(Provider<ReviewsPresenter> reviewsPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
        this.reviewsPresenterProvider = reviewsPresenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<FragmentReviews> create(Provider<ReviewsPresenter> reviewsPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new FragmentReviews_MembersInjector(reviewsPresenterProvider, imageLoaderProvider);
    }

    public static void injectImageLoader(FragmentReviews instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectReviewsPresenter(FragmentReviews instance, ReviewsPresenter reviewsPresenter) {
        instance.reviewsPresenter = reviewsPresenter;
    }

    @Override
    public void injectMembers(FragmentReviews fragmentReviews) {
        // Values are fetched from the providers on every call, so each injection gets whatever the
        // provider bindings return at that moment.
        injectReviewsPresenter(fragmentReviews, reviewsPresenterProvider.get());
        injectImageLoader(fragmentReviews, imageLoaderProvider.get());
    }
}
