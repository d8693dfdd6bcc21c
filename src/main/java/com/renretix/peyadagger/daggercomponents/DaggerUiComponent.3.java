package com.renretix.peyadagger.daggercomponents;

import android.app.Application;
import android.content.Context;
import com.renretix.activities.orderstatus.confirmation.SoundManager;
import com.renretix.agevalidation.AgeValidationStateBinary;
import com.renretix.agevalidation.AgeValidationStateBirthday;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.cart.CartStampsManager;
import com.renretix.cart.CartStampsManager_Factory;
import com.renretix.gtmtracking.shoplist.ShopListTracker;
import com.renretix.gtmtracking.shoplist.ShopListTrackerState;
import com.renretix.gtmtracking.shoplist.SwimlaneTrackingHelper;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.ProviderOrderInProgressViewHolder;
import com.renretix.listadapters.referralprogram.ShareSocialAdapter;
import com.renretix.listadapters.referralprogram.TermsAndConditionAdapter;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.managers.NotificationToastManger;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_GetBannersManagerFactory;
import com.renretix.peyadagger.daggermodules.AppModule_GetWalletBalanceFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideServicePropertiesFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesApplicationFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesContextFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesRafConfigurationFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesReportHandlerFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesSessionFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesShopListDispatcherFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesTaskSchedulerFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesUserSessionManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesBannerPromoGTMHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesCurrentStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesLauncherTrackingHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesOrderStatusGTMHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPagingManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPaymentMethodsRepositoryFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesRestaurantFiltersManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesSearchStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesShopListTrackerStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesVerticalTextManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideAgeValidationStateBinaryFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideAgeValidationStateBirthdayFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideInitialDataManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideNotificationToastManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideRestaurantConverterFactory;
import com.renretix.presenters.FilterState;
import com.renretix.presenters.FilterState_Factory;
import com.renretix.presenters.repeatorderdetail.TrackingRepeatOrderWrapper;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.presenters.terms.TermsAndConditionsPresenter;
import com.renretix.presenters.usernotification.UserNotificationPresenter;
import com.renretix.raf.domain.entities.RafConfiguration;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.core.ServiceProperties;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.shopdetail.ShopDetailContextWrapper;
import com.renretix.shopdetail.ShopDetailHelper;
import com.renretix.shopdetail.ShopDetailTrackingHelper;
import com.renretix.shopdetail.cells.shelve.ShelveSectionRender;
import com.renretix.shopdetail.presenter.ShopDetailHeaderPresenter;
import com.renretix.shopdetail.presenter.ShopDetailPresenter;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer_Factory;
import com.renretix.shoplist.cells.swimlane.SwimlaneRenderer;
import com.renretix.shoplist.converter.BusinessCategoriesConverter;
import com.renretix.shoplist.converter.ShopConverter;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.converter.ShopListExtrasConverter;
import com.renretix.shoplist.ui.adapter.SwimlanePartnerAdapter;
import com.renretix.shoplist.ui.presenter.ShopListPresenter;
import com.renretix.shoplist.ui.presenter.SwimlaneDetailPresenter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListFwfManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListRxEventsManager;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesManager;
import com.renretix.shoplist.utils.SwimlanePartnerConverter;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.userorders.UserOrdersTrackingWrapper;
import com.renretix.userorders.oldversion.OrdersContextWrapper;
import com.renretix.userorders.oldversion.OrdersPagingManager;
import com.renretix.userorders.oldversion.UserOrdersPresenter;
import com.renretix.userorders.view.utils.UserOrdersDialogManager;
import com.renretix.usersettings.UserSettingsViewModel;
import com.renretix.utils.ShopUtils;
import com.renretix.versioning.VersionPresenter;
import com.renretix.versioning.VersioningContextWrapper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Object graph for UI classes. The modules are held for the component's lifetime. Objects behind
 * the provider fields are cached once per component. The get* methods build a fresh object on
 * every call, so two callers never share one unless a cached provider or the module supplies it.
 */
public final class DaggerUiComponent implements UiComponent {
  private final AppModule appModule;

  private final CommandModule commandModule;

  private final UiModule uiModule;

  /**
   * Every provider field is assigned once in initialize and wrapped in DoubleCheck. The first
   * get() creates the object, and every later get() on this component returns that same object,
   * including across threads.
   */
  private Provider<ServiceProperties> provideServicePropertiesProvider;

  private Provider<RafConfiguration> providesRafConfigurationProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Session> providesSessionProvider;

