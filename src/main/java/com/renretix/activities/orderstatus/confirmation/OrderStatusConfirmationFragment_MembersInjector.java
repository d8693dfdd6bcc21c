/*
 * Fills OrderStatusConfirmationFragment's three @Inject fields from Providers. injectMembers takes
 * one instance from each provider per call, in the order presenter, sound manager, image loader.
 * Each instance goes to a static setter that assigns the field directly, which is why those fields
 * cannot be private. The static setters can also be called alone to set a single field.
 */
package com.renretix.activities.orderstatus.confirmation;

import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusConfirmationFragment_MembersInjector implements MembersInjector<OrderStatusConfirmationFragment> {
  private final Provider<OrderStatusConfirmationPresenter> orderStatusConfirmationPresenterProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Holds providers rather than instances, so objects are resolved only when injectMembers runs.
   */
  public OrderStatusConfirmationFragment_MembersInjector(
      Provider<OrderStatusConfirmationPresenter> orderStatusConfirmationPresenterProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.orderStatusConfirmationPresenterProvider = orderStatusConfirmationPresenterProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OrderStatusConfirmationFragment> create(
      Provider<OrderStatusConfirmationPresenter> orderStatusConfirmationPresenterProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new OrderStatusConfirmationFragment_MembersInjector(orderStatusConfirmationPresenterProvider, soundManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(OrderStatusConfirmationFragment instance) {
    // Each get() asks its provider afresh, so whether instances are shared with other classes
    // depends on the providers' scoping, not on this class.
    injectOrderStatusConfirmationPresenter(instance, orderStatusConfirmationPresenterProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectOrderStatusConfirmationPresenter(
      OrderStatusConfirmationFragment instance,
      OrderStatusConfirmationPresenter orderStatusConfirmationPresenter) {
    instance.orderStatusConfirmationPresenter = orderStatusConfirmationPresenter;
  }

  public static void injectSoundManager(OrderStatusConfirmationFragment instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectImageLoader(OrderStatusConfirmationFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
