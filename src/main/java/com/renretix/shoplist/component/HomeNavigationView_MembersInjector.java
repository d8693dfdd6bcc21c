/*
 * Fills HomeNavigationView's imageLoader, presenter and currentState fields from three providers.
 * On each call, injectMembers asks every provider once, in that order, and passes each value to
 * its matching static setter. Each setter writes one field directly, so it can set that field on
 * its own without touching the other two.
 */
package com.renretix.shoplist.component;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.ontimeorfree.HomeNavigationPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNavigationView_MembersInjector implements MembersInjector<HomeNavigationView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<HomeNavigationPresenter> presenterProvider;

  private final Provider<CurrentState> currentStateProvider;

  public HomeNavigationView_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<HomeNavigationPresenter> presenterProvider,
      Provider<CurrentState> currentStateProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.currentStateProvider = currentStateProvider;
  }

  public static MembersInjector<HomeNavigationView> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<HomeNavigationPresenter> presenterProvider,
      Provider<CurrentState> currentStateProvider) {
    return new HomeNavigationView_MembersInjector(imageLoaderProvider, presenterProvider,
        currentStateProvider);
  }

  @Override
  public void injectMembers(HomeNavigationView instance) {
    // The three assignments are independent, and each provider's get() runs on every injection.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
  }

  public static void injectImageLoader(HomeNavigationView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the field directly, so HomeNavigationView's presenter must be visible from this
   * package.
   */
  public static void injectPresenter(HomeNavigationView instance,
      HomeNavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCurrentState(HomeNavigationView instance, CurrentState currentState) {
    instance.currentState = currentState;
  }
}