  private Provider<CurrentState> providesCurrentStateProvider;

  private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

  private Provider<InitialDataManager> provideInitialDataManagerProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<BannerPromoGTMHandler> providesBannerPromoGTMHandlerProvider;

  private Provider<ShopListTrackerState> providesShopListTrackerStateProvider;

  private Provider<ReportHandlerInterface> providesReportHandlerProvider;

  private Provider<CartStampsManager> cartStampsManagerProvider;

  private Provider<AgeValidationStateBirthday> provideAgeValidationStateBirthdayProvider;

  private Provider<AgeValidationStateBinary> provideAgeValidationStateBinaryProvider;

  private Provider<NotificationToastManger> provideNotificationToastManagerProvider;

  private Provider<FilterState> filterStateProvider;

  private Provider<SearchState> providesSearchStateProvider;

  private Provider<UserSessionManager> providesUserSessionManagerProvider;

  private Provider<OrderStatusGTMHandler> providesOrderStatusGTMHandlerProvider;

  /**
   * A new adapter with its own LayoutInflaterHelper is built on each call. Nothing is kept between
   * calls.
   */
  private ShareSocialAdapter getShareSocialAdapter() {
    return new ShareSocialAdapter(new LayoutInflaterHelper());
  }

  private ShelveSectionRender getShelveSectionRender(
      ) {
    return new ShelveSectionRender(providesSessionProvider.get());
  }

  /**
   * The session is taken from the cached provider, so every ShopConverter from this component sees
   * the same Session object.
   */
  private ShopConverter getShopConverter() {
    return UiModule_ProvideRestaurantConverterFactory.proxyProvideRestaurantConverter(uiModule, getShopUtils(), providesSessionProvider.get(), displayMetrics());
  }

  /**
   * A new wrapper and a new ShopDetailTrackingHelper are built per call. The context and the
   * banner promo handler inside it are the cached ones.
   */
  private ShopDetailContextWrapper getShopDetailContextWrapper() {
    return new ShopDetailContextWrapper(providesContextProvider.get(), providesBannerPromoGTMHandlerProvider.get(), new ShopDetailTrackingHelper());
  }

