package com.renretix.peyadagger.daggercomponents;

import android.app.Application;
import android.content.Context;
import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.agevalidation.AgeValidationState;
import com.renretix.agevalidation.AgeValidationStateBinary;
import com.renretix.agevalidation.AgeValidationStateBirthday;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.cart.CartCheckoutButtonClickManager;
import com.renretix.cart.CartStampsManager;
import com.renretix.cart.CartTrackingWrapper;
import com.renretix.cart.UpSellingManager;
import com.renretix.cart.productlist.CartProductListAdapter;
import com.renretix.configuration.ConfigMigration;
import com.renretix.configuration.ConfigMigration_Factory;
import com.renretix.converters.favorites.FavoritesConverter;
import com.renretix.converters.favorites.FavoritesExtrasConverter;
import com.renretix.customercomms.channels.ChannelTrackingWrapper;
import com.renretix.customercomms.channels.ChannelTrackingWrapper_Factory;
import com.renretix.favorites.FavoritesAdapter;
import com.renretix.favorites.FavoritesContextWrapper;
import com.renretix.favorites.viewholders.FavoritesViewHolderBinder;
import com.renretix.favorites.viewholders.FavoritesViewHolderCreator;
import com.renretix.gtmtracking.favorites.FavoritesDispatcher;
import com.renretix.gtmtracking.shoplist.ShopListTrackerState;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.listadapters.BannerVerticalRenderer;
import com.renretix.listadapters.newsfeed.NewsfeedListAdapter;
import com.renretix.listadapters.newsfeed.NewsfeedViewHolderBinder;
import com.renretix.listadapters.newsfeed.NewsfeedViewHolderCreator;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.loyalties.presenters.MyAccountPresenter;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler_Factory;
import com.renretix.loyalties.tracking.handlers.MyAccountTrackingHandler;
import com.renretix.managers.NotificationToastManger;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.ncr.oferton.adapter.OfertonAdapter;
import com.renretix.ncr.oferton.tracking.OfertonGTMHandler;
import com.renretix.ncr.oferton.viewholders.OfertonViewHolderBinder;
import com.renretix.ncr.oferton.viewholders.OfertonViewHolderCreator;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_GetChatFlowsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_GetUserActivationFlowsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideAppPropertiesFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesFavoritesDispatcherFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesIsLegalInfoEnabledFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesTaskSchedulerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesHomeViewContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesLauncherTrackingHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPaymentMethodsRepositoryFactory;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideAgeValidationStateFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideIndexingUtilsFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideMenuStateFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideNewsfeedConverterFactory;
import com.renretix.presenters.CartPresenter;
import com.renretix.presenters.FilterState;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.presenters.billing.BillingPresenter;
import com.renretix.presenters.chat.ChatContextWrapper;
import com.renretix.presenters.chat.ChatPresenter;
import com.renretix.presenters.information.InformationContextWrapper;
import com.renretix.presenters.information.InformationPresenter;
import com.renretix.presenters.newfeed.NewsfeedContextWrapper;
import com.renretix.presenters.newfeed.NewsfeedPresenter;
import com.renretix.presenters.ontimeorfree.HomeNavigationPresenter;
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationPresenter;
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationWrapper;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.raf.domain.entities.RafConfiguration;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.core.ServiceProperties;
import com.renretix.shopdetail.api.ShopMenuPagingManager;
import com.renretix.shopdetail.cells.lastproducts.LastProductRender;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionRender;
import com.renretix.shopdetail.dialog.ChoiceListRender;
import com.renretix.shopdetail.header.HeaderItemCreator;
import com.renretix.shopdetail.navigationsection.NavigationSectionHandler;
import com.renretix.shopdetail.presenter.MenuDataManager;
import com.renretix.shopdetail.presenter.MenuItemListHelper;
import com.renretix.shopdetail.presenter.MenuPresenter;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItemRender;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter_Factory;
import com.renretix.shoplist.ui.presenter.LauncherPresenter;
import com.renretix.shoplist.ui.presenter.LauncherPresenter_Factory;
import com.renretix.shoplist.ui.presenter.managers.ActivityResultManager;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.utils.IndexingUtils;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.wrappers.CartContextWrapper;

import javax.inject.Provider;

/**
 * Each private get method builds its dependency graph fresh on every call, except where it reads a
 * Provider field. Callers must not expect two getter results to share state unless that state
 * comes from a provider.
 */
public final class DaggerUiComponent implements UiComponent {
    /**
     * The three modules are fixed for the component's lifetime, and every module-backed binding
     * below goes through them.
     */
    private final AppModule appModule;

