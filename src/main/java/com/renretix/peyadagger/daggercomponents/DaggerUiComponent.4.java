package com.renretix.peyadagger.daggercomponents;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.renretix.activities.BaseActivity;
import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.activities.CartActivity;
import com.renretix.activities.CartActivity_MembersInjector;
import com.renretix.activities.CreditCardChooserActivity;
import com.renretix.activities.CreditCardChooserActivity_MembersInjector;
import com.renretix.activities.billing.BillingActivity;
import com.renretix.activities.billing.BillingActivity_MembersInjector;
import com.renretix.activities.billing.BillingFragment;
import com.renretix.activities.billing.BillingFragment_MembersInjector;
import com.renretix.activities.chat.ChatFragment;
import com.renretix.activities.chat.ChatFragment_MembersInjector;
import com.renretix.activities.customviews.customviewpricewithdiscount.CustomViewPriceWithDiscount;
import com.renretix.activities.customviews.customviewpricewithdiscount.CustomViewPriceWithDiscount_MembersInjector;
import com.renretix.activities.customviews.promotions.CustomPromotionView;
import com.renretix.activities.customviews.promotions.CustomPromotionView_MembersInjector;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.activities.dialogs.BaseDialogFragment_MembersInjector;
import com.renretix.activities.dialogs.CartDeletingDialog;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.campaign.screens.detail.CampaignDetailActivity;
import com.renretix.campaign.screens.detail.CampaignDetailActivity_MembersInjector;
import com.renretix.checkout.cardform.CardFormActivity;
import com.renretix.checkout.cardform.CardFormActivity_MembersInjector;
import com.renretix.checkout.cardform.CardFormFragment;
import com.renretix.checkout.cardform.CardFormFragment_MembersInjector;
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel;
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel_MembersInjector;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel_MembersInjector;
import com.renretix.configuration.ConfigMigration;
import com.renretix.configuration.ConfigMigration_MembersInjector;
import com.renretix.customercomms.channels.ChannelTrackingWrapper;
import com.renretix.customercomms.channels.ChannelTrackingWrapper_MembersInjector;
import com.renretix.customercomms.channels.ChannelViewModel;
import com.renretix.customercomms.channels.ChannelViewModel_MembersInjector;
import com.renretix.customercomms.channels.ChannelsActivity;
import com.renretix.customercomms.channels.ChannelsActivity_MembersInjector;
import com.renretix.deeplinks.activities.DeepLinkBaseActivity;
import com.renretix.deeplinks.activities.DeepLinkBaseActivity_MembersInjector;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.loyalties.activities.AllianceDetailActivity;
import com.renretix.loyalties.activities.AllianceDetailActivity_MembersInjector;
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment;
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment_MembersInjector;
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment;
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment_MembersInjector;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler_MembersInjector;
import com.renretix.loyalties.tracking.handlers.SubscriptionTrackingHandler;
import com.renretix.loyalties.tracking.handlers.SubscriptionsListTrackingHandler;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel_MembersInjector;
import com.renretix.models.models.Session;
import com.renretix.models.models.deeplinks.DeepLink;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_GetVoucherFlowsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesNavigationUtilsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesShopListDispatcherFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesTaskSchedulerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesRestaurantFiltersManagerFactory;
import com.renretix.plus.view.fragments.BillingInfoFragment;
import com.renretix.plus.view.fragments.BillingInfoFragment_MembersInjector;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.shopdetail.header.BaseShopHeader;
import com.renretix.shopdetail.header.BaseShopHeader_MembersInjector;
import com.renretix.shopdetail.navigationsection.CustomViewNavigationSection;
import com.renretix.shopdetail.navigationsection.CustomViewNavigationSection_MembersInjector;
import com.renretix.shopdetail.navigationsection.NavigationSectionAdapter;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.component.CustomEmptyView;
import com.renretix.shoplist.component.CustomEmptyView_MembersInjector;
import com.renretix.shoplist.converter.ShopListDataEntity;
import com.renretix.shoplist.ui.activity.BaseLauncherActivity;
import com.renretix.shoplist.ui.activity.BaseLauncherActivity_MembersInjector;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.userorders.view.adapter.data.OrdersPagingManager;
import com.renretix.userorders.view.fragments.BaseOrdersFragment;
import com.renretix.userorders.view.fragments.BaseOrdersFragment_MembersInjector;
import com.renretix.userorders.viewmodels.BaseOrdersViewModel;
import com.renretix.userorders.viewmodels.BaseOrdersViewModel_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger component for UI types that are built outside it (activities, fragments, views, view
 * models). Each inject method fills the members of an object that already exists and hands back
 * that same object. Only the appModule and commandModule fields are final; the Provider fields are
 * read with get() on every injection.
 */
