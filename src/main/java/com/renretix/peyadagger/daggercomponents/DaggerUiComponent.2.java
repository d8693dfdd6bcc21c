package com.renretix.peyadagger.daggercomponents;

import android.app.Application;
import android.content.Context;
import com.renretix.baseui.components.rendereradapter.FooterRenderer;
import com.renretix.baseui.components.rendereradapter.HeaderRenderer;
import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptConverter;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptWrapper;
import com.renretix.converters.search.AreasConverter;
import com.renretix.converters.search.CitiesConverter;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.handlers.gtmtracking.orderstatus.chat.ChatRiderGTMHandler;
import com.renretix.handlers.gtmtracking.referraltracking.ReferralTrackingWrapper;
import com.renretix.listadapters.RepeatOrderDetailAdapter;
import com.renretix.listadapters.filters.viewmodels.RefineViewModelConverter;
import com.renretix.listadapters.orderstatus.receipt.ReceiptItemsAdapter;
import com.renretix.listadapters.orderstatus.receipt.ReceiptTicketAdapter;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer_Factory;
import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.utils.StringUtils;
import com.renretix.paymentGateway.PaymentGatewayContextWrapper;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodListAdapter;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHBinder;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHCreator;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter_Factory;
import com.renretix.paymentmethods.presenter.PaymentMethodsTracking;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator_Factory;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldPresenter;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldStateConverter;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_GetWalletBalanceFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideAppPropertiesFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesTaskSchedulerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProviderOrderStatusTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProviderReferralTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesOrderStatusContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesOrderStatusHelperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPagingManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPaymentMethodsRepositoryFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesReceiptWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesRestaurantFiltersManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesSeachSuggestedContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideReceiptConverterFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvidesRefineViewModelConverterFactory;
import com.renretix.pizzapizzapromos.PPizzaPromoPresenter;
import com.renretix.prescription.PrescriptionDataManager;
import com.renretix.presenters.ProductDetailPresenter;
import com.renretix.presenters.orderstatus.OrderStatusHelper;
import com.renretix.presenters.orderstatus.detail.OrderStatusContextWrapper;
import com.renretix.presenters.orderstatus.receipt.OrderStatusReceiptPresenter;
import com.renretix.presenters.orderstatus.tracking.OrderStatusTrackingPresenter;
import com.renretix.presenters.referralprogram.ReferralContextWrapper;
import com.renretix.presenters.referralprogram.ReferralContextWrapper_Factory;
import com.renretix.presenters.referralprogram.ReferralProgramPresenter;
import com.renretix.presenters.repeatorderdetail.RepeatOrderCreateCartTask;
import com.renretix.presenters.repeatorderdetail.RepeatOrderCreateViewTask;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter;
import com.renretix.presenters.search.selectarea.SelectAreaPresenter;
import com.renretix.presenters.search.selectcity.SelectCityPresenter;
import com.renretix.presenters.search.selectcountry.SelectCountryPresenter;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.reviewtracking.ReviewContextWrapper;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender_Factory;
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionRender;
import com.renretix.shopdetail.cells.populardishes.PopularDishesRender;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionRender;
import com.renretix.shopdetail.cells.sectionslist.SectionListRender;
import com.renretix.shopdetail.persuasion.PersuasionHandler;
import com.renretix.shopdetail.presenter.ProductDataManager;
import com.renretix.shopdetail.reviews.ReviewsPresenter;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.dialogs.QualtricsDialogManager;
import com.renretix.shoplist.search.suggestedSearch.SearchConverter;
import com.renretix.shoplist.search.suggestedSearch.SearchSuggestedContextWrapper;
import com.renretix.shoplist.ui.presenter.SearchExpandedPresenter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;
import com.renretix.userorders.oldversion.adapter.OrdersBinder;
import com.renretix.userorders.oldversion.adapter.OrdersConverter;
import com.renretix.userorders.oldversion.adapter.OrdersCreator;
import com.renretix.userorders.oldversion.adapter.OrdersExtrasConverter;

import javax.inject.Provider;

/**
 * Builds UI objects from the three modules and the providers below. No getter here keeps its
 * result, so every call re-runs its whole chain. Objects made with new are distinct on each call;
 * whether provider-supplied values are shared depends on those providers.
 */
public final class DaggerUiComponent implements UiComponent {
    /**
     * Read with get() inside each getter and never stored, so whether two objects see the same
     * Context is up to this provider.
     */
    private Provider<Context> providesContextProvider;