    private final CommandModule commandModule;

    private final UiModule uiModule;

    /**
     * These provider fields are not final, so each must be assigned before any getter runs.
     * Calling get() on an unassigned one throws NullPointerException. Whether get() returns a
     * shared instance is decided by the provider, not by the getters here.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<Context> providesContextProvider;

    private Provider<NotificationToastManger> provideNotificationToastManagerProvider;

    private Provider<Session> providesSessionProvider;

    private Provider<UserSessionManager> providesUserSessionManagerProvider;

    private Provider<FilterState> filterStateProvider;

    private Provider<CurrentState> providesCurrentStateProvider;

    private Provider<ReportHandlerInterface> providesReportHandlerProvider;

    private Provider<BannerPromoGTMHandler> providesBannerPromoGTMHandlerProvider;

    private Provider<AgeValidationStateBirthday> provideAgeValidationStateBirthdayProvider;

    private Provider<AgeValidationStateBinary> provideAgeValidationStateBinaryProvider;

    private Provider<ServiceProperties> provideServicePropertiesProvider;

    private Provider<ShopListTrackerState> providesShopListTrackerStateProvider;

    private Provider<InitialDataManager> provideInitialDataManagerProvider;

    private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

    private Provider<RafConfiguration> providesRafConfigurationProvider;

    private Provider<CartStampsManager> cartStampsManagerProvider;

    private Provider<SearchState> providesSearchStateProvider;

    private Provider<OrderStatusGTMHandler> providesOrderStatusGTMHandlerProvider;

    /**
     * Each call returns a new Builder, so two components built from separate builders share no
     * provider fields.
     */
    public static Builder builder() {
        return new Builder();
    }

    private ActivityResultManager getActivityResultManager() {
        return new ActivityResultManager(providesCurrentStateProvider.get());
    }

    private AgeValidationInstanceMaker getAgeValidationInstanceMaker() {
        return new AgeValidationInstanceMaker(provideAgeValidationStateBirthdayProvider.get(), provideAgeValidationStateBinaryProvider.get());
    }

    /**
     * The session and both concrete age-validation states are resolved before the module method
     * runs, even though only the module decides how they combine.
     */
    private AgeValidationState getAgeValidationState() {
        return UiModule_ProvideAgeValidationStateFactory.proxyProvideAgeValidationState(uiModule, providesSessionProvider.get(), provideAgeValidationStateBirthdayProvider.get(), provideAgeValidationStateBinaryProvider.get());
    }

    /**
     * Construction and member injection are split. Fields set by
     * injectAllianceDetailTrackingHandler are still unset while the constructor runs, so the
     * constructor must not depend on them.
     */
    private AllianceDetailTrackingHandler getAllianceDetailTrackingHandler() {
        AllianceDetailTrackingHandler instance = AllianceDetailTrackingHandler_Factory.newAllianceDetailTrackingHandler(providesContextProvider.get(), providesCurrentStateProvider.get());
        // The instance is returned only after injection, so callers never see a half-initialised
        // handler.
        injectAllianceDetailTrackingHandler(instance);
        return instance;
    }

    /**
     * getImageLoader creates a new ImageLoader on each call, so every renderer below holds its own
     * loader rather than a shared one.
     */
    private BannerVerticalRenderer getBannerVerticalRenderer() {
        return new BannerVerticalRenderer(getImageLoader());
    }

    private BaseContextWrapper getBaseContextWrapper() {
        return new BaseContextWrapper(providesContextProvider.get(), providesSessionProvider.get());
    }