  private ShopDetailHeaderPresenter getShopDetailHeaderPresenter() {
    // The task scheduler and FWF executor are fetched by calling the module method directly. No
    // provider here caches them, so each call reaches AppModule again.
    return new ShopDetailHeaderPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopDetailContextWrapper(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private ShopDetailHelper getShopDetailHelper() {
    return new ShopDetailHelper(providesContextProvider.get());
  }

  private ShopDetailPresenter getShopDetailPresenter() {
    // The header presenter builds its own ShopDetailContextWrapper. That is a separate object from
    // the wrapper passed here as an argument. FilterState is cached, so this presenter and
    // ShopListPresenter share one FilterState.
    return new ShopDetailPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getIndexingUtils(), getShopDetailContextWrapper(), getShopDetailHeaderPresenter(), providesCurrentStateProvider.get(), getShopDetailHelper(), provideNotificationToastManagerProvider.get(), getCartTrackingWrapper(), filterStateProvider.get(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private ShopListContextWrapper getShopListContextWrapper() {
    // The payment methods repository is obtained from CommandModule on every call. It is not
    // cached in this component.
    return CommandModule_ProvidesContextWrapperFactory.proxyProvidesContextWrapper(commandModule, providesApplicationProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
  }

  private ShopListConverter getShopListConverter() {
    return new ShopListConverter(getShopConverter(), getShopListExtrasConverter(), new BusinessCategoriesConverter(), providesSessionProvider.get());
  }

  private ShopListExtrasConverter getShopListExtrasConverter() {
    return new ShopListExtrasConverter(providesContextProvider.get());
  }

  private ShopListFwfManager getShopListFwfManager() {
    return new ShopListFwfManager(providesCurrentStateProvider.get(), providesSessionProvider.get(), AppModule_GetWalletBalanceFactory.proxyGetWalletBalance(appModule), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private ShopListPresenter getShopListPresenter(
      ) {
    // The two paging manager arguments come from two separate module calls, so whether they are
    // one object depends on CommandModule. The context and tracking wrappers passed here are
    // distinct from the ones inside the SwimlaneClickManager built below. Each presenter gets its
    // own RestaurantsForFilterQueryParameters.
    return new ShopListPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopListContextWrapper(), getShopListTrackingWrapper(), providesCurrentStateProvider.get(), CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule), CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule), CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule), getActivityResultManager(), new SwimlanesManager(), getShopListConverter(), provideInitialDataManagerProvider.get(), new ShopListRxEventsManager(), getSwimlaneClickManager(), new RestaurantsForFilterQueryParameters(), getShopListFwfManager(), providesUserSessionManagerProvider.get(), providesVerticalTextManagerProvider.get(), filterStateProvider.get(), AppModule_GetBannersManagerFactory.proxyGetBannersManager(appModule), new SwimlaneTrackingHelper(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private ShopListTracker getShopListTracker() {
    // The tracker state comes from a cached provider, so every ShopListTracker from this component
    // records into the same ShopListTrackerState.
    return new ShopListTracker(providesContextProvider.get(), providesSessionProvider.get(), providesShopListTrackerStateProvider.get());
  }

  private ShopListTrackingWrapper getShopListTrackingWrapper() {
    // The application and banner promo handler are cached. The dispatcher and launcher tracking
    // handler are requested from their modules on each call.
    return CommandModule_ProvidesTrackingWrapperFactory.proxyProvidesTrackingWrapper(commandModule, providesApplicationProvider.get(), providesBannerPromoGTMHandlerProvider.get(), AppModule_ProvidesShopListDispatcherFactory.proxyProvidesShopListDispatcher(appModule), CommandModule_ProvidesLauncherTrackingHandlerFactory.proxyProvidesLauncherTrackingHandler(commandModule));
  }

  private ShopUtils getShopUtils() {
    return new ShopUtils(providesContextProvider.get(), providesSessionProvider.get());
  }

  private ShopsHeaderRenderer getShopsHeaderRenderer() {
    // The renderer is created first and its members are filled in afterwards. It must not be used
    // until the inject call below has run.
    ShopsHeaderRenderer renderer = ShopsHeaderRenderer_Factory.newShopsHeaderRenderer();
    injectShopsHeaderRenderer(renderer);
    return renderer;
  }

  private SoundManager getSoundManager() {
    return new SoundManager(providesContextProvider.get());
  }

  private SwimlaneClickManager getSwimlaneClickManager() {
    // This call builds its own context and tracking wrappers, so they are never the instances held
    // by the presenter that receives this manager.
    return new SwimlaneClickManager(providesSessionProvider.get(), providesCurrentStateProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopListContextWrapper(), getShopListTrackingWrapper());
  }

  private SwimlaneDetailPresenter getSwimlaneDetailPresenter(
      ) {
    // A new PagingManager and new query parameters are created per presenter, so paging and filter
    // state are not shared between swimlane detail screens.
    return new SwimlaneDetailPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesCurrentStateProvider.get(), new RestaurantsForFilterQueryParameters(), new PagingManager(), getSwimlanePartnerConverter(), getSwimlaneClickManager(), getShopListContextWrapper(), getShopListTrackingWrapper());
  }

  private SwimlanePartnerAdapter getSwimlanePartnerAdapter() {
    return new SwimlanePartnerAdapter(getImageLoader(), getShopUtils());
  }

  private SwimlanePartnerConverter getSwimlanePartnerConverter() {
    return new SwimlanePartnerConverter(providesSessionProvider.get());
  }

  private SwimlaneRenderer getSwimlaneRenderer() {
    return new SwimlaneRenderer(getImageLoader(), displayMetrics(), getShopUtils(), providesCurrentStateProvider.get(), new ProviderOrderInProgressViewHolder());
  }

  private TermsAndConditionAdapter getTermsAndConditionAdapter() {
    return new TermsAndConditionAdapter(new LayoutInflaterHelper());
  }

  private TermsAndConditionsPresenter getTermsAndConditionsPresenter() {
    return new TermsAndConditionsPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
  }

  private TrackingRepeatOrderWrapper getTrackingRepeatOrderWrapper() {
    return new TrackingRepeatOrderWrapper(providesContextProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
  }

  private UserNotificationPresenter getUserNotificationPresenter() {
    return new UserNotificationPresenter(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesSessionProvider.get());
  }

  private UserOrdersDialogManager getUserOrdersDialogManager(
      ) {
    return new UserOrdersDialogManager(providesContextProvider.get(), providesVerticalTextManagerProvider.get());
  }

  private UserOrdersPresenter getUserOrdersPresenter() {
    // The two OrdersPagingManager arguments are separate new objects. The tracking wrapper passed
    // here is the older-package type built by getUserOrdersTrackingWrapper2.
    return new UserOrdersPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new OrdersPagingManager(), new OrdersPagingManager(), getOrdersConverter(), new OrdersContextWrapper(), getRepeatOrderTrackingWrapper(), getUserOrdersTrackingWrapper2());
  }

  /**
   * Builds the UserOrdersTrackingWrapper imported at the top of this file. The same simple name
   * also exists in the older package, which is handled below.
   */
  private UserOrdersTrackingWrapper getUserOrdersTrackingWrapper() {
    return new UserOrdersTrackingWrapper(providesContextProvider.get());
  }

  /**
   * Fully qualified because its simple name matches the imported UserOrdersTrackingWrapper. It
   * feeds the older UserOrdersPresenter.
   */
  private com.renretix.userorders.oldversion.UserOrdersTrackingWrapper getUserOrdersTrackingWrapper2(
      ) {
    return new com.renretix.userorders.oldversion.UserOrdersTrackingWrapper(providesContextProvider.get());
  }

  private UserSettingsViewModel getUserSettingsViewModel() {
    return new UserSettingsViewModel(providesCurrentStateProvider.get(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private VersionPresenter getVersionPresenter() {
    return new VersionPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new VersioningContextWrapper());
  }

  /**
   * Order matters. Factories that take another provider as an argument store the field's value at
   * creation time. Session, current state and vertical text providers must therefore be assigned
   * before the providers that depend on them, or those would hold null.
   */
  private void initialize(final AppModule appModuleParam, final CommandModule commandModuleParam,
      final UiModule uiModuleParam) {
    // Assigned first because the age validation providers below read it when they are created.
    this.providesCurrentStateProvider = DoubleCheck.provider(CommandModule_ProvidesCurrentStateFactory.create(commandModuleParam));
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    // Must be set before cartStampsManagerProvider and the age validation providers, which receive
    // this provider rather than a Session.
    this.providesSessionProvider = DoubleCheck.provider(AppModule_ProvidesSessionFactory.create(appModuleParam));
    // Must be set before provideNotificationToastManagerProvider, which is created from this
    // provider.
    this.providesVerticalTextManagerProvider = DoubleCheck.provider(CommandModule_ProvidesVerticalTextManagerFactory.create(commandModuleParam));
    this.provideInitialDataManagerProvider = DoubleCheck.provider(UiModule_ProvideInitialDataManagerFactory.create(uiModuleParam));
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    this.providesBannerPromoGTMHandlerProvider = DoubleCheck.provider(CommandModule_ProvidesBannerPromoGTMHandlerFactory.create(commandModuleParam));
    this.providesShopListTrackerStateProvider = DoubleCheck.provider(CommandModule_ProvidesShopListTrackerStateFactory.create(commandModuleParam));
    this.providesReportHandlerProvider = DoubleCheck.provider(AppModule_ProvidesReportHandlerFactory.create(appModuleParam));
    // Receives the session provider itself, so the Session is only fetched when the
    // CartStampsManager is first requested.
    this.cartStampsManagerProvider = DoubleCheck.provider(CartStampsManager_Factory.create(providesSessionProvider));
    // The birthday and binary age validation states are cached separately. Each is created once
    // and each keeps its own providers for session and current state.
    this.provideAgeValidationStateBirthdayProvider = DoubleCheck.provider(UiModule_ProvideAgeValidationStateBirthdayFactory.create(uiModuleParam, providesSessionProvider, providesCurrentStateProvider));
    this.provideAgeValidationStateBinaryProvider = DoubleCheck.provider(UiModule_ProvideAgeValidationStateBinaryFactory.create(uiModuleParam, providesSessionProvider, providesCurrentStateProvider));
    this.provideNotificationToastManagerProvider = DoubleCheck.provider(UiModule_ProvideNotificationToastManagerFactory.create(uiModuleParam, providesVerticalTextManagerProvider));
    // No module is involved, and one FilterState is shared by every presenter of this component.
    this.filterStateProvider = DoubleCheck.provider(FilterState_Factory.create());
    this.providesSearchStateProvider = DoubleCheck.provider(CommandModule_ProvidesSearchStateFactory.create(commandModuleParam));
    this.providesUserSessionManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserSessionManagerFactory.create(appModuleParam));
    this.providesOrderStatusGTMHandlerProvider = DoubleCheck.provider(CommandModule_ProvidesOrderStatusGTMHandlerFactory.create(commandModuleParam));
    this.provideServicePropertiesProvider = DoubleCheck.provider(AppModule_ProvideServicePropertiesFactory.create(appModuleParam));
    this.providesRafConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesRafConfigurationFactory.create(appModuleParam));
  }
}