    private Provider<Session> providesSessionProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider<OrderStatusGTMHandler> providesOrderStatusGTMHandlerProvider;

    private Provider<BannerPromoGTMHandler> providesBannerPromoGTMHandlerProvider;

    private Provider<CurrentState> providesCurrentStateProvider;

    private Provider<InitialDataManager> provideInitialDataManagerProvider;

    private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

    /**
     * Passed to every CommandModule proxy call below. Because the field is final, all objects from
     * this component use the same module instance.
     */
    private final CommandModule commandModule;

    /**
     * Supplies the task scheduler, fonts, Fwf executor, app properties and wallet balance through
     * proxy calls made fresh in each getter.
     */
    private final AppModule appModule;

    private final UiModule uiModule;

    private SearchSuggestedContextWrapper getSearchSuggestedContextWrapper() {
        return CommandModule_ProvidesSeachSuggestedContextWrapperFactory.proxyProvidesSeachSuggestedContextWrapper(commandModule, providesContextProvider.get());
    }

    private SearchConverter getSearchConverter() {
        // The converter depends on the Context provider only through the suggested-search wrapper.
        // A new converter is made on every call.
        return new SearchConverter(getSearchSuggestedContextWrapper());
    }

    private OrderStatusHelper getOrderStatusHelper() {
        return CommandModule_ProvidesOrderStatusHelperFactory.proxyProvidesOrderStatusHelper(commandModule, providesApplicationProvider.get());
    }

    private OrderStatusContextWrapper getOrderStatusContextWrapper() {
        // Java evaluates these arguments left to right, so the provider get() calls and helper
        // builds happen in parameter order. This helper comes from its own getOrderStatusHelper()
        // call, separate from the call the receipt wrapper makes.
        return CommandModule_ProvidesOrderStatusContextWrapperFactory.proxyProvidesOrderStatusContextWrapper(commandModule, providesApplicationProvider.get(), providesSessionProvider.get(), getOrderStatusHelper(), getShopUtils(), providesCurrentStateProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
    }

    private SelectCountryPresenter getSelectCountryPresenter() {
        return new SelectCountryPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    private SelectAreaPresenter getSelectAreaPresenter() {
        // Each presenter gets a new AreasConverter. The city presenter below follows the same
        // pattern with CitiesConverter.
        return new SelectAreaPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new AreasConverter());
    }

    private SelectCityPresenter getSelectCityPresenter() {
        return new SelectCityPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new CitiesConverter());
    }

    private OrderStatusReceiptConverter getOrderStatusReceiptConverter() {
        // Building the converter also builds the receipt wrapper, which calls
        // getOrderStatusHelper() again. Each converter therefore starts a fresh chain from the
        // session and application providers.
        return UiModule_ProvideReceiptConverterFactory.proxyProvideReceiptConverter(uiModule, getOrderStatusReceiptWrapper());
    }

    private OrderStatusTrackingWrapper getOrderStatusTrackingWrapper() {
        // A ChatRiderGTMHandler is created with new on every call. The order-status and
        // banner-promo handlers come from providers, so only the chat handler is certain to differ
        // between two tracking wrappers.
        return CommandModule_ProviderOrderStatusTrackingWrapperFactory.proxyProviderOrderStatusTrackingWrapper(commandModule, new ChatRiderGTMHandler(), providesOrderStatusGTMHandlerProvider.get(), providesBannerPromoGTMHandlerProvider.get());
    }