    private BillingPresenter getBillingPresenter() {
        // The task scheduler comes from a module method call, not from a cached field. Each
        // presenter receives whatever that method returns per call.
        return new BillingPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    private CartCheckoutButtonClickManager getCartCheckoutButtonClickManager() {
        return new CartCheckoutButtonClickManager(cartStampsManagerProvider.get(), providesSessionProvider.get());
    }

    private CartContextWrapper getCartContextWrapper() {
        return new CartContextWrapper(providesContextProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
    }

    private CartPresenter getCartPresenter() {
        // Java evaluates these arguments left to right, so the tracking wrapper, context wrapper
        // and checkout manager are built before cartStampsManagerProvider.get() runs for the
        // presenter's own argument. The checkout manager and the presenter share a
        // CartStampsManager only if that provider returns the same instance twice.
        return new CartPresenter(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getCartTrackingWrapper(), getCartContextWrapper(), getCartCheckoutButtonClickManager(), cartStampsManagerProvider.get(), new UpSellingManager(), getProductDataManager(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule), AppModule_GetUserActivationFlowsFactory.proxyGetUserActivationFlows(appModule));
    }

    private CartProductListAdapter getCartProductListAdapter() {
        // A new LayoutInflaterHelper is created here and in every other getter that needs one, so
        // none of them share a helper.
        return new CartProductListAdapter(new LayoutInflaterHelper(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private CartTrackingWrapper getCartTrackingWrapper() {
        return new CartTrackingWrapper(providesSessionProvider.get(), providesContextProvider.get());
    }

    private ChannelTrackingWrapper getChannelTrackingWrapper() {
        // Same order as the other factory-created types: construct with the context first, then
        // inject members.
        ChannelTrackingWrapper instance = ChannelTrackingWrapper_Factory.newChannelTrackingWrapper(providesContextProvider.get());
        injectChannelTrackingWrapper(instance);
        return instance;
    }

    private ChatContextWrapper getChatContextWrapper() {
        return new ChatContextWrapper(AppModule_ProvideAppPropertiesFactory.proxyProvideAppProperties(appModule), provideServicePropertiesProvider.get());
    }

    private ChatPresenter getChatPresenter() {
        return new ChatPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getChatContextWrapper());
    }

    private ChoiceListRender getChoiceListRender() {
        return new ChoiceListRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private ConfigMigration getConfigMigration() {
        // The factory takes no arguments, so everything this object needs arrives through
        // injectConfigMigration. Using it before that call would see unset fields.
        ConfigMigration instance = ConfigMigration_Factory.newConfigMigration();
        injectConfigMigration(instance);
        return instance;
    }

    private CrashLogHelper getCrashLogHelper() {
        // The context, session, current state and report handler are each fetched once per call. A
        // second CrashLogHelper may see different instances if those providers are unscoped.
        return new CrashLogHelper(providesContextProvider.get(), providesSessionProvider.get(), providesCurrentStateProvider.get(), providesReportHandlerProvider.get());
    }

    private FavoritesAdapter getFavoritesAdapter() {
        return new FavoritesAdapter(getFavoritesViewHolderCreator(), new FavoritesViewHolderBinder());
    }

    private FavoritesContextWrapper getFavoritesContextWrapper() {
        return new FavoritesContextWrapper(providesCurrentStateProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
    }

    private FavoritesConverter getFavoritesConverter() {
        return new FavoritesConverter(getShopConverter(), new FavoritesExtrasConverter());
    }

    private FavoritesDispatcher getFavoritesDispatcher() {
        return AppModule_ProvidesFavoritesDispatcherFactory.proxyProvidesFavoritesDispatcher(appModule, providesContextProvider.get());
    }

    private FavoritesViewHolderCreator getFavoritesViewHolderCreator() {
        return new FavoritesViewHolderCreator(AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule), new LayoutInflaterHelper());
    }

    private GroceriesShopItemRender getGroceriesShopItemRender() {
        return new GroceriesShopItemRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private HeaderItemCreator getHeaderItemCreator() {
        return new HeaderItemCreator(providesContextProvider.get(), new LayoutInflaterHelper(), getShopUtils());
    }

    private HomeNavigationPresenter getHomeNavigationPresenter() {
        return new HomeNavigationPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesCurrentStateProvider.get(), providesRafConfigurationProvider.get(), AppModule_ProvidesIsLegalInfoEnabledFactory.proxyProvidesIsLegalInfoEnabled(appModule));
    }

    /**
     * Every call creates a new ImageLoader from the current context, and it is never cached here.
     */
    private ImageLoader getImageLoader() {
        return new ImageLoader(providesContextProvider.get());
    }

    private IndexingUtils getIndexingUtils() {
        // Indexing utils are built from the Application rather than the plain Context provider, so
        // this binding depends on providesApplicationProvider being set.
        return UiModule_ProvideIndexingUtilsFactory.proxyProvideIndexingUtils(uiModule, providesApplicationProvider.get());
    }

    private InformationContextWrapper getInformationContextWrapper() {
        return new InformationContextWrapper(providesContextProvider.get());
    }

    private InformationPresenter getInformationPresenter() {
        return new InformationPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getInformationContextWrapper());
    }

    private LastProductRender getLastProductRender() {
        return new LastProductRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule), displayMetrics());
    }

    private LastProductSectionRender getLastProductSectionRender() {
        return new LastProductSectionRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private LauncherPresenter getLauncherPresenter() {
        // The presenter is created through its factory with the session, scheduler, home view
        // context wrapper and current state. Members that cannot go through the constructor are
        // filled in by the next call.
        LauncherPresenter instance = LauncherPresenter_Factory.newLauncherPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), CommandModule_ProvidesHomeViewContextWrapperFactory.proxyProvidesHomeViewContextWrapper(commandModule), providesCurrentStateProvider.get());
        // This must run before the instance escapes, or the presenter's injected members stay
        // unset.
        injectLauncherPresenter(instance);
        return instance;
    }

    private MenuDataManager getMenuDataManager() {
        // Each MenuDataManager gets its own new ShopMenuPagingManager, so paging state is never
        // shared between two managers.
        return new MenuDataManager(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new ShopMenuPagingManager());
    }

    private MenuItemListHelper getMenuItemListHelper() {
        return new MenuItemListHelper(new NavigationSectionHandler(), getPersuasionHandler());
    }

    private MenuPresenter getMenuPresenter() {
        // getMenuDataManager is called twice, so the two arguments are separate MenuDataManager
        // objects, each with its own paging manager. The argument order must match the
        // MenuPresenter constructor exactly, because several parameters are provider gets whose
        // types alone do not show their position.
        return new MenuPresenter(providesSessionProvider.get(), providesUserSessionManagerProvider.get(), getMenuItemListHelper(), getShopDetailContextWrapper(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), UiModule_ProvideMenuStateFactory.proxyProvideMenuState(uiModule), getMenuDataManager(), getMenuDataManager(), getProductDataManager(), provideNotificationToastManagerProvider.get(), providesCurrentStateProvider.get(), getAgeValidationState(), providesBannerPromoGTMHandlerProvider.get(), CommandModule_ProvidesLauncherTrackingHandlerFactory.proxyProvidesLauncherTrackingHandler(commandModule), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule), providesReportHandlerProvider.get());
    }

