/*
 * Fills the injected fields of RestaurantChannelActivity and of its BaseActivity parent from nine
 * providers. The constructor and create take the providers in the same fixed order. injectMembers
 * first sets the three BaseActivity fields through BaseActivity_MembersInjector. It then sets the
 * six fields the activity declares, each through a static method that writes the package-private
 * field directly.
 */
package com.renretix.activities.restaurantchannel;

import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantChannelActivity_MembersInjector implements MembersInjector<RestaurantChannelActivity> {
  /**
   * The first three providers feed BaseActivity's fields; the remaining six feed this activity's
   * own.
   */
  private final Provider<BaseContextWrapper> contextWrapperProvider;

  private final Provider<CrashLogHelper> crashLogHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<CurrentState> currentStateProvider;

  /**
   * A second ImageLoader provider exists because the activity declares its own imageLoader field
   * beside the one in BaseActivity. The two share a type, so only their position tells them apart.
   */
  private final Provider<ImageLoader> imageLoaderProvider2;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  private final Provider<ShopListConverter> shopListConverterProvider;

  private final Provider<InitialDataManager> initialDataManagerProvider;

  /**
   * Order matters: imageLoaderProvider goes to BaseActivity and imageLoaderProvider2 to the
   * activity's own field. Swapping them would still compile, so callers of this constructor or
   * create must keep that order.
   */
  public RestaurantChannelActivity_MembersInjector(Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<CurrentState> currentStateProvider,
      Provider<ImageLoader> imageLoaderProvider2, Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<ShopListConverter> shopListConverterProvider, Provider<InitialDataManager> initialDataManagerProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.crashLogHelperProvider = crashLogHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.currentStateProvider = currentStateProvider;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
    this.shopListConverterProvider = shopListConverterProvider;
    this.initialDataManagerProvider = initialDataManagerProvider;
  }

  public static MembersInjector<RestaurantChannelActivity> create(Provider<BaseContextWrapper> contextWrapperProvider,
      Provider<CrashLogHelper> crashLogHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<CurrentState> currentStateProvider,
      Provider<ImageLoader> imageLoaderProvider2, Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<ShopListConverter> shopListConverterProvider, Provider<InitialDataManager> initialDataManagerProvider) {
    return new RestaurantChannelActivity_MembersInjector(contextWrapperProvider, crashLogHelperProvider, imageLoaderProvider,
        shopUtilsProvider, currentStateProvider, imageLoaderProvider2, verticalTextManagerProvider,
        shopListConverterProvider, initialDataManagerProvider);
  }

  @Override
  public void injectMembers(RestaurantChannelActivity instance) {
    // Parent fields are set before the activity's own, each from a fresh provider call per
    // injection.
    BaseActivity_MembersInjector.injectContextWrapper(instance, contextWrapperProvider.get());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, crashLogHelperProvider.get());
    BaseActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
    // This writes the activity's own imageLoader, not BaseActivity's, which the BaseActivity call
    // above already set.
    injectImageLoader(instance, imageLoaderProvider2.get());
    injectVerticalTextManager(instance, verticalTextManagerProvider.get());
    injectShopListConverter(instance, shopListConverterProvider.get());
    // These fields are read by FragmentItemChannels when it builds its presenter, so injection
    // must finish before the fragment's onCreate.
    injectInitialDataManager(instance, initialDataManagerProvider.get());
  }

  public static void injectShopUtils(RestaurantChannelActivity instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }

  public static void injectCurrentState(RestaurantChannelActivity instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  /**
   * Assigns the field declared in RestaurantChannelActivity, distinct from
   * BaseActivity_MembersInjector.injectImageLoader, which sets the parent's field of the same
   * name.
   */
  public static void injectImageLoader(RestaurantChannelActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectVerticalTextManager(RestaurantChannelActivity instance,
      VerticalTextManager verticalTextManager) {
    instance.verticalTextManager = verticalTextManager;
  }

  public static void injectShopListConverter(RestaurantChannelActivity instance,
      ShopListConverter shopListConverter) {
    instance.shopListConverter = shopListConverter;
  }

  public static void injectInitialDataManager(RestaurantChannelActivity instance,
      InitialDataManager initialDataManager) {
    instance.initialDataManager = initialDataManager;
  }
}