    private OrderStatusReceiptPresenter getOrderStatusReceiptPresenter() {
        // The converter and tracking wrapper are assembled per call. The task scheduler and Fwf
        // executor come from AppModule proxy calls made each time.
        return new OrderStatusReceiptPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getOrderStatusReceiptConverter(), getOrderStatusTrackingWrapper(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    private RefineViewModelConverter getRefineViewModelConverter() {
        return UiModule_ProvidesRefineViewModelConverterFactory.proxyProvidesRefineViewModelConverter(uiModule, providesContextProvider.get());
    }

    private SearchExpandedPresenter getSearchExpandedPresenter() {
        // Arguments must follow the constructor's parameter order exactly. A new
        // RestaurantsForFilterQueryParameters is made for each presenter, so one presenter's
        // filter parameters are never the object another one holds. getSearchConverter() adds a
        // wrapper tied to the Context provider.
        return new SearchExpandedPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesCurrentStateProvider.get(), new RestaurantsForFilterQueryParameters(), CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule), getShopListContextWrapper(), getShopListConverter(), CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule), getShopListTrackingWrapper(), provideInitialDataManagerProvider.get(), getSearchConverter(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    private PreOrderDialogManager getPreOrderDialogManager() {
        return new PreOrderDialogManager(providesContextProvider.get(), providesVerticalTextManagerProvider.get());
    }

    private QualtricsDialogManager getQualtricsDialogManager() {
        return new QualtricsDialogManager(providesContextProvider.get());
    }

    private PrescriptionDataManager getPrescriptionDataManager() {
        return new PrescriptionDataManager(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    private ProductDataManager getProductDataManager() {
        return new ProductDataManager(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    private ProductDetailPresenter getProductDetailPresenter() {
        // Besides the session and context, the presenter takes a per-call PrescriptionDataManager
        // and cart tracking wrapper, so prescription state is not shared across presenters built
        // here.
        return new ProductDetailPresenter(providesContextProvider.get(), providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopDetailContextWrapper(), providesVerticalTextManagerProvider.get(), getCartTrackingWrapper(), getPrescriptionDataManager(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    private ReferralContextWrapper getReferralContextWrapper() {
        ReferralContextWrapper wrapper = ReferralContextWrapper_Factory.newReferralContextWrapper(providesContextProvider.get(), providesSessionProvider.get());
        // The wrapper is built from context and session first, then its injectable members are
        // filled in. Returning before this call would hand out a partly set-up wrapper.
        injectReferralContextWrapper(wrapper);
        return wrapper;
    }

    private ReferralTrackingWrapper getReferralTrackingWrapper() {
        return CommandModule_ProviderReferralTrackingWrapperFactory.proxyProviderReferralTrackingWrapper(commandModule, providesApplicationProvider.get());
    }

    private ReferralProgramPresenter getReferralProgramPresenter() {
        return new ReferralProgramPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getReferralContextWrapper(), getReferralTrackingWrapper(), AppModule_ProvideAppPropertiesFactory.proxyProvideAppProperties(appModule));
    }

    private OrdersConverter getOrdersConverter() {
        return new OrdersConverter(new OrdersExtrasConverter());
    }

    private OrdersCreator getOrdersCreator() {
        // Each creator gets its own LayoutInflaterHelper. The image loader, shop utils and fonts
        // come from the shared getters and the AppModule proxy.
        return new OrdersCreator(new LayoutInflaterHelper(), getImageLoader(), getShopUtils(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private OrdersAdapter getOrdersAdapter() {
        // The creator is rebuilt for every adapter, while the binder is a new no-argument instance
        // each time.
        return new OrdersAdapter(getOrdersCreator(), new OrdersBinder());
    }

    private PaymentMethodListAdapter getPaymentMethodListAdapter() {
        return new PaymentMethodListAdapter(getPaymentMethodVHCreator(), new PaymentMethodVHBinder());
    }

    private PaymentGatewayContextWrapper getPaymentGatewayContextWrapper() {
        return new PaymentGatewayContextWrapper(providesContextProvider.get());
    }

    private PaymentMethodVHCreator getPaymentMethodVHCreator() {
        // This creator also receives the vertical text manager, unlike the orders creator, which
        // receives shop utils and fonts instead.
        return new PaymentMethodVHCreator(new LayoutInflaterHelper(), getImageLoader(), providesVerticalTextManagerProvider.get());
    }

    private PaymentMethodRequiredFieldStateConverter getPaymentMethodRequiredFieldStateConverter() {
        return new PaymentMethodRequiredFieldStateConverter(providesContextProvider.get());
    }

    private PaymentMethodRequiredFieldPresenter getPaymentMethodRequiredFieldPresenter() {
        return new PaymentMethodRequiredFieldPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getPaymentMethodRequiredFieldStateConverter());
    }

    private PaymentMethodsVMCreator getPaymentMethodsVMCreator() {
        PaymentMethodsVMCreator creator = PaymentMethodsVMCreator_Factory.newPaymentMethodsVMCreator(providesSessionProvider.get());
        // Member injection has to follow construction. The presenter getter relies on receiving a
        // creator that is already complete.
        injectPaymentMethodsVMCreator(creator);
        return creator;
    }

    private PaymentMethodsTracking getPaymentMethodsTracking() {
        return new PaymentMethodsTracking(providesSessionProvider.get());
    }

    private PaymentMethodsPresenter getPaymentMethodsPresenter() {
        // getPaymentMethodsVMCreator() runs inside this argument list, so the creator is fully
        // built and member-injected before the presenter exists. The presenter itself receives its
        // injected members only on the next line.
        PaymentMethodsPresenter presenter = PaymentMethodsPresenter_Factory.newPaymentMethodsPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getPaymentMethodsVMCreator(), getPaymentMethodsTracking(), new StringUtils(), providesCurrentStateProvider.get(), AppModule_GetWalletBalanceFactory.proxyGetWalletBalance(appModule));
        // Must run before the return, or callers get a presenter whose injected members are still
        // unset.
        injectPaymentMethodsPresenter(presenter);
        return presenter;
    }

    private ReceiptItemsAdapter getReceiptItemsAdapter() {
        return new ReceiptItemsAdapter(new LayoutInflaterHelper(), providesSessionProvider.get());
    }

    private ReceiptTicketAdapter getReceiptTicketAdapter() {
        return new ReceiptTicketAdapter(new LayoutInflaterHelper(), providesSessionProvider.get(), providesCurrentStateProvider.get());
    }

    private SectionHeaderListRender getSectionHeaderListRender() {
        SectionHeaderListRender render = SectionHeaderListRender_Factory.newSectionHeaderListRender();
        // The factory creates the render with no arguments, so every dependency it has arrives
        // through this injection call.
        injectSectionHeaderListRender(render);
        return render;
    }

    private OrderStatusReceiptWrapper getOrderStatusReceiptWrapper() {
        // Calls getOrderStatusHelper() itself, so the receipt chain gets its helper through a
        // separate call from the one used by the order status context wrapper.
        return CommandModule_ProvidesReceiptWrapperFactory.proxyProvidesReceiptWrapper(commandModule, providesSessionProvider.get(), providesApplicationProvider.get(), getOrderStatusHelper());
    }

    private RendererAdapter getRendererAdapter() {
        // Footer and header renderers are created per adapter, so no renderer instance is shared
        // between adapters built here.
        return new RendererAdapter(new FooterRenderer(), new HeaderRenderer());
    }

    private PopularDishesRender getPopularDishesRender() {
        return new PopularDishesRender(providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule), displayMetrics());
    }

    private SectionListRender getSectionListRender() {
        return new SectionListRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private PopularDishesSectionRender getPopularDishesSectionRender() {
        return new PopularDishesSectionRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private PersuasionSectionRender getPersuasionSectionRender() {
        return new PersuasionSectionRender(providesSessionProvider.get());
    }

    private PersuasionHandler getPersuasionHandler() {
        return new PersuasionHandler(getShopDetailContextWrapper(), providesSessionProvider.get());
    }

    private ReviewContextWrapper getReviewContextWrapper() {
        return new ReviewContextWrapper(providesContextProvider.get());
    }

    private ReviewsPresenter getReviewsPresenter() {
        return new ReviewsPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getReviewContextWrapper());
    }

    private RepeatOrderTrackingWrapper getRepeatOrderTrackingWrapper() {
        return new RepeatOrderTrackingWrapper(providesContextProvider.get());
    }

    private RepeatOrderDetailPresenter getRepeatOrderDetailPresenter() {
        // Both repeat-order tasks are new per presenter. Tracking goes through
        // getTrackingRepeatOrderWrapper(), not the getRepeatOrderTrackingWrapper() getter defined
        // above.
        return new RepeatOrderDetailPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new RepeatOrderCreateViewTask(), new RepeatOrderCreateCartTask(), getTrackingRepeatOrderWrapper());
    }

    private RepeatOrderDetailAdapter getRepeatOrderDetailAdapter() {
        return new RepeatOrderDetailAdapter(AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    private PendingBenefitsRenderer getPendingBenefitsRenderer() {
        PendingBenefitsRenderer renderer = PendingBenefitsRenderer_Factory.newPendingBenefitsRenderer();
        // Same pattern as the section header render: no-argument construction, then member
        // injection before the renderer is returned.
        injectPendingBenefitsRenderer(renderer);
        return renderer;
    }

    private OrderStatusTrackingPresenter getOrderStatusTrackingPresenter() {
        // Both wrappers are rebuilt per presenter, so two presenters built here never share a chat
        // handler.
        return new OrderStatusTrackingPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getOrderStatusContextWrapper(), getOrderStatusTrackingWrapper());
    }

    private PPizzaPromoPresenter getPPizzaPromoPresenter() {
        return new PPizzaPromoPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }
}