    private MyAccountPresenter getMyAccountPresenter() {
        // getConfigMigration returns an already injected instance, so the presenter never receives
        // an uninjected ConfigMigration.
        return new MyAccountPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getMyAccountTrackingHandler(), getConfigMigration(), providesCurrentStateProvider.get(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule), AppModule_GetChatFlowsFactory.proxyGetChatFlows(appModule));
    }

    private MyAccountTrackingHandler getMyAccountTrackingHandler() {
        return new MyAccountTrackingHandler(providesContextProvider.get());
    }

    private NewsfeedContextWrapper getNewsfeedContextWrapper() {
        return new NewsfeedContextWrapper(providesContextProvider.get());
    }

    private NewsfeedListAdapter getNewsfeedListAdapter() {
        return new NewsfeedListAdapter(getNewsfeedViewHolderCreator(), new NewsfeedViewHolderBinder());
    }

    private NewsfeedPresenter getNewsfeedPresenter() {
        return new NewsfeedPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getNewsfeedContextWrapper(), UiModule_ProvideNewsfeedConverterFactory.proxyProvideNewsfeedConverter(uiModule));
    }

    private NewsfeedViewHolderCreator getNewsfeedViewHolderCreator() {
        return new NewsfeedViewHolderCreator(getImageLoader(), new LayoutInflaterHelper());
    }

    private OfertonAdapter getOfertonAdapter() {
        return new OfertonAdapter(getOfertonViewHolderCreator(), new OfertonViewHolderBinder());
    }

    private OfertonGTMHandler getOfertonGTMHandler() {
        return new OfertonGTMHandler(providesContextProvider.get());
    }

    private OfertonViewHolderCreator getOfertonViewHolderCreator() {
        return new OfertonViewHolderCreator(new LayoutInflaterHelper(), getImageLoader());
    }

    private OnboardingAdapter getOnboardingAdapter() {
        // The adapter's constructor only takes the inflater helper. Its other members come from
        // injectOnboardingAdapter before it is returned.
        OnboardingAdapter instance = OnboardingAdapter_Factory.newOnboardingAdapter(new LayoutInflaterHelper());
        injectOnboardingAdapter(instance);
        return instance;
    }

    private OrderStatusConfirmationPresenter getOrderStatusConfirmationPresenter() {
        // getOfertonGTMHandler and the two wrappers are built new for each presenter. Tracking
        // state held in them is never shared between presenter instances.
        return new OrderStatusConfirmationPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getOrderStatusConfirmationWrapper(), getOrderStatusTrackingWrapper(), providesCurrentStateProvider.get(), getOfertonGTMHandler(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    private OrderStatusConfirmationWrapper getOrderStatusConfirmationWrapper() {
        return new OrderStatusConfirmationWrapper(providesSessionProvider.get(), providesCurrentStateProvider.get());
    }
}
