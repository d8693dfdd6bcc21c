/*
 * Dagger members injector that fills nine fields of an existing ChannelViewModel. The constructor
 * and create only store one provider per dependency. Nothing is fetched until injectMembers, which
 * calls each provider's get once and passes the result to a matching static inject method. Each
 * static method assigns one field of the instance directly. Because the fields are written one
 * after another, the view model is not fully populated until injectMembers returns.
 */
package com.renretix.customercomms.channels;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.converter.ShopListDataEntity;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelViewModel_MembersInjector implements MembersInjector<ChannelViewModel> {
  /**
   * Every provider field is final and set only by the constructor.
   */
  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<InitialDataManager> initialDataManagerProvider;

  private final Provider<ShopListConverter> shopListConverterProvider;

  /**
   * Supplies the ShopListDataEntity that is stored in the view model's shopListConverterDataModel
   * field.
   */
  private final Provider<ShopListDataEntity> shopListConverterDataModelProvider;

  private final Provider<ChannelTrackingWrapper> channelTrackingWrapperProvider;

  private final Provider<ShopListTrackingWrapper> shopListTrackingWrapperProvider;

  /**
   * Its value is stored in shopListContextWrapperImpl, a field declared as ShopListContextWrapper.
   */
  private final Provider<ShopListContextWrapper> shopListContextWrapperImplProvider;

  private final Provider<ShopFiltersManager> shopFiltersManagerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * Stores the providers without calling them, so constructing the injector has no side effects on
   * its dependencies.
   */
  public ChannelViewModel_MembersInjector(Provider<PagingManager> pagingManagerProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<ShopListConverter> shopListConverterProvider,
      Provider<ShopListDataEntity> shopListConverterDataModelProvider,
      Provider<ChannelTrackingWrapper> channelTrackingWrapperProvider,
      Provider<ShopListTrackingWrapper> shopListTrackingWrapperProvider,
      Provider<ShopListContextWrapper> shopListContextWrapperImplProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.pagingManagerProvider = pagingManagerProvider;
    this.initialDataManagerProvider = initialDataManagerProvider;
    this.shopListConverterProvider = shopListConverterProvider;
    this.shopListConverterDataModelProvider = shopListConverterDataModelProvider;
    this.channelTrackingWrapperProvider = channelTrackingWrapperProvider;
    this.shopListTrackingWrapperProvider = shopListTrackingWrapperProvider;
    this.shopListContextWrapperImplProvider = shopListContextWrapperImplProvider;
    this.shopFiltersManagerProvider = shopFiltersManagerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  /**
   * Equivalent to the constructor; the arguments are passed through in the same order.
   */
  public static MembersInjector<ChannelViewModel> create(
      Provider<PagingManager> pagingManagerProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<ShopListConverter> shopListConverterProvider,
      Provider<ShopListDataEntity> shopListConverterDataModelProvider,
      Provider<ChannelTrackingWrapper> channelTrackingWrapperProvider,
      Provider<ShopListTrackingWrapper> shopListTrackingWrapperProvider,
      Provider<ShopListContextWrapper> shopListContextWrapperImplProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new ChannelViewModel_MembersInjector(pagingManagerProvider,
        initialDataManagerProvider, shopListConverterProvider,
        shopListConverterDataModelProvider, channelTrackingWrapperProvider,
        shopListTrackingWrapperProvider, shopListContextWrapperImplProvider,
        shopFiltersManagerProvider, fwfExecutorProvider);
  }

  @Override
  public void injectMembers(ChannelViewModel instance) {
    // Providers are queried in declaration order, pagingManager first and fwfExecutor last. If any
    // get call throws, the fields before it stay assigned and those after it stay unset.
    injectPagingManager(instance, pagingManagerProvider.get());
    injectInitialDataManager(instance, initialDataManagerProvider.get());
    injectShopListConverter(instance, shopListConverterProvider.get());
    injectShopListConverterDataModel(instance, shopListConverterDataModelProvider.get());
    injectChannelTrackingWrapper(instance, channelTrackingWrapperProvider.get());
    injectShopListTrackingWrapper(instance, shopListTrackingWrapperProvider.get());
    injectShopListContextWrapperImpl(instance, shopListContextWrapperImplProvider.get());
    injectShopFiltersManager(instance, shopFiltersManagerProvider.get());
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  /**
   * The static setters let code that already holds a value assign a single field without building
   * an injector.
   */
  public static void injectPagingManager(ChannelViewModel instance, PagingManager pagingManager) {
    instance.pagingManager = pagingManager;
  }

  public static void injectInitialDataManager(ChannelViewModel instance,
      InitialDataManager initialDataManager) {
    instance.initialDataManager = initialDataManager;
  }

  public static void injectShopListConverter(ChannelViewModel instance,
      ShopListConverter shopListConverter) {
    instance.shopListConverter = shopListConverter;
  }

  public static void injectShopListConverterDataModel(ChannelViewModel instance,
      ShopListDataEntity shopListConverterDataModel) {
    // No conversion is applied; the field receives the provided object as is.
    instance.shopListConverterDataModel = shopListConverterDataModel;
  }

  public static void injectChannelTrackingWrapper(ChannelViewModel instance,
      ChannelTrackingWrapper channelTrackingWrapper) {
    // The view model receives whatever channelTrackingWrapperProvider returns; when that is
    // ChannelTrackingWrapper_Factory, each injection gets a newly built wrapper.
    instance.channelTrackingWrapper = channelTrackingWrapper;
  }

  public static void injectShopListTrackingWrapper(ChannelViewModel instance,
      ShopListTrackingWrapper shopListTrackingWrapper) {
    instance.shopListTrackingWrapper = shopListTrackingWrapper;
  }

  public static void injectShopListContextWrapperImpl(ChannelViewModel instance,
      ShopListContextWrapper shopListContextWrapperImpl) {
    instance.shopListContextWrapperImpl = shopListContextWrapperImpl;
  }

  public static void injectShopFiltersManager(ChannelViewModel instance,
      ShopFiltersManager shopFiltersManager) {
    instance.shopFiltersManager = shopFiltersManager;
  }

  public static void injectFwfExecutor(ChannelViewModel instance, FwfExecutor fwfExecutor) {
    // Like the other setters, this writes the field with no null check.
    instance.fwfExecutor = fwfExecutor;
  }
}
