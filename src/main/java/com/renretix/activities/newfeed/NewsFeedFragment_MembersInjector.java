/*
 * Fills the five injected fields of a NewsFeedFragment from Dagger providers. injectMembers asks
 * each provider for a value at call time and assigns it directly. This works because the
 * fragment's fields are package-private and this class is in the same package. Whether a value is
 * shared or new depends on the provider's scope. Each static inject method sets one field and can
 * be called on its own.
 */
package com.renretix.activities.newfeed;

import com.renretix.listadapters.newsfeed.NewsFeedItemWrapperAdapter;
import com.renretix.listadapters.newsfeed.NewsfeedListAdapter;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.newfeed.NewsfeedPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
    private final Provider<NewsfeedPresenter> presenterProvider;
    private final Provider<CurrentState> mCurrentStateProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<NewsfeedListAdapter> newsfeedListAdapterProvider;
    private final Provider<NewsFeedItemWrapperAdapter> newsFeedItemWrapperAdapterProvider;

    /**
     * Providers are stored as given; nothing is fetched until injectMembers runs.
     */
    public NewsFeedFragment_MembersInjector(Provider<NewsfeedPresenter> presenterProvider, Provider<CurrentState> mCurrentStateProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<NewsfeedListAdapter> newsfeedListAdapterProvider, Provider<NewsFeedItemWrapperAdapter> newsFeedItemWrapperAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.mCurrentStateProvider = mCurrentStateProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.newsfeedListAdapterProvider = newsfeedListAdapterProvider;
        this.newsFeedItemWrapperAdapterProvider = newsFeedItemWrapperAdapterProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the interface type.
     */
    public static MembersInjector<NewsFeedFragment> create(Provider<NewsfeedPresenter> presenterProvider, Provider<CurrentState> mCurrentStateProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<NewsfeedListAdapter> newsfeedListAdapterProvider, Provider<NewsFeedItemWrapperAdapter> newsFeedItemWrapperAdapterProvider) {
        return new NewsFeedFragment_MembersInjector(presenterProvider, mCurrentStateProvider, mImageLoaderProvider, newsfeedListAdapterProvider, newsFeedItemWrapperAdapterProvider);
    }

    /**
     * Fields are set in a fixed order: presenter, current state, image loader, list adapter, then
     * wrapper adapter. Each provider's get() runs once per call, so injecting the same fragment
     * twice may replace its values.
     */
    @Override
    public void injectMembers(NewsFeedFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectMCurrentState(instance, mCurrentStateProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectNewsfeedListAdapter(instance, newsfeedListAdapterProvider.get());
        injectNewsFeedItemWrapperAdapter(instance, newsFeedItemWrapperAdapterProvider.get());
    }

    public static void injectPresenter(NewsFeedFragment instance, NewsfeedPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMCurrentState(NewsFeedFragment instance, CurrentState mCurrentState) {
        instance.mCurrentState = mCurrentState;
    }

    public static void injectMImageLoader(NewsFeedFragment instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectNewsfeedListAdapter(NewsFeedFragment instance, NewsfeedListAdapter newsfeedListAdapter) {
        instance.newsfeedListAdapter = newsfeedListAdapter;
    }

    public static void injectNewsFeedItemWrapperAdapter(NewsFeedFragment instance, NewsFeedItemWrapperAdapter newsFeedItemWrapperAdapter) {
        instance.newsFeedItemWrapperAdapter = newsFeedItemWrapperAdapter;
    }
}