public final class DaggerUiComponent implements UiComponent {
    /**
     * Each Provider is asked for a value at injection time. The member then holds that value, not
     * the Provider, so it does not follow later changes in what the Provider returns.
     */
    private Provider<InitialDataManager> provideInitialDataManagerProvider;

    private Provider<CurrentState> providesCurrentStateProvider;

    private Provider<ReportHandlerInterface> providesReportHandlerProvider;

    private Provider<Session> providesSessionProvider;

    private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

    private final AppModule appModule;

    private final CommandModule commandModule;

    /**
     * Both tracking handlers are created anew for every view model, so no two
     * AccountAlliancesViewModel instances share one. The flag executor comes from a fresh call
     * into appModule each time. Any reuse depends on that module method, not on this class.
     */
    @CanIgnoreReturnValue
    private AccountAlliancesViewModel injectAccountAlliancesViewModel(
            AccountAlliancesViewModel instance) {
        AccountAlliancesViewModel_MembersInjector
                .injectSubscriptionsListTrackingHandler(instance, new SubscriptionsListTrackingHandler());
        AccountAlliancesViewModel_MembersInjector
                .injectSubscriptionTrackingHandler(instance, new SubscriptionTrackingHandler());
        AccountAlliancesViewModel_MembersInjector
                .injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    @CanIgnoreReturnValue
    private AllianceDetailActivity injectAllianceDetailActivity(AllianceDetailActivity instance) {
        AllianceDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    @CanIgnoreReturnValue
    private AllianceDetailTrackingHandler injectAllianceDetailTrackingHandler(
            AllianceDetailTrackingHandler instance) {
        AllianceDetailTrackingHandler_MembersInjector.injectShopListTracker(instance, getShopListTracker());
        return instance;
    }

    /**
     * This method, injectCreditCardChooserActivity and any other BaseActivity subclass handled
     * here must set the same three members. A member added to BaseActivity has to be added in each
     * of them.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
        BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
        BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * Applies to the dialog base in com.renretix.activities.dialogs. The type of the same simple
     * name in baseui.deprecated.dialog has its own method, injectBaseDialogFragment2. That one
     * only receives the session, not the fonts helper.
     */
    @CanIgnoreReturnValue
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector
                .injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
        BaseDialogFragment_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    /**
     * The suffix 2 only keeps this apart from injectBaseDialogFragment. The parameter is the
     * deprecated baseui dialog, which takes just a session.
     */
    @CanIgnoreReturnValue
    private com.renretix.baseui.deprecated.dialog.BaseDialogFragment injectBaseDialogFragment2(
            com.renretix.baseui.deprecated.dialog.BaseDialogFragment instance) {
        com.renretix.baseui.deprecated.dialog.BaseDialogFragment_MembersInjector
                .injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    /**
     * The session, current state and provider-backed values are read once here. A launcher
     * activity keeps the objects it got at injection time.
     */
    @CanIgnoreReturnValue
    private BaseLauncherActivity injectBaseLauncherActivity(BaseLauncherActivity instance) {
        BaseLauncherActivity_MembersInjector.injectLauncherPresenter(instance, getLauncherPresenter());
        BaseLauncherActivity_MembersInjector.injectCurrentState(instance, this.providesCurrentStateProvider.get());
        BaseLauncherActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        BaseLauncherActivity_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
        BaseLauncherActivity_MembersInjector.injectBannerVerticalRenderer(instance, getBannerVerticalRenderer());
        return instance;
    }

    @CanIgnoreReturnValue
    private BaseOrdersFragment injectBaseOrdersFragment(BaseOrdersFragment instance) {
        BaseOrdersFragment_MembersInjector
                .injectUserOrdersDialogManager(instance, getUserOrdersDialogManager());
        return instance;
    }

    /**
     * Every view model gets its own OrdersPagingManager. Paging state is therefore never shared
     * between two BaseOrdersViewModel instances.
     */
    @CanIgnoreReturnValue
    private BaseOrdersViewModel injectBaseOrdersViewModel(BaseOrdersViewModel instance) {
        BaseOrdersViewModel_MembersInjector
                .injectOrdersPagingManager(instance, new OrdersPagingManager());
        BaseOrdersViewModel_MembersInjector
                .injectUserOrdersTrackingWrapper(instance, getUserOrdersTrackingWrapper());
        BaseOrdersViewModel_MembersInjector
                .injectRepeatOrderTrackingWrapper(instance, getRepeatOrderTrackingWrapper());
        BaseOrdersViewModel_MembersInjector.injectShopUtils(instance, getShopUtils());
        return instance;
    }

    /**
     * A new LayoutInflaterHelper is made for each header, with nothing passed to its constructor.
     */
    @CanIgnoreReturnValue
    private BaseShopHeader injectBaseShopHeader(BaseShopHeader instance) {
        BaseShopHeader_MembersInjector.injectLayoutInflaterHelper(instance, new LayoutInflaterHelper());
        return instance;
    }

    @CanIgnoreReturnValue
    private BenefitsAllianceDetailFragment injectBenefitsAllianceDetailFragment(
            BenefitsAllianceDetailFragment instance) {
        BenefitsAllianceDetailFragment_MembersInjector
                .injectPreOrderDialogManager(instance, getPreOrderDialogManager());
        return instance;
    }

    @CanIgnoreReturnValue
    private BillingActivity injectBillingActivity(BillingActivity instance) {
        BillingActivity_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private BillingFragment injectBillingFragment(BillingFragment instance) {
        BillingFragment_MembersInjector.injectBillingPresenter(instance, getBillingPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private BillingInfoFragment injectBillingInfoFragment(BillingInfoFragment instance) {
        BillingInfoFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    @CanIgnoreReturnValue
    private CampaignDetailActivity injectCampaignDetailActivity(CampaignDetailActivity instance) {
        CampaignDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    @CanIgnoreReturnValue
    private CardContainerViewModel injectCardContainerViewModel(CardContainerViewModel instance) {
        CardContainerViewModel_MembersInjector
                .injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    @CanIgnoreReturnValue
    private CardFormActivity injectCardFormActivity(CardFormActivity instance) {
        CardFormActivity_MembersInjector.injectTracking(instance, getPaymentMethodsTracking());
        return instance;
    }

    @CanIgnoreReturnValue
    private CardFormFragment injectCardFormFragment(CardFormFragment instance) {
        CardFormFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * The vertical text manager comes from its Provider on each call. The shop utils and flag
     * executor come from the same sources used by the other view models here.
     */
    @CanIgnoreReturnValue
    private CardFormViewModel injectCardFormViewModel(CardFormViewModel instance) {
        CardFormViewModel_MembersInjector
                .injectVerticalTextManager(instance, this.providesVerticalTextManagerProvider.get());
        CardFormViewModel_MembersInjector.injectShopUtils(instance, getShopUtils());
        CardFormViewModel_MembersInjector
                .injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    /**
     * Module-backed members (task scheduler, voucher flows, flag executor) are fetched by calling
     * appModule directly on each injection. Session, current state and report handler are taken
     * from their Providers. Every member is set before the instance is returned.
     */
    @CanIgnoreReturnValue
    private CartActivity injectCartActivity(CartActivity instance) {
        CartActivity_MembersInjector.injectTaskScheduler(instance, AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
        CartActivity_MembersInjector.injectCartContextWrapper(instance, getCartContextWrapper());
        CartActivity_MembersInjector.injectPresenter(instance, getCartPresenter());
        CartActivity_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        CartActivity_MembersInjector.injectCartProductListAdapter(instance, getCartProductListAdapter());
        CartActivity_MembersInjector.injectAgeValidationInstanceMaker(instance, getAgeValidationInstanceMaker());
        CartActivity_MembersInjector.injectVoucherFlows(instance, AppModule_GetVoucherFlowsFactory.proxyGetVoucherFlows(appModule));
        CartActivity_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        CartActivity_MembersInjector.injectCurrentState(instance, this.providesCurrentStateProvider.get());
        CartActivity_MembersInjector
                .injectReportHandlerInterface(instance, this.providesReportHandlerProvider.get());
        return instance;
    }

    /**
     * CartDeletingDialog is filled through BaseDialogFragment's member injectors, with fonts and
     * session only. If injectBaseDialogFragment gains a member, this method needs the same one.
     */
    @CanIgnoreReturnValue
    private CartDeletingDialog injectCartDeletingDialog(CartDeletingDialog instance) {
        BaseDialogFragment_MembersInjector
                .injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
        BaseDialogFragment_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ChannelTrackingWrapper injectChannelTrackingWrapper(ChannelTrackingWrapper instance) {
        ChannelTrackingWrapper_MembersInjector
                .injectShopListDispatcher(instance, AppModule_ProvidesShopListDispatcherFactory.proxyProvidesShopListDispatcher(appModule));
        return instance;
    }

    /**
     * PagingManager and ShopListDataEntity are created new for each view model, so paging state
     * and the converter data model belong to that instance only. The initial data manager comes
     * from its Provider. Whether it is shared depends on how that Provider is bound. The filters
     * manager is the only member taken from commandModule.
     */
    @CanIgnoreReturnValue
    private ChannelViewModel injectChannelViewModel(ChannelViewModel instance) {
        ChannelViewModel_MembersInjector.injectPagingManager(instance, new PagingManager());
        ChannelViewModel_MembersInjector
                .injectInitialDataManager(instance, this.provideInitialDataManagerProvider.get());
        ChannelViewModel_MembersInjector
                .injectShopListConverter(instance, getShopListConverter());
        ChannelViewModel_MembersInjector
                .injectShopListConverterDataModel(instance, new ShopListDataEntity());
        ChannelViewModel_MembersInjector
                .injectChannelTrackingWrapper(instance, getChannelTrackingWrapper());
        ChannelViewModel_MembersInjector
                .injectShopListTrackingWrapper(instance, getShopListTrackingWrapper());
        ChannelViewModel_MembersInjector.injectShopListContextWrapperImpl(instance, getShopListContextWrapper());
        ChannelViewModel_MembersInjector.injectShopFiltersManager(instance, CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule));
        ChannelViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    /**
     * A fresh ShopRenderer is made per activity. The channel renderer is filled from
     * getRendererAdapter(), the same getter that feeds BaseLauncherActivity's renderer adapter.
     */
    @CanIgnoreReturnValue
    private ChannelsActivity injectChannelsActivity(ChannelsActivity instance) {
        ChannelsActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        ChannelsActivity_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
        ChannelsActivity_MembersInjector.injectShopsHeaderRenderer(instance, getShopsHeaderRenderer());
        ChannelsActivity_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
        ChannelsActivity_MembersInjector.injectChannelRenderer(instance, getRendererAdapter());
        ChannelsActivity_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        ChannelsActivity_MembersInjector.injectShopListExtrasConverter(instance, getShopListExtrasConverter());
        return instance;
    }

    @CanIgnoreReturnValue
    private ChatFragment injectChatFragment(ChatFragment instance) {
        ChatFragment_MembersInjector.injectPresenter(instance, getChatPresenter());
        ChatFragment_MembersInjector.injectReportHandlerInterface(instance, this.providesReportHandlerProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ConfigMigration injectConfigMigration(ConfigMigration instance) {
        ConfigMigration_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    /**
     * This method repeats the three BaseActivity members from injectBaseActivity before setting
     * its own vertical text manager. Both lists must stay the same.
     */
    @CanIgnoreReturnValue
    private CreditCardChooserActivity injectCreditCardChooserActivity(CreditCardChooserActivity instance) {
        BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
        BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
        BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        CreditCardChooserActivity_MembersInjector
                .injectVerticalTextManager(instance, this.providesVerticalTextManagerProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomEmptyView injectCustomEmptyView(CustomEmptyView instance) {
        CustomEmptyView_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomPromotionView injectCustomPromotionView(CustomPromotionView instance) {
        CustomPromotionView_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * Each navigation section view gets its own NavigationSectionAdapter, created with no
     * arguments.
     */
    @CanIgnoreReturnValue
    private CustomViewNavigationSection injectCustomViewNavigationSection(
            CustomViewNavigationSection instance) {
        CustomViewNavigationSection_MembersInjector
                .injectNavigationSectionAdapter(instance, new NavigationSectionAdapter());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomViewPriceWithDiscount injectCustomViewPriceWithDiscount(
            CustomViewPriceWithDiscount instance) {
        CustomViewPriceWithDiscount_MembersInjector
                .injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
        return instance;
    }

    /**
     * Each activity starts with a new, default-constructed DeepLink. Any link data has to be put
     * into it after injection.
     */
    @CanIgnoreReturnValue
    private DeepLinkBaseActivity injectDeepLinkBaseActivity(DeepLinkBaseActivity instance) {
        DeepLinkBaseActivity_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        DeepLinkBaseActivity_MembersInjector
                .injectNavigationUtils(instance, AppModule_ProvidesNavigationUtilsFactory.proxyProvidesNavigationUtils(appModule));
        DeepLinkBaseActivity_MembersInjector.injectDeeplink(instance, new DeepLink());
        return instance;
    }

    @CanIgnoreReturnValue
    private DiscountsAllianceDetailFragment injectDiscountsAllianceDetailFragment(
            DiscountsAllianceDetailFragment instance) {
        DiscountsAllianceDetailFragment_MembersInjector
                .injectPreOrderDialogManager(instance, getPreOrderDialogManager());
        return instance;
    }
}
