/*
 * Dagger members injector for ProductDetailActivity: it holds one provider for each injectable
 * field, and injectMembers asks each provider for a value and writes it straight into the field.
 * The providers are read on every injectMembers call, so whether the activity gets a shared object
 * or a fresh one depends on how each provider is bound. Each static inject method sets a single
 * field and can be used without an injector instance. They need the fields to be visible from this
 * package, so those fields cannot be private.
 */
package com.renretix.activities;

import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.ProductDetailPresenter;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductDetailActivity from six providers, assigning the fields
 * directly.
 */
public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<ProductDetailPresenter> presenterProvider;

  private final Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  /**
   * The providers are stored as given and only read in injectMembers, so nothing is resolved when
   * the injector is built.
   */
  public ProductDetailActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<ProductDetailPresenter> presenterProvider,
      Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.ageValidationInstanceMakerProvider = ageValidationInstanceMakerProvider;
    this.currentStateProvider = currentStateProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<ProductDetailPresenter> presenterProvider,
      Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    // Same as calling the constructor; each call returns a new injector over the given providers.
    return new ProductDetailActivity_MembersInjector(imageLoaderProvider, shopUtilsProvider, presenterProvider, ageValidationInstanceMakerProvider, currentStateProvider, verticalTextManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Each provider's get is called once per injection, image loader first and vertical text
    // manager last; a provider that throws leaves every field after it unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAgeValidationInstanceMaker(instance, ageValidationInstanceMakerProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
    injectVerticalTextManager(instance, verticalTextManagerProvider.get());
  }

  public static void injectImageLoader(ProductDetailActivity instance, ImageLoader imageLoader) {
    // There is no null check, so a null value from the provider is stored as is.
    instance.imageLoader = imageLoader;
  }

  public static void injectShopUtils(ProductDetailActivity instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }

  public static void injectPresenter(ProductDetailActivity instance, ProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAgeValidationInstanceMaker(ProductDetailActivity instance,
      AgeValidationInstanceMaker ageValidationInstanceMaker) {
    instance.ageValidationInstanceMaker = ageValidationInstanceMaker;
  }

  public static void injectCurrentState(ProductDetailActivity instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  public static void injectVerticalTextManager(ProductDetailActivity instance,
      VerticalTextManager verticalTextManager) {
    instance.verticalTextManager = verticalTextManager;
  }
}
