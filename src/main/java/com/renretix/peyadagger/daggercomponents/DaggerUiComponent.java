/*
 * Sets the injectable members of the UI layer's activities, fragments, views and view models,
 * using three modules and a set of cached providers. The Builder collects the modules: it requires
 * the app module and creates defaults for the other two. The private constructor stores the
 * modules, and initialize then wraps each shared binding in DoubleCheck so that it is made once
 * per component. Each public inject(X) hands its target to a private injectX, which passes objects
 * from the private get methods or the cached providers to member-injector helpers. Many inject
 * overloads have empty bodies and leave their targets untouched.
 */
package com.renretix.peyadagger.daggercomponents;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.renretix.access.AccessTrackingWrapper;
import com.renretix.access.splash.SplashActivity;
import com.renretix.access.splash.SplashViewModel;
import com.renretix.access.walkthrough.WalkthroughActivity;
import com.renretix.access.walkthrough.WalkthroughPageFragment;
import com.renretix.access.walkthrough.WalkthroughViewModel;
import com.renretix.activities.BaseActivity;
import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.activities.CartActivity;
import com.renretix.activities.CartActivity_MembersInjector;
import com.renretix.activities.CreditCardChooserActivity;
import com.renretix.activities.CreditCardChooserActivity_MembersInjector;
import com.renretix.activities.FragmentInformation;
import com.renretix.activities.FragmentInformation_MembersInjector;
import com.renretix.activities.FragmentStampsResultList;
import com.renretix.activities.FragmentStampsResultList_MembersInjector;
import com.renretix.activities.ProductDetailActivity;
import com.renretix.activities.ProductDetailActivity_MembersInjector;
import com.renretix.activities.UserNotificationsActivity;
import com.renretix.activities.UserNotificationsActivity_MembersInjector;
import com.renretix.activities.UserSettingsActivity;
import com.renretix.activities.UserSettingsActivity_MembersInjector;
import com.renretix.activities.billing.BillingActivity;
import com.renretix.activities.billing.BillingActivity_MembersInjector;
import com.renretix.activities.billing.BillingFragment;
import com.renretix.activities.billing.BillingFragment_MembersInjector;
import com.renretix.activities.chat.ChatActivity;
import com.renretix.activities.chat.ChatFragment;
import com.renretix.activities.chat.ChatFragment_MembersInjector;
import com.renretix.activities.checkout.CheckOutActivity;
import com.renretix.activities.checkout.CheckOutFragment;
import com.renretix.activities.customviews.PopularDishesPagerFragment;
import com.renretix.activities.customviews.PopularDishesPagerFragment_MembersInjector;
import com.renretix.activities.customviews.customviewpricewithdiscount.CustomViewPriceWithDiscount;
import com.renretix.activities.customviews.customviewpricewithdiscount.CustomViewPriceWithDiscount_MembersInjector;
import com.renretix.activities.customviews.promotions.CustomPromotionView;
import com.renretix.activities.customviews.promotions.CustomPromotionView_MembersInjector;
import com.renretix.activities.customviews.promotions.CustomVerticalBannerView;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.activities.dialogs.BaseDialogFragment_MembersInjector;
import com.renretix.activities.dialogs.CartDeletingDialog;
import com.renretix.activities.helpers.helpers.GenericLoadHelper;
import com.renretix.activities.newfeed.NewsFeedActivity;
import com.renretix.activities.newfeed.NewsFeedFragment;
import com.renretix.activities.newfeed.NewsFeedFragment_MembersInjector;
import com.renretix.activities.onboarding.OnboardingFragment;
import com.renretix.activities.onboarding.OnboardingFragment_MembersInjector;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment_MembersInjector;
import com.renretix.activities.orderstatus.confirmation.SoundManager;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptActivity;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptFragment;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptFragment_MembersInjector;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingActivity;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingFragment;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingFragment_MembersInjector;
import com.renretix.activities.payment.PaymentGatewayActivity;
import com.renretix.activities.referralprogram.ReferralProgramActivity;
import com.renretix.activities.referralprogram.ReferralProgramFragment;
import com.renretix.activities.referralprogram.ReferralProgramFragment_MembersInjector;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionActivity;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionFragment;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionFragment_MembersInjector;
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity;
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity_MembersInjector;
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment;
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment_MembersInjector;
import com.renretix.activities.restaurantchannel.FragmentItemChannels;
import com.renretix.activities.restaurantchannel.FragmentItemChannels_MembersInjector;
import com.renretix.activities.restaurantchannel.RestaurantChannelActivity;
import com.renretix.activities.restaurantchannel.RestaurantChannelActivity_MembersInjector;
import com.renretix.activities.search.SearchActivity;
import com.renretix.activities.search.SelectAreaFragment;
import com.renretix.activities.search.SelectAreaFragment_MembersInjector;
import com.renretix.activities.search.SelectCityFragment;
import com.renretix.activities.search.SelectCityFragment_MembersInjector;
import com.renretix.activities.search.SelectCountryFragment;
import com.renretix.activities.search.SelectCountryFragment_MembersInjector;
import com.renretix.activities.terms.TermsAndConditionsActivity;
import com.renretix.activities.terms.TermsAndConditionsFragment;
import com.renretix.activities.terms.TermsAndConditionsFragment_MembersInjector;
import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.agevalidation.AgeValidationState;
import com.renretix.agevalidation.AgeValidationStateBinary;
import com.renretix.agevalidation.AgeValidationStateBirthday;
import com.renretix.auth.EmailAuthActivity;
import com.renretix.auth.EmailAuthActivity_MembersInjector;
import com.renretix.baseui.components.rendereradapter.FooterRenderer;
import com.renretix.baseui.components.rendereradapter.HeaderRenderer;
import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.baseui.viewmodel.CycleViewModel;
import com.renretix.campaign.screens.detail.CampaignDetailActivity;
import com.renretix.campaign.screens.detail.CampaignDetailActivity_MembersInjector;
import com.renretix.cart.CartCheckoutButtonClickManager;
import com.renretix.cart.CartStampsManager;
import com.renretix.cart.CartStampsManager_Factory;
import com.renretix.cart.CartTrackingWrapper;
import com.renretix.cart.UpSellingManager;
import com.renretix.cart.productlist.CartProductListAdapter;
import com.renretix.checkout.cardform.CardFormActivity;
import com.renretix.checkout.cardform.CardFormActivity_MembersInjector;
import com.renretix.checkout.cardform.CardFormFragment;
import com.renretix.checkout.cardform.CardFormFragment_MembersInjector;
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel;
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel_MembersInjector;
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormValidationViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel_MembersInjector;
import com.renretix.checkout.cardform.viewmodel.SupportedOptionsViewModel;
import com.renretix.configuration.ConfigMigration;
import com.renretix.configuration.ConfigMigration_Factory;
import com.renretix.configuration.ConfigMigration_MembersInjector;
import com.renretix.converters.favorites.FavoritesConverter;
import com.renretix.converters.favorites.FavoritesExtrasConverter;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptConverter;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptWrapper;
import com.renretix.converters.search.AreasConverter;
import com.renretix.converters.search.CitiesConverter;
import com.renretix.customercomms.channels.ChannelTrackingWrapper;
import com.renretix.customercomms.channels.ChannelTrackingWrapper_Factory;
import com.renretix.customercomms.channels.ChannelTrackingWrapper_MembersInjector;
import com.renretix.customercomms.channels.ChannelViewModel;
import com.renretix.customercomms.channels.ChannelViewModel_MembersInjector;
import com.renretix.customercomms.channels.ChannelsActivity;
import com.renretix.customercomms.channels.ChannelsActivity_MembersInjector;
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew;
import com.renretix.customercomms.newsfeed.NewsFeedViewModel;
import com.renretix.deeplinks.activities.DeepLinkBaseActivity;
import com.renretix.deeplinks.activities.DeepLinkBaseActivity_MembersInjector;
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity;
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity_MembersInjector;
import com.renretix.detail.views.cell.secondlayer.SecondLayerRender;
import com.renretix.favorites.AddFavoriteViewModel;
import com.renretix.favorites.FavoritesActivity;
import com.renretix.favorites.FavoritesAdapter;
import com.renretix.favorites.FavoritesContextWrapper;
import com.renretix.favorites.FavoritesViewModel;
import com.renretix.favorites.FavoritesViewModel_MembersInjector;
import com.renretix.favorites.viewholders.FavoritesViewHolderBinder;
import com.renretix.favorites.viewholders.FavoritesViewHolderCreator;
import com.renretix.gtmtracking.favorites.FavoritesDispatcher;
import com.renretix.gtmtracking.favorites.FavoritesTracker;
import com.renretix.gtmtracking.favorites.GTMFavoritesService;
import com.renretix.gtmtracking.favorites.GTMFavoritesService_MembersInjector;
import com.renretix.gtmtracking.shoplist.GTMShopListService;
import com.renretix.gtmtracking.shoplist.GTMShopListService_MembersInjector;
import com.renretix.gtmtracking.shoplist.ShopListTracker;
import com.renretix.gtmtracking.shoplist.ShopListTrackerState;
import com.renretix.gtmtracking.shoplist.SwimlaneTrackingHelper;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.handlers.gtmtracking.GtmPusher;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.handlers.gtmtracking.orderstatus.chat.ChatRiderGTMHandler;
import com.renretix.handlers.gtmtracking.referraltracking.ReferralTrackingWrapper;
import com.renretix.listadapters.BannerVerticalRenderer;
import com.renretix.listadapters.RepeatOrderDetailAdapter;
import com.renretix.listadapters.filters.viewmodels.PaymentViewModelConverter;
import com.renretix.listadapters.filters.viewmodels.RefineViewModelConverter;
import com.renretix.listadapters.filters.viewmodels.SortingOptionConverter;
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.ProviderOrderInProgressViewHolder;
import com.renretix.listadapters.newsfeed.NewsFeedItemWrapperAdapter;
import com.renretix.listadapters.newsfeed.NewsfeedListAdapter;
import com.renretix.listadapters.newsfeed.NewsfeedViewHolderBinder;
import com.renretix.listadapters.newsfeed.NewsfeedViewHolderCreator;
import com.renretix.listadapters.orderstatus.receipt.ReceiptItemsAdapter;
import com.renretix.listadapters.orderstatus.receipt.ReceiptTicketAdapter;
import com.renretix.listadapters.referralprogram.ShareSocialAdapter;
import com.renretix.listadapters.referralprogram.TermsAndConditionAdapter;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.loyalties.AllianceHeaderRenderer;
import com.renretix.loyalties.activities.AllianceDetailActivity;
import com.renretix.loyalties.activities.AllianceDetailActivity_MembersInjector;
import com.renretix.loyalties.activities.MyAccountActivity;
import com.renretix.loyalties.activities.SubscriptionDocumentActivity;
import com.renretix.loyalties.activities.SubscriptionsActivity;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer_Factory;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer_MembersInjector;
import com.renretix.loyalties.fragments.AccountAlliancesFragment;
import com.renretix.loyalties.fragments.AccountAlliancesJoinedFragment;
import com.renretix.loyalties.fragments.AccountAlliancesSignUpFragment;
import com.renretix.loyalties.fragments.AccountSubscribedFragment;
import com.renretix.loyalties.fragments.AccountValidationFragment;
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment;
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment_MembersInjector;
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment;
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment_MembersInjector;
import com.renretix.loyalties.fragments.MyAccountFragment;
import com.renretix.loyalties.fragments.MyAccountFragment_MembersInjector;
import com.renretix.loyalties.presenters.MyAccountPresenter;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler_Factory;
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler_MembersInjector;
import com.renretix.loyalties.tracking.handlers.MyAccountTrackingHandler;
import com.renretix.loyalties.tracking.handlers.SubscriptionTrackingHandler;
import com.renretix.loyalties.tracking.handlers.SubscriptionsListTrackingHandler;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel_MembersInjector;
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel_MembersInjector;
import com.renretix.managers.NotificationToastManger;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.models.models.deeplinks.DeepLink;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.utils.StringUtils;
import com.renretix.ncr.joker.JokerBroadcastReceiver;
import com.renretix.ncr.joker.activities.JokerExitActivity;
import com.renretix.ncr.joker.activities.JokerHomeActivity;
import com.renretix.ncr.joker.fragment.JokerExitFragment;
import com.renretix.ncr.joker.fragment.JokerHomeFragment;
import com.renretix.ncr.joker.tracking.JokerGTMHandler;
import com.renretix.ncr.joker.viewmodel.JokerViewModel;
import com.renretix.ncr.joker.viewmodel.JokerViewModel_MembersInjector;
import com.renretix.ncr.oferton.activities.OfertonActivity;
import com.renretix.ncr.oferton.activities.OfertonActivity_MembersInjector;
import com.renretix.ncr.oferton.adapter.OfertonAdapter;
import com.renretix.ncr.oferton.converter.OfertonConverter;
import com.renretix.ncr.oferton.tracking.OfertonGTMHandler;
import com.renretix.ncr.oferton.viewholders.OfertonViewHolderBinder;
import com.renretix.ncr.oferton.viewholders.OfertonViewHolderCreator;
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel;
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel_MembersInjector;
import com.renretix.paymentGateway.PaymentGatewayContextWrapper;
import com.renretix.paymentGateway.PaymentGatewayViewModel;
import com.renretix.paymentGateway.PaymentGatewayViewModel_MembersInjector;
import com.renretix.paymentmethods.PaymentMethodsActivity;
import com.renretix.paymentmethods.PaymentMethodsActivity_MembersInjector;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodListAdapter;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHBinder;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHCreator;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter_Factory;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter_MembersInjector;
import com.renretix.paymentmethods.presenter.PaymentMethodsTracking;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator_Factory;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator_MembersInjector;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity_MembersInjector;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldPresenter;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldStateConverter;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_GetBannersManagerFactory;
import com.renretix.peyadagger.daggermodules.AppModule_GetChatFlowsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_GetUserActivationFlowsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_GetVoucherFlowsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_GetWalletBalanceFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideAppPropertiesFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFeedbackButtonSectionRenderFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideServicePropertiesFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesApplicationFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesContextFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesFavoritesDispatcherFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesIsLegalInfoEnabledFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesNavigationUtilsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesRafConfigurationFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesReportHandlerFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesSessionFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesShopListDispatcherFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesTaskSchedulerFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesUserSessionManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProviderOrderStatusTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProviderReferralTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesBannerPromoGTMHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesCurrentStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesHomeViewContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesLauncherTrackingHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesOrderStatusContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesOrderStatusGTMHandlerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesOrderStatusHelperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPagingManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPaymentDataRepositoryFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPaymentMethodsRepositoryFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesReceiptWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesRestaurantFiltersManagerFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesSeachSuggestedContextWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesSearchStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesShopListTrackerStateFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesVerticalTextManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideAgeValidationStateBinaryFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideAgeValidationStateBirthdayFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideAgeValidationStateFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideDisplayMetricsFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideIndexingUtilsFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideInitialDataManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideMenuStateFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideNewsfeedConverterFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideNotificationToastManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideOrderStatusMapTrackingWrapperFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideReceiptConverterFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideRestaurantConverterFactory;
import com.renretix.peyadagger.daggermodules.UiModule_ProvidesRefineViewModelConverterFactory;
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza;
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza_MembersInjector;
import com.renretix.pizzapizzapromos.PPizzaPromoPresenter;
import com.renretix.plus.PlusGtmHandler;
import com.renretix.plus.view.activities.PlusStatusActivity;
import com.renretix.plus.view.activities.PlusSubscribeActivity;
import com.renretix.plus.view.fragments.BillingInfoFragment;
import com.renretix.plus.view.fragments.BillingInfoFragment_MembersInjector;
import com.renretix.plus.view.fragments.PlusCardListFragment;
import com.renretix.plus.view.fragments.PlusCardListFragment_MembersInjector;
import com.renretix.plus.view.fragments.PlusInfoFragment;
import com.renretix.plus.view.fragments.PlusOnboardingFragment;
import com.renretix.plus.view.fragments.PlusOnboardingRebrandFragment;
import com.renretix.plus.view.fragments.PlusOnboardingVariationFragment;
import com.renretix.plus.view.fragments.StatusCancelledFragment;
import com.renretix.plus.view.fragments.StatusCancelledRebrandFragment;
import com.renretix.plus.view.fragments.StatusSubscribedFragment;
import com.renretix.plus.view.fragments.StatusSubscribedRebrandFragment;
import com.renretix.plus.viewmodel.PlusStatusViewModel;
import com.renretix.plus.viewmodel.PlusStatusViewModel_MembersInjector;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel_MembersInjector;
import com.renretix.prescription.PrescriptionDataManager;
import com.renretix.presenters.CartPresenter;
import com.renretix.presenters.FilterState;
import com.renretix.presenters.FilterState_Factory;
import com.renretix.presenters.ProductDetailPresenter;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.presenters.billing.BillingPresenter;
import com.renretix.presenters.chat.ChatContextWrapper;
import com.renretix.presenters.chat.ChatPresenter;
import com.renretix.presenters.information.InformationContextWrapper;
import com.renretix.presenters.information.InformationPresenter;
import com.renretix.presenters.newfeed.NewsfeedContextWrapper;
import com.renretix.presenters.newfeed.NewsfeedPresenter;
import com.renretix.presenters.ontimeorfree.HomeNavigationPresenter;
import com.renretix.presenters.orderstatus.OrderStatusHelper;
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationPresenter;
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationWrapper;
import com.renretix.presenters.orderstatus.detail.OrderStatusContextWrapper;
import com.renretix.presenters.orderstatus.receipt.OrderStatusReceiptPresenter;
import com.renretix.presenters.orderstatus.tracking.OrderStatusTrackingPresenter;
import com.renretix.presenters.referralprogram.ReferralContextWrapper;
import com.renretix.presenters.referralprogram.ReferralContextWrapper_Factory;
import com.renretix.presenters.referralprogram.ReferralContextWrapper_MembersInjector;
import com.renretix.presenters.referralprogram.ReferralProgramPresenter;
import com.renretix.presenters.repeatorderdetail.RepeatOrderCreateCartTask;
import com.renretix.presenters.repeatorderdetail.RepeatOrderCreateViewTask;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter;
import com.renretix.presenters.repeatorderdetail.TrackingRepeatOrderWrapper;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.presenters.search.selectarea.SelectAreaPresenter;
import com.renretix.presenters.search.selectcity.SelectCityPresenter;
import com.renretix.presenters.search.selectcountry.SelectCountryPresenter;
import com.renretix.presenters.terms.TermsAndConditionsPresenter;
import com.renretix.presenters.usernotification.UserNotificationPresenter;
import com.renretix.raf.domain.entities.RafConfiguration;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.reviewtracking.ReviewContextWrapper;
import com.renretix.servicecore.internal.core.ServiceProperties;
import com.renretix.services.core.connection.ServiceLogInterceptor;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.shopdetail.MenuFragment;
import com.renretix.shopdetail.MenuFragment_MembersInjector;
import com.renretix.shopdetail.ShopDetailActivity;
import com.renretix.shopdetail.ShopDetailActivity_MembersInjector;
import com.renretix.shopdetail.ShopDetailContextWrapper;
import com.renretix.shopdetail.ShopDetailHelper;
import com.renretix.shopdetail.ShopDetailTrackingHelper;
import com.renretix.shopdetail.api.ShopMenuPagingManager;
import com.renretix.shopdetail.cells.agevalidation.AgeValidationRenderer;
import com.renretix.shopdetail.cells.lastproducts.LastProductRender;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionRender;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionView;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionView_MembersInjector;
import com.renretix.shopdetail.cells.lastproducts.LastProductView;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender_Factory;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender_MembersInjector;
import com.renretix.shopdetail.cells.list.SectionHeaderListView;
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionRender;
import com.renretix.shopdetail.cells.populardishes.PopularDishesRender;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionRender;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionView;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionView_MembersInjector;
import com.renretix.shopdetail.cells.populardishes.PopularDishesView;
import com.renretix.shopdetail.cells.sectionslist.SectionListRender;
import com.renretix.shopdetail.cells.sectionslist.SectionListView;
import com.renretix.shopdetail.cells.shelve.ShelveSectionRender;
import com.renretix.shopdetail.cells.shelve.ShelveSectionView;
import com.renretix.shopdetail.cells.shelve.ShelveSectionView_MembersInjector;
import com.renretix.shopdetail.dialog.ChoiceListRender;
import com.renretix.shopdetail.dialog.ChoiceListView;
import com.renretix.shopdetail.dialog.MultipleChoiceDialog;
import com.renretix.shopdetail.dialog.MultipleChoiceDialog_MembersInjector;
import com.renretix.shopdetail.header.BaseShopHeader;
import com.renretix.shopdetail.header.BaseShopHeader_MembersInjector;
import com.renretix.shopdetail.header.HeaderItemCreator;
import com.renretix.shopdetail.header.ShelvesShopHeader;
import com.renretix.shopdetail.navigationsection.CustomViewHeaderInfo;
import com.renretix.shopdetail.navigationsection.CustomViewNavigationSection;
import com.renretix.shopdetail.navigationsection.CustomViewNavigationSection_MembersInjector;
import com.renretix.shopdetail.navigationsection.NavigationSectionAdapter;
import com.renretix.shopdetail.navigationsection.NavigationSectionHandler;
import com.renretix.shopdetail.persuasion.PersuasionHandler;
import com.renretix.shopdetail.presenter.MenuDataManager;
import com.renretix.shopdetail.presenter.MenuItemListHelper;
import com.renretix.shopdetail.presenter.MenuPresenter;
import com.renretix.shopdetail.presenter.ProductDataManager;
import com.renretix.shopdetail.presenter.ShopDetailHeaderPresenter;
import com.renretix.shopdetail.presenter.ShopDetailPresenter;
import com.renretix.shopdetail.reviews.FragmentReviews;
import com.renretix.shopdetail.reviews.FragmentReviews_MembersInjector;
import com.renretix.shopdetail.reviews.ReviewsPresenter;
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel;
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel_MembersInjector;
import com.renretix.shoplist.cells.bannerpromo.BannerPromoRenderer;
import com.renretix.shoplist.cells.filterhelp.FilterHelpRenderer;
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerRenderer;
import com.renretix.shoplist.cells.search.SearchLauncherRenderer;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerView;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerView_MembersInjector;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItem;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItemRender;
import com.renretix.shoplist.cells.shopcategory.shopcard.ShopCardView;
import com.renretix.shoplist.cells.shopcounter.ShopCounterRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer_Factory;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer_MembersInjector;
import com.renretix.shoplist.cells.swimlane.SwimlaneRenderer;
import com.renretix.shoplist.cells.swimlane.SwimlaneView;
import com.renretix.shoplist.cells.swimlane.SwimlaneView_MembersInjector;
import com.renretix.shoplist.component.CustomEmptyView;
import com.renretix.shoplist.component.CustomEmptyView_MembersInjector;
import com.renretix.shoplist.component.HomeNavigationView;
import com.renretix.shoplist.component.HomeNavigationView_MembersInjector;
import com.renretix.shoplist.component.SearchLauncherView;
import com.renretix.shoplist.component.SearchLauncherView_MembersInjector;
import com.renretix.shoplist.component.VerticalTabItem;
import com.renretix.shoplist.component.VerticalTabItem_MembersInjector;
import com.renretix.shoplist.converter.BusinessCategoriesConverter;
import com.renretix.shoplist.converter.ShopConverter;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.converter.ShopListDataEntity;
import com.renretix.shoplist.converter.ShopListExtrasConverter;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.dialogs.QualtricsDialogManager;
import com.renretix.shoplist.filters.FilterChannelButton;
import com.renretix.shoplist.filters.FilterChannelButton_MembersInjector;
import com.renretix.shoplist.filters.FilterChannelsView;
import com.renretix.shoplist.filters.FilterPaymentMethodButton;
import com.renretix.shoplist.filters.FilterPaymentMethodButton_MembersInjector;
import com.renretix.shoplist.filters.FilterPaymentsView;
import com.renretix.shoplist.filters.FilterPaymentsView_MembersInjector;
import com.renretix.shoplist.filters.FilterSortButton;
import com.renretix.shoplist.filters.FilterSortButton_MembersInjector;
import com.renretix.shoplist.search.suggestedSearch.SearchConverter;
import com.renretix.shoplist.search.suggestedSearch.SearchSuggestedContextWrapper;
import com.renretix.shoplist.ui.activity.BaseLauncherActivity;
import com.renretix.shoplist.ui.activity.BaseLauncherActivity_MembersInjector;
import com.renretix.shoplist.ui.activity.OnboardingLauncherActivity;
import com.renretix.shoplist.ui.activity.SearchExpandedActivity;
import com.renretix.shoplist.ui.activity.SearchExpandedActivity_MembersInjector;
import com.renretix.shoplist.ui.activity.SwimlaneDetailActivity;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter_Factory;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter_MembersInjector;
import com.renretix.shoplist.ui.adapter.SwimlanePartnerAdapter;
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment;
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment_MembersInjector;
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment;
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment_MembersInjector;
import com.renretix.shoplist.ui.fragment.LauncherFragment;
import com.renretix.shoplist.ui.fragment.LauncherFragment_MembersInjector;
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment;
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment_MembersInjector;
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment;
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment_MembersInjector;
import com.renretix.shoplist.ui.presenter.BaseHomeViewPresenter_MembersInjector;
import com.renretix.shoplist.ui.presenter.LauncherPresenter;
import com.renretix.shoplist.ui.presenter.LauncherPresenter_Factory;
import com.renretix.shoplist.ui.presenter.SearchExpandedPresenter;
import com.renretix.shoplist.ui.presenter.ShopListPresenter;
import com.renretix.shoplist.ui.presenter.SwimlaneDetailPresenter;
import com.renretix.shoplist.ui.presenter.managers.ActivityResultManager;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListFwfManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListRxEventsManager;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesManager;
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel;
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel_MembersInjector;
import com.renretix.shoplist.utils.SwimlanePartnerConverter;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.upselling.UpsellingSwimlaneAdapter;
import com.renretix.upselling.UpsellingSwimlaneView;
import com.renretix.upselling.UpsellingSwimlaneView_MembersInjector;
import com.renretix.useracount.UserChangePasswordActivity;
import com.renretix.useracount.UserChangePasswordActivity_MembersInjector;
import com.renretix.userorders.UserOrdersTrackingWrapper;
import com.renretix.userorders.oldversion.OldOrdersActivity;
import com.renretix.userorders.oldversion.OrdersContextWrapper;
import com.renretix.userorders.oldversion.OrdersFragment;
import com.renretix.userorders.oldversion.OrdersFragment_MembersInjector;
import com.renretix.userorders.oldversion.OrdersPagingManager;
import com.renretix.userorders.oldversion.UserOrdersPresenter;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;
import com.renretix.userorders.oldversion.adapter.OrdersBinder;
import com.renretix.userorders.oldversion.adapter.OrdersConverter;
import com.renretix.userorders.oldversion.adapter.OrdersCreator;
import com.renretix.userorders.oldversion.adapter.OrdersExtrasConverter;
import com.renretix.userorders.view.activities.OrdersActivity;
import com.renretix.userorders.view.fragments.BaseOrdersFragment;
import com.renretix.userorders.view.fragments.BaseOrdersFragment_MembersInjector;
import com.renretix.userorders.view.utils.UserOrdersDialogManager;
import com.renretix.userorders.viewmodels.BaseOrdersViewModel;
import com.renretix.userorders.viewmodels.BaseOrdersViewModel_MembersInjector;
import com.renretix.usersettings.UserSettingsViewModel;
import com.renretix.utils.IndexingUtils;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.versioning.VersionPresenter;
import com.renretix.versioning.VersioningActivity;
import com.renretix.versioning.VersioningActivity_MembersInjector;
import com.renretix.versioning.VersioningContextWrapper;
import com.renretix.wrappers.CartContextWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each private get method builds its dependency graph fresh on every call, except where it reads a
 * Provider field. Callers must not expect two getter results to share state unless that state
 * comes from a provider.
 *
 * Builds UI objects from the three modules and the providers below. No getter here keeps its
 * result, so every call re-runs its whole chain. Objects made with new are distinct on each call;
 * whether provider-supplied values are shared depends on those providers.
 *
 * Object graph for UI classes. The modules are held for the component's lifetime. Objects behind
 * the provider fields are cached once per component. The get* methods build a fresh object on
 * every call, so two callers never share one unless a cached provider or the module supplies it.
 */
public final class DaggerUiComponent implements UiComponent {
    /**
     * The three modules are fixed for the component's lifetime, and every module-backed binding
     * below goes through them.
     *
     * Supplies the task scheduler, fonts, Fwf executor, app properties and wallet balance through
     * proxy calls made fresh in each getter.
     *
     * The modules are kept so the static proxy calls below can invoke them. Each such dependency
     * comes from a fresh call to the module method on every injection, and nothing is cached in this
     * class.
     *
     * The modules are final and fixed when the component is built, so every injection from one
     * component instance draws on the same three module objects.
     */
    private final AppModule appModule;

    /**
     * Holds either the module given to the builder or the default that build creates with new
     * CommandModule(). Paging managers, filter managers, payment repositories and several wrappers
     * come from it, each through a fresh module call at the point of use.
     */
    private final CommandModule commandModule;

    /**
     * Gets a default in the same way as the command module when the builder received none. Besides
     * the cached providers built from it in initialize, it is asked directly for display metrics,
     * indexing utils, menu state, converters and the order-status map tracking wrapper each time
     * one is needed.
     */
    private final UiModule uiModule;

    /**
     * Cached Application for the module helpers that take the Application rather than a Context:
     * the order-status helper, the receipt wrapper, the shop list context wrapper, the shop list
     * tracking wrapper, the referral tracking wrapper and indexing utils. Every one of those call
     * sites receives the same Application object.
     */
    private Provider<Application> providesApplicationProvider;

    /**
     * Read with get() inside each getter and never stored, so whether two objects see the same
     * Context is up to this provider.
     *
     * Assigned in initialize, not at declaration. Each get() returns whatever that provider's
     * scoping gives. Whether injected objects share a value is decided there, not in the helpers.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Built in initialize from the vertical text manager provider, so that field must be assigned
     * first. Because this provider is cached, ShopDetailActivity, ShopDetailPresenter and
     * MenuPresenter all hold one toast manager for the life of the component.
     */
    private Provider<NotificationToastManger> provideNotificationToastManagerProvider;

    /**
     * The provider read most often in this class. Because it is cached, every presenter, wrapper
     * and renderer made by one component sees the same Session. cartStampsManagerProvider and both
     * age-validation providers also take this provider as input, so initialize assigns it before
     * them.
     */
    private Provider<Session> providesSessionProvider;

    /**
     * Cached; MenuPresenter, ShopListPresenter and EmailAuthActivity all receive the same user
     * session manager from one component.
     */
    private Provider<UserSessionManager> providesUserSessionManagerProvider;

    /**
     * Built by FilterState_Factory with no module input, then cached. ShopDetailPresenter,
     * ShopListPresenter and SearchExpandedActivity therefore hold one FilterState object. An
     * uncached provider here would give each of the three its own copy.
     */
    private Provider<FilterState> filterStateProvider;

    /**
     * Cached CurrentState, assigned first in initialize because both age-validation providers take
     * it as input. Many presenters, view models and fragments receive this one object, so a change
     * made through one screen is seen by the others built from the same component.
     */
    private Provider<CurrentState> providesCurrentStateProvider;

    /**
     * Cached; CrashLogHelper, MenuPresenter, CartActivity, ChatFragment and EmailAuthActivity all
     * receive this one report handler.
     */
    private Provider<ReportHandlerInterface> providesReportHandlerProvider;

    /**
     * Cached. ShopDetailContextWrapper, the order-status tracking wrapper, the shop list tracking
     * wrapper and MenuPresenter all get this handler, so their banner promo events go through one
     * object.
     */
    private Provider<BannerPromoGTMHandler> providesBannerPromoGTMHandlerProvider;

    /**
     * Cached age-validation state that the UI module builds from the session and current-state
     * providers. Both getAgeValidationInstanceMaker and getAgeValidationState receive this object,
     * so both paths work on one birthday state per component.
     */
    private Provider<AgeValidationStateBirthday> provideAgeValidationStateBirthdayProvider;

    /**
     * Wired the same way as the birthday provider. It gives one binary state per component to both
     * the instance maker and the module method behind getAgeValidationState.
     */
    private Provider<AgeValidationStateBinary> provideAgeValidationStateBinaryProvider;

    /**
     * Cached service properties; only getChatContextWrapper reads them.
     */
    private Provider<ServiceProperties> provideServicePropertiesProvider;

    /**
     * Cached; only getShopListTracker reads it. Every ShopListTracker made here, whether for
     * GTMShopListService or for AllianceDetailTrackingHandler, is a new object, but all of them
     * share this one tracker state.
     */
    private Provider<ShopListTrackerState> providesShopListTrackerStateProvider;

    /**
     * Each Provider is asked for a value at injection time. The member then holds that value, not
     * the Provider, so it does not follow later changes in what the Provider returns.
     *
     * These providers are not final and are read with get() inside the inject methods, so all of
     * them must be assigned before the first injection. A null provider fails there with a
     * NullPointerException. Whether get() hands out one shared object or a new one is up to the
     * provider, not this class.
     */
    private Provider<InitialDataManager> provideInitialDataManagerProvider;

    /**
     * Cached. It must be assigned before provideNotificationToastManagerProvider, which is built
     * from it. The fragments, activities, dialog managers and renderers that take it all share one
     * instance.
     */
    private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

    /**
     * Cached; only getHomeNavigationPresenter reads it.
     */
    private Provider<RafConfiguration> providesRafConfigurationProvider;

    /**
     * Built by CartStampsManager_Factory over the session provider, so initialize must assign it
     * after that provider. getCartPresenter uses it twice, once directly and once inside the
     * CartCheckoutButtonClickManager, and caching makes both the same object.
     */
    private Provider<CartStampsManager> cartStampsManagerProvider;

    /**
     * Cached; only injectEmailAuthActivity reads it.
     */
    private Provider<SearchState> providesSearchStateProvider;

    /**
     * Cached; only getOrderStatusTrackingWrapper reads it. Every order-status tracking wrapper is
     * new on each call, yet all of them push through this one handler.
     */
    private Provider<OrderStatusGTMHandler> providesOrderStatusGTMHandlerProvider;

    /**
     * Entry point for creating the component. The Builder it returns must receive an AppModule
     * before build; otherwise build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new object on each call, but it holds the cached CurrentState, so a ShopListPresenter's
     * result manager sees the same state as the rest of the component.
     */
    private ActivityResultManager getActivityResultManager() {
        return new ActivityResultManager(providesCurrentStateProvider.get());
    }

    /**
     * Gets the two cached age-validation states. Every instance maker built here, whether for
     * CartActivity, ProductDetailActivity or MenuFragment, wraps the same pair of states.
     */
    private AgeValidationInstanceMaker getAgeValidationInstanceMaker() {
        return new AgeValidationInstanceMaker(provideAgeValidationStateBirthdayProvider.get(), provideAgeValidationStateBinaryProvider.get());
    }

    /**
     * Leaves the choice of state to the UI module and passes it the Session and both cached
     * states. What comes back depends on that module, and the module is asked again for each
     * MenuPresenter and each ShelveSectionView.
     */
    private AgeValidationState getAgeValidationState() {
        return UiModule_ProvideAgeValidationStateFactory.proxyProvideAgeValidationState(uiModule, providesSessionProvider.get(), provideAgeValidationStateBirthdayProvider.get(), provideAgeValidationStateBinaryProvider.get());
    }

    /**
     * Built through its factory from Context and CurrentState, then given a ShopListTracker by
     * injectAllianceDetailTrackingHandler before it is returned. Without that step,
     * SubscribedAllianceViewModel would receive a handler whose tracker member was never set.
     */
    private AllianceDetailTrackingHandler getAllianceDetailTrackingHandler() {
        AllianceDetailTrackingHandler instance = AllianceDetailTrackingHandler_Factory.newAllianceDetailTrackingHandler(providesContextProvider.get(), providesCurrentStateProvider.get());
        injectAllianceDetailTrackingHandler(instance);
        return instance;
    }

    /**
     * Each banner renderer gets a new ImageLoader from getImageLoader, separate from any loader
     * its host activity receives.
     */
    private BannerVerticalRenderer getBannerVerticalRenderer() {
        return new BannerVerticalRenderer(getImageLoader());
    }

    /**
     * Pairs the cached Context with the cached Session. Every BaseActivity-style injection below
     * makes its own wrapper from these two shared values.
     */
    private BaseContextWrapper getBaseContextWrapper() {
        return new BaseContextWrapper(providesContextProvider.get(), providesSessionProvider.get());
    }

    /**
     * The task scheduler comes from a fresh AppModule call; the module decides whether that gives
     * one shared scheduler or a new one each time.
     */
    private BillingPresenter getBillingPresenter() {
        return new BillingPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    /**
     * Uses the cached stamps manager and Session, so this click manager and the CartPresenter it
     * goes into work on the same stamps manager.
     */
    private CartCheckoutButtonClickManager getCartCheckoutButtonClickManager() {
        return new CartCheckoutButtonClickManager(cartStampsManagerProvider.get(), providesSessionProvider.get());
    }

    /**
     * The payment methods repository comes from a fresh command module call. CartActivity asks for
     * one of these wrappers and getCartPresenter asks for another, so the activity and its
     * presenter hold two separate wrapper objects.
     */
    private CartContextWrapper getCartContextWrapper() {
        return new CartContextWrapper(providesContextProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
    }

    /**
     * Passes nine arguments in the CartPresenter constructor's order. The tracking wrapper,
     * context wrapper, click manager, UpSellingManager and ProductDataManager are new. The stamps
     * manager is the cached one that the click manager also holds. The scheduler, Fwf executor and
     * user activation flows come from fresh AppModule calls.
     */
    private CartPresenter getCartPresenter() {
        return new CartPresenter(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getCartTrackingWrapper(), getCartContextWrapper(), getCartCheckoutButtonClickManager(), cartStampsManagerProvider.get(), new UpSellingManager(), getProductDataManager(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule), AppModule_GetUserActivationFlowsFactory.proxyGetUserActivationFlows(appModule));
    }

    /**
     * A new LayoutInflaterHelper plus the module's base UI fonts; this adapter shares no object
     * made here with any other adapter.
     */
    private CartProductListAdapter getCartProductListAdapter() {
        return new CartProductListAdapter(new LayoutInflaterHelper(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Session goes before Context here. CartPresenter, ProductDetailPresenter and
     * ShopDetailPresenter each build their own instance.
     */
    private CartTrackingWrapper getCartTrackingWrapper() {
        return new CartTrackingWrapper(providesSessionProvider.get(), providesContextProvider.get());
    }

    /**
     * Constructed with the cached Context, then given the shop list dispatcher by
     * injectChannelTrackingWrapper. Only ChannelViewModel uses it.
     */
    private ChannelTrackingWrapper getChannelTrackingWrapper() {
        ChannelTrackingWrapper instance = ChannelTrackingWrapper_Factory.newChannelTrackingWrapper(providesContextProvider.get());
        injectChannelTrackingWrapper(instance);
        return instance;
    }

    /**
     * Combines app properties from a fresh AppModule call with the cached service properties; this
     * is the only place that provider is read.
     */
    private ChatContextWrapper getChatContextWrapper() {
        return new ChatContextWrapper(AppModule_ProvideAppPropertiesFactory.proxyProvideAppProperties(appModule), provideServicePropertiesProvider.get());
    }

    /**
     * Each ChatFragment injection builds a new presenter, and each presenter gets its own chat
     * context wrapper.
     */
    private ChatPresenter getChatPresenter() {
        return new ChatPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getChatContextWrapper());
    }

    /**
     * The choice list renderer for MultipleChoiceDialog. Its ImageLoader is new on each call;
     * Session and fonts come from the shared sources.
     */
    private ChoiceListRender getChoiceListRender() {
        return new ChoiceListRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Created with no constructor arguments, after which injectConfigMigration sets the Fwf
     * executor. MyAccountPresenter, EmailAuthActivity, ResetPasswordDeeplinkerActivity and
     * UserSettingsActivity each receive a separate ConfigMigration built this way.
     */
    private ConfigMigration getConfigMigration() {
        ConfigMigration instance = ConfigMigration_Factory.newConfigMigration();
        injectConfigMigration(instance);
        return instance;
    }

    /**
     * Reads four cached providers. The crash log helper in every BaseActivity-style injection
     * therefore sees the same Context, Session, CurrentState and report handler, though each
     * helper is a new object.
     */
    private CrashLogHelper getCrashLogHelper() {
        return new CrashLogHelper(providesContextProvider.get(), providesSessionProvider.get(), providesCurrentStateProvider.get(), providesReportHandlerProvider.get());
    }

    /**
     * Creator and binder are both new for each adapter; FavoritesViewModel is the only caller.
     */
    private FavoritesAdapter getFavoritesAdapter() {
        return new FavoritesAdapter(getFavoritesViewHolderCreator(), new FavoritesViewHolderBinder());
    }

    /**
     * Combines the cached CurrentState with a payment methods repository from a fresh command
     * module call.
     */
    private FavoritesContextWrapper getFavoritesContextWrapper() {
        return new FavoritesContextWrapper(providesCurrentStateProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
    }

    /**
     * Starts from getShopConverter, which asks the UI module for a restaurant converter built from
     * a new ShopUtils, the Session and display metrics. The extras converter is created inline.
     */
    private FavoritesConverter getFavoritesConverter() {
        return new FavoritesConverter(getShopConverter(), new FavoritesExtrasConverter());
    }

    /**
     * Provided by the module from the cached Context. FavoritesViewModel receives it together with
     * a shop list dispatcher from a separate AppModule call.
     */
    private FavoritesDispatcher getFavoritesDispatcher() {
        return AppModule_ProvidesFavoritesDispatcherFactory.proxyProvidesFavoritesDispatcher(appModule, providesContextProvider.get());
    }

    /**
     * Takes fonts, then a new LayoutInflaterHelper. Unlike the newsfeed and Oferton view-holder
     * creators, it needs no ImageLoader.
     */
    private FavoritesViewHolderCreator getFavoritesViewHolderCreator() {
        return new FavoritesViewHolderCreator(AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule), new LayoutInflaterHelper());
    }

    /**
     * Used only by injectGroceriesShopsContainerView, so each container view gets a renderer with
     * its own ImageLoader.
     */
    private GroceriesShopItemRender getGroceriesShopItemRender() {
        return new GroceriesShopItemRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Builds a new ShopUtils from the cached Context and Session; ShopDetailActivity is the only
     * consumer.
     */
    private HeaderItemCreator getHeaderItemCreator() {
        return new HeaderItemCreator(providesContextProvider.get(), new LayoutInflaterHelper(), getShopUtils());
    }

    /**
     * The only reader of the Raf configuration provider. The legal-info flag comes from a fresh
     * AppModule call each time a HomeNavigationView is injected.
     */
    private HomeNavigationPresenter getHomeNavigationPresenter() {
        return new HomeNavigationPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesCurrentStateProvider.get(), providesRafConfigurationProvider.get(), AppModule_ProvidesIsLegalInfoEnabledFactory.proxyProvidesIsLegalInfoEnabled(appModule));
    }

    /**
     * Returns a new ImageLoader on every call, all over the one cached Context. Injections that
     * call this more than once hand out distinct loaders; for example, injectProductDetailActivity
     * calls it twice and so sets two different ImageLoader objects.
     */
    private ImageLoader getImageLoader() {
        return new ImageLoader(providesContextProvider.get());
    }

    /**
     * The UI module builds IndexingUtils from the cached Application. ShopDetailPresenter and
     * FiltersCategoryFragment each cause their own module call.
     */
    private IndexingUtils getIndexingUtils() {
        return UiModule_ProvideIndexingUtilsFactory.proxyProvideIndexingUtils(uiModule, providesApplicationProvider.get());
    }

    /**
     * Wraps only the cached Context; getInformationPresenter builds one for each presenter it
     * makes.
     */
    private InformationContextWrapper getInformationContextWrapper() {
        return new InformationContextWrapper(providesContextProvider.get());
    }

    /**
     * FragmentInformation is the only consumer. The presenter gets the shared Session, a scheduler
     * from the module and its own context wrapper.
     */
    private InformationPresenter getInformationPresenter() {
        return new InformationPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getInformationContextWrapper());
    }

    /**
     * Needs display metrics, which come through the public displayMetrics method, that is, from
     * the UI module with the cached Context.
     */
    private LastProductRender getLastProductRender() {
        return new LastProductRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule), displayMetrics());
    }

    /**
     * MenuFragment's last-product renderer member receives this section renderer; the plain
     * LastProductRender goes to LastProductSectionView instead.
     */
    private LastProductSectionRender getLastProductSectionRender() {
        return new LastProductSectionRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Built by its factory, then injectLauncherPresenter sets the Fwf executor through
     * BaseHomeViewPresenter's injector. BaseLauncherActivity is the only caller.
     */
    private LauncherPresenter getLauncherPresenter() {
        LauncherPresenter instance = LauncherPresenter_Factory.newLauncherPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), CommandModule_ProvidesHomeViewContextWrapperFactory.proxyProvidesHomeViewContextWrapper(commandModule), providesCurrentStateProvider.get());
        injectLauncherPresenter(instance);
        return instance;
    }

    /**
     * Each call combines a fresh scheduler call with a new ShopMenuPagingManager, so no two
     * MenuDataManagers built here share a paging manager.
     */
    private MenuDataManager getMenuDataManager() {
        return new MenuDataManager(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new ShopMenuPagingManager());
    }

    /**
     * Built from a new NavigationSectionHandler and a PersuasionHandler that holds its own
     * ShopDetailContextWrapper.
     */
    private MenuItemListHelper getMenuItemListHelper() {
        return new MenuItemListHelper(new NavigationSectionHandler(), getPersuasionHandler());
    }

    /**
     * Passes sixteen arguments in constructor order. getMenuDataManager runs twice, so the two
     * data-manager parameters receive separate objects, each with its own paging manager.
     * getShopDetailContextWrapper also runs twice, once here and once inside
     * getMenuItemListHelper, giving two wrappers. Session, user session manager, toast manager,
     * current state, banner promo handler and report handler are cached and shared.
     */
    private MenuPresenter getMenuPresenter() {
        return new MenuPresenter(providesSessionProvider.get(), providesUserSessionManagerProvider.get(), getMenuItemListHelper(), getShopDetailContextWrapper(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), UiModule_ProvideMenuStateFactory.proxyProvideMenuState(uiModule), getMenuDataManager(), getMenuDataManager(), getProductDataManager(), provideNotificationToastManagerProvider.get(), providesCurrentStateProvider.get(), getAgeValidationState(), providesBannerPromoGTMHandlerProvider.get(), CommandModule_ProvidesLauncherTrackingHandlerFactory.proxyProvidesLauncherTrackingHandler(commandModule), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule), providesReportHandlerProvider.get());
    }

    /**
     * Builds the tracking handler and the ConfigMigration anew; the ConfigMigration already has
     * its Fwf executor set when the presenter receives it. Chat flows and the Fwf executor come
     * from fresh AppModule calls.
     */
    private MyAccountPresenter getMyAccountPresenter() {
        return new MyAccountPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getMyAccountTrackingHandler(), getConfigMigration(), providesCurrentStateProvider.get(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule), AppModule_GetChatFlowsFactory.proxyGetChatFlows(appModule));
    }

    /**
     * Context-only handler, new for each MyAccountPresenter.
     */
    private MyAccountTrackingHandler getMyAccountTrackingHandler() {
        return new MyAccountTrackingHandler(providesContextProvider.get());
    }

    /**
     * Wraps only the cached Context; one is built for each newsfeed presenter.
     */
    private NewsfeedContextWrapper getNewsfeedContextWrapper() {
        return new NewsfeedContextWrapper(providesContextProvider.get());
    }

    /**
     * The adapter's creator holds a new ImageLoader, separate from the one NewsFeedFragment
     * receives directly, so one injection creates two loaders.
     */
    private NewsfeedListAdapter getNewsfeedListAdapter() {
        return new NewsfeedListAdapter(getNewsfeedViewHolderCreator(), new NewsfeedViewHolderBinder());
    }

    /**
     * The presenter for NewsFeedFragment. The newsfeed converter comes from a UI module call each
     * time.
     */
    private NewsfeedPresenter getNewsfeedPresenter() {
        return new NewsfeedPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getNewsfeedContextWrapper(), UiModule_ProvideNewsfeedConverterFactory.proxyProvideNewsfeedConverter(uiModule));
    }

    /**
     * Takes the ImageLoader first and the inflater helper second, both new on each call.
     */
    private NewsfeedViewHolderCreator getNewsfeedViewHolderCreator() {
        return new NewsfeedViewHolderCreator(getImageLoader(), new LayoutInflaterHelper());
    }

    /**
     * The adapter for OfertonViewModel. The binder is created inline, and the creator brings its
     * own ImageLoader.
     */
    private OfertonAdapter getOfertonAdapter() {
        return new OfertonAdapter(getOfertonViewHolderCreator(), new OfertonViewHolderBinder());
    }

    /**
     * Built on each call from the cached Context. OfertonViewModel and
     * OrderStatusConfirmationPresenter each hold a separate handler.
     */
    private OfertonGTMHandler getOfertonGTMHandler() {
        return new OfertonGTMHandler(providesContextProvider.get());
    }

    /**
     * Takes the inflater helper first and the ImageLoader second, the reverse of the newsfeed
     * creator's argument order.
     */
    private OfertonViewHolderCreator getOfertonViewHolderCreator() {
        return new OfertonViewHolderCreator(new LayoutInflaterHelper(), getImageLoader());
    }

    /**
     * Built by its factory with a new LayoutInflaterHelper, then injectOnboardingAdapter sets the
     * ImageLoader. OnboardingLauncherFragment receives the finished adapter.
     */
    private OnboardingAdapter getOnboardingAdapter() {
        OnboardingAdapter instance = OnboardingAdapter_Factory.newOnboardingAdapter(new LayoutInflaterHelper());
        injectOnboardingAdapter(instance);
        return instance;
    }

    /**
     * Passes seven arguments. The confirmation wrapper, tracking wrapper and Oferton GTM handler
     * are new; Session and current state are cached; the scheduler and Fwf executor come from
     * AppModule calls.
     */
    private OrderStatusConfirmationPresenter getOrderStatusConfirmationPresenter() {
        return new OrderStatusConfirmationPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getOrderStatusConfirmationWrapper(), getOrderStatusTrackingWrapper(), providesCurrentStateProvider.get(), getOfertonGTMHandler(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    /**
     * Holds the same cached Session and CurrentState as the presenter it is passed to.
     */
    private OrderStatusConfirmationWrapper getOrderStatusConfirmationWrapper() {
        return new OrderStatusConfirmationWrapper(providesSessionProvider.get(), providesCurrentStateProvider.get());
    }

    /**
     * The command module builds the suggested-search wrapper from the cached Context;
     * SearchConverter is its only consumer.
     */
    private SearchSuggestedContextWrapper getSearchSuggestedContextWrapper() {
        return CommandModule_ProvidesSeachSuggestedContextWrapperFactory.proxyProvidesSeachSuggestedContextWrapper(commandModule, providesContextProvider.get());
    }

    /**
     * One new converter per SearchExpandedPresenter, each with its own suggested-search wrapper.
     */
    private SearchConverter getSearchConverter() {
        return new SearchConverter(getSearchSuggestedContextWrapper());
    }

    /**
     * The command module builds this from the cached Application. The order-status context wrapper
     * and the receipt wrapper each ask for their own helper.
     */
    private OrderStatusHelper getOrderStatusHelper() {
        return CommandModule_ProvidesOrderStatusHelperFactory.proxyProvidesOrderStatusHelper(commandModule, providesApplicationProvider.get());
    }

    /**
     * Gives the command module six inputs: Application, Session, a new OrderStatusHelper, a new
     * ShopUtils, CurrentState and a payment methods repository from a second module call.
     */
    private OrderStatusContextWrapper getOrderStatusContextWrapper() {
        return CommandModule_ProvidesOrderStatusContextWrapperFactory.proxyProvidesOrderStatusContextWrapper(commandModule, providesApplicationProvider.get(), providesSessionProvider.get(), getOrderStatusHelper(), getShopUtils(), providesCurrentStateProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
    }

    /**
     * The country presenter takes only the Session and a scheduler; the area and city presenters
     * below also take a converter created inline.
     */
    private SelectCountryPresenter getSelectCountryPresenter() {
        return new SelectCountryPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    /**
     * Each SelectAreaFragment injection creates a new AreasConverter along with the presenter.
     */
    private SelectAreaPresenter getSelectAreaPresenter() {
        return new SelectAreaPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new AreasConverter());
    }

    /**
     * Each SelectCityFragment injection creates a new CitiesConverter along with the presenter.
     */
    private SelectCityPresenter getSelectCityPresenter() {
        return new SelectCityPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new CitiesConverter());
    }

    /**
     * The UI module builds the converter over a receipt wrapper, which in turn asks the command
     * module for a wrapper with its own OrderStatusHelper.
     */
    private OrderStatusReceiptConverter getOrderStatusReceiptConverter() {
        return UiModule_ProvideReceiptConverterFactory.proxyProvideReceiptConverter(uiModule, getOrderStatusReceiptWrapper());
    }

    /**
     * Combines a new ChatRiderGTMHandler with the two cached GTM handlers. The confirmation,
     * receipt and tracking presenters each build their own wrapper.
     */
    private OrderStatusTrackingWrapper getOrderStatusTrackingWrapper() {
        return CommandModule_ProviderOrderStatusTrackingWrapperFactory.proxyProviderOrderStatusTrackingWrapper(commandModule, new ChatRiderGTMHandler(), providesOrderStatusGTMHandlerProvider.get(), providesBannerPromoGTMHandlerProvider.get());
    }

    /**
     * Five arguments. The converter and tracking wrapper are new for each presenter; the scheduler
     * and Fwf executor are AppModule calls.
     */
    private OrderStatusReceiptPresenter getOrderStatusReceiptPresenter() {
        return new OrderStatusReceiptPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getOrderStatusReceiptConverter(), getOrderStatusTrackingWrapper(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    /**
     * The UI module builds the refine converter from the cached Context for FiltersRefineFragment.
     */
    private RefineViewModelConverter getRefineViewModelConverter() {
        return UiModule_ProvidesRefineViewModelConverterFactory.proxyProvidesRefineViewModelConverter(uiModule, providesContextProvider.get());
    }

    /**
     * Passes twelve arguments, including a new RestaurantsForFilterQueryParameters and a new
     * SearchConverter chain. The paging manager and the filter manager come from separate command
     * module calls, while the initial data manager is the cached one.
     */
    private SearchExpandedPresenter getSearchExpandedPresenter() {
        return new SearchExpandedPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesCurrentStateProvider.get(), new RestaurantsForFilterQueryParameters(), CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule), getShopListContextWrapper(), getShopListConverter(), CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule), getShopListTrackingWrapper(), provideInitialDataManagerProvider.get(), getSearchConverter(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    /**
     * A new object on each call over the cached Context and vertical text manager. Every injection
     * that asks for one, from LauncherFragment to the alliance detail fragments, gets its own.
     */
    private PreOrderDialogManager getPreOrderDialogManager() {
        return new PreOrderDialogManager(providesContextProvider.get(), providesVerticalTextManagerProvider.get());
    }

    /**
     * Only LauncherFragment receives this dialog manager, built from the cached Context.
     */
    private QualtricsDialogManager getQualtricsDialogManager() {
        return new QualtricsDialogManager(providesContextProvider.get());
    }

    /**
     * Takes only a scheduler; it is created for each ProductDetailPresenter.
     */
    private PrescriptionDataManager getPrescriptionDataManager() {
        return new PrescriptionDataManager(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    /**
     * New on each call. CartPresenter and MenuPresenter each hold their own ProductDataManager.
     */
    private ProductDataManager getProductDataManager() {
        return new ProductDataManager(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

    /**
     * Passes eight arguments. The presenter gets its own ShopDetailContextWrapper,
     * CartTrackingWrapper and PrescriptionDataManager; Context, Session and the vertical text
     * manager are cached.
     */
    private ProductDetailPresenter getProductDetailPresenter() {
        return new ProductDetailPresenter(providesContextProvider.get(), providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopDetailContextWrapper(), providesVerticalTextManagerProvider.get(), getCartTrackingWrapper(), getPrescriptionDataManager(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    }

    /**
     * Built by its factory, then injectReferralContextWrapper sets the vertical text manager
     * before the wrapper reaches ReferralProgramPresenter.
     */
    private ReferralContextWrapper getReferralContextWrapper() {
        ReferralContextWrapper wrapper = ReferralContextWrapper_Factory.newReferralContextWrapper(providesContextProvider.get(), providesSessionProvider.get());
        injectReferralContextWrapper(wrapper);
        return wrapper;
    }

    /**
     * The command module builds it from the cached Application.
     */
    private ReferralTrackingWrapper getReferralTrackingWrapper() {
        return CommandModule_ProviderReferralTrackingWrapperFactory.proxyProviderReferralTrackingWrapper(commandModule, providesApplicationProvider.get());
    }

    /**
     * Five arguments. The context and tracking wrappers are new; app properties come from a fresh
     * AppModule call.
     */
    private ReferralProgramPresenter getReferralProgramPresenter() {
        return new ReferralProgramPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getReferralContextWrapper(), getReferralTrackingWrapper(), AppModule_ProvideAppPropertiesFactory.proxyProvideAppProperties(appModule));
    }

    /**
     * The extras converter is created inline, so each OrdersConverter has its own.
     */
    private OrdersConverter getOrdersConverter() {
        return new OrdersConverter(new OrdersExtrasConverter());
    }

    /**
     * Takes four inputs. Its ShopUtils and ImageLoader are new and separate from anything else
     * built for OrdersFragment.
     */
    private OrdersCreator getOrdersCreator() {
        return new OrdersCreator(new LayoutInflaterHelper(), getImageLoader(), getShopUtils(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Combines the creator with a new OrdersBinder for OrdersFragment.
     */
    private OrdersAdapter getOrdersAdapter() {
        return new OrdersAdapter(getOrdersCreator(), new OrdersBinder());
    }

    /**
     * Combines a creator and a new binder; PaymentMethodsActivity is the only consumer.
     */
    private PaymentMethodListAdapter getPaymentMethodListAdapter() {
        return new PaymentMethodListAdapter(getPaymentMethodVHCreator(), new PaymentMethodVHBinder());
    }

    /**
     * Wraps only the cached Context for PaymentGatewayViewModel.
     */
    private PaymentGatewayContextWrapper getPaymentGatewayContextWrapper() {
        return new PaymentGatewayContextWrapper(providesContextProvider.get());
    }

    /**
     * Combines a new inflater helper and a new ImageLoader with the cached vertical text manager.
     */
    private PaymentMethodVHCreator getPaymentMethodVHCreator() {
        return new PaymentMethodVHCreator(new LayoutInflaterHelper(), getImageLoader(), providesVerticalTextManagerProvider.get());
    }

    /**
     * Built from the cached Context for the required-field presenter.
     */
    private PaymentMethodRequiredFieldStateConverter getPaymentMethodRequiredFieldStateConverter() {
        return new PaymentMethodRequiredFieldStateConverter(providesContextProvider.get());
    }

    /**
     * One presenter per PaymentMethodRequiredFieldActivity injection, with its own state
     * converter.
     */
    private PaymentMethodRequiredFieldPresenter getPaymentMethodRequiredFieldPresenter() {
        return new PaymentMethodRequiredFieldPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getPaymentMethodRequiredFieldStateConverter());
    }

    /**
     * Built by its factory over the cached Session, then injectPaymentMethodsVMCreator sets a new
     * ShopUtils.
     */
    private PaymentMethodsVMCreator getPaymentMethodsVMCreator() {
        PaymentMethodsVMCreator creator = PaymentMethodsVMCreator_Factory.newPaymentMethodsVMCreator(providesSessionProvider.get());
        injectPaymentMethodsVMCreator(creator);
        return creator;
    }

    /**
     * Built on each call from the cached Session. CardFormActivity and PaymentMethodsPresenter
     * each get their own instance.
     */
    private PaymentMethodsTracking getPaymentMethodsTracking() {
        return new PaymentMethodsTracking(providesSessionProvider.get());
    }

    /**
     * Built by its factory from seven arguments, including a VM creator that has already been
     * member-injected. injectPaymentMethodsPresenter then sets the Fwf executor. Because that
     * happens after construction, the presenter's constructor cannot rely on that member being
     * set.
     */
    private PaymentMethodsPresenter getPaymentMethodsPresenter() {
        PaymentMethodsPresenter presenter = PaymentMethodsPresenter_Factory.newPaymentMethodsPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getPaymentMethodsVMCreator(), getPaymentMethodsTracking(), new StringUtils(), providesCurrentStateProvider.get(), AppModule_GetWalletBalanceFactory.proxyGetWalletBalance(appModule));
        injectPaymentMethodsPresenter(presenter);
        return presenter;
    }

    /**
     * Takes a new inflater helper and the cached Session.
     */
    private ReceiptItemsAdapter getReceiptItemsAdapter() {
        return new ReceiptItemsAdapter(new LayoutInflaterHelper(), providesSessionProvider.get());
    }

    /**
     * Takes a new inflater helper plus the cached Session and CurrentState.
     */
    private ReceiptTicketAdapter getReceiptTicketAdapter() {
        return new ReceiptTicketAdapter(new LayoutInflaterHelper(), providesSessionProvider.get(), providesCurrentStateProvider.get());
    }

    /**
     * Built by a factory that takes no arguments, then injectSectionHeaderListRender sets the
     * ImageLoader, Session and fonts. MenuFragment is the only caller.
     */
    private SectionHeaderListRender getSectionHeaderListRender() {
        SectionHeaderListRender render = SectionHeaderListRender_Factory.newSectionHeaderListRender();
        injectSectionHeaderListRender(render);
        return render;
    }

    /**
     * Passes Session before Application. Each receipt wrapper gets a new OrderStatusHelper.
     */
    private OrderStatusReceiptWrapper getOrderStatusReceiptWrapper() {
        return CommandModule_ProvidesReceiptWrapperFactory.proxyProvidesReceiptWrapper(commandModule, providesSessionProvider.get(), providesApplicationProvider.get(), getOrderStatusHelper());
    }

    /**
     * A RendererAdapter with new footer and header renderers. Every view or fragment that takes
     * one gets a distinct adapter, so no two injected targets share an adapter object.
     */
    private RendererAdapter getRendererAdapter() {
        return new RendererAdapter(new FooterRenderer(), new HeaderRenderer());
    }

    /**
     * Uses displayMetrics together with Session and fonts; PopularDishesSectionView is the only
     * consumer.
     */
    private PopularDishesRender getPopularDishesRender() {
        return new PopularDishesRender(providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule), displayMetrics());
    }

    /**
     * The section-list renderer for MenuFragment, with its own ImageLoader.
     */
    private SectionListRender getSectionListRender() {
        return new SectionListRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * The popular-dishes section renderer for MenuFragment, with its own ImageLoader.
     */
    private PopularDishesSectionRender getPopularDishesSectionRender() {
        return new PopularDishesSectionRender(getImageLoader(), providesSessionProvider.get(), AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Takes only the cached Session.
     */
    private PersuasionSectionRender getPersuasionSectionRender() {
        return new PersuasionSectionRender(providesSessionProvider.get());
    }

    /**
     * Each PersuasionHandler gets its own ShopDetailContextWrapper; the helper chain inside
     * getMenuPresenter is the caller.
     */
    private PersuasionHandler getPersuasionHandler() {
        return new PersuasionHandler(getShopDetailContextWrapper(), providesSessionProvider.get());
    }

    /**
     * Wraps only the cached Context for each reviews presenter.
     */
    private ReviewContextWrapper getReviewContextWrapper() {
        return new ReviewContextWrapper(providesContextProvider.get());
    }

    /**
     * One presenter per FragmentReviews injection, each with its own context wrapper.
     */
    private ReviewsPresenter getReviewsPresenter() {
        return new ReviewsPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getReviewContextWrapper());
    }

    /**
     * Built from the cached Context. UserOrdersPresenter and BaseOrdersViewModel each get one.
     */
    private RepeatOrderTrackingWrapper getRepeatOrderTrackingWrapper() {
        return new RepeatOrderTrackingWrapper(providesContextProvider.get());
    }

    /**
     * Both repeat-order tasks are new for each presenter. RepeatOrderDetailActivity and
     * RepeatOrderDetailFragment each receive a separate presenter, so the two never hold the same
     * presenter object.
     */
    private RepeatOrderDetailPresenter getRepeatOrderDetailPresenter() {
        return new RepeatOrderDetailPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new RepeatOrderCreateViewTask(), new RepeatOrderCreateCartTask(), getTrackingRepeatOrderWrapper());
    }

    /**
     * Takes only fonts from an AppModule call.
     */
    private RepeatOrderDetailAdapter getRepeatOrderDetailAdapter() {
        return new RepeatOrderDetailAdapter(AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    }

    /**
     * Built by a factory that takes no arguments, then the Session member is set before
     * SubscribedAllianceViewModel receives the renderer.
     */
    private PendingBenefitsRenderer getPendingBenefitsRenderer() {
        PendingBenefitsRenderer renderer = PendingBenefitsRenderer_Factory.newPendingBenefitsRenderer();
        injectPendingBenefitsRenderer(renderer);
        return renderer;
    }

    /**
     * Four arguments. The context and tracking wrappers are new for each
     * OrderStatusTrackingFragment injection.
     */
    private OrderStatusTrackingPresenter getOrderStatusTrackingPresenter() {
        return new OrderStatusTrackingPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getOrderStatusContextWrapper(), getOrderStatusTrackingWrapper());
    }

    /**
     * Takes only the Session and a scheduler; one is built for each promo fragment injection.
     */
    private PPizzaPromoPresenter getPPizzaPromoPresenter() {
        return new PPizzaPromoPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
    }

  /**
   * Takes only a new inflater helper; ReferralProgramFragment is the consumer.
   */
  private ShareSocialAdapter getShareSocialAdapter() {
    return new ShareSocialAdapter(new LayoutInflaterHelper());
  }

  /**
   * Built from the cached Session only; it becomes MenuFragment's shelve section renderer.
   */
  private ShelveSectionRender getShelveSectionRender(
      ) {
    return new ShelveSectionRender(providesSessionProvider.get());
  }

  /**
   * The UI module builds the shop converter from a new ShopUtils, the cached Session and display
   * metrics. ShopListConverter and FavoritesConverter both start from here.
   */
  private ShopConverter getShopConverter() {
    return UiModule_ProvideRestaurantConverterFactory.proxyProvideRestaurantConverter(uiModule, getShopUtils(), providesSessionProvider.get(), displayMetrics());
  }

  /**
   * Combines the cached Context and banner promo handler with a new ShopDetailTrackingHelper.
   * MenuPresenter, ProductDetailPresenter, ShopDetailPresenter, ShopDetailHeaderPresenter and
   * PersuasionHandler each build their own wrapper.
   */
  private ShopDetailContextWrapper getShopDetailContextWrapper() {
    return new ShopDetailContextWrapper(providesContextProvider.get(), providesBannerPromoGTMHandlerProvider.get(), new ShopDetailTrackingHelper());
  }

  /**
   * Four arguments; the header presenter gets its own ShopDetailContextWrapper.
   */
  private ShopDetailHeaderPresenter getShopDetailHeaderPresenter() {
    return new ShopDetailHeaderPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopDetailContextWrapper(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  /**
   * Wraps the cached Context for ShopDetailPresenter.
   */
  private ShopDetailHelper getShopDetailHelper() {
    return new ShopDetailHelper(providesContextProvider.get());
  }

  /**
   * Passes eleven arguments. It builds a header presenter with its own ShopDetailContextWrapper
   * and a second wrapper for itself, so one call produces two wrappers. The cached toast manager
   * and FilterState are the same objects that ShopDetailActivity and the shop list presenter
   * receive.
   */
  private ShopDetailPresenter getShopDetailPresenter() {
    return new ShopDetailPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getIndexingUtils(), getShopDetailContextWrapper(), getShopDetailHeaderPresenter(), providesCurrentStateProvider.get(), getShopDetailHelper(), provideNotificationToastManagerProvider.get(), getCartTrackingWrapper(), filterStateProvider.get(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  /**
   * The command module builds the list context wrapper from the cached Application and a
   * repository taken from a second module call.
   */
  private ShopListContextWrapper getShopListContextWrapper() {
    return CommandModule_ProvidesContextWrapperFactory.proxyProvidesContextWrapper(commandModule, providesApplicationProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
  }

  /**
   * Four inputs: a shop converter, a new extras converter over Context, a new
   * BusinessCategoriesConverter and the cached Session.
   */
  private ShopListConverter getShopListConverter() {
    return new ShopListConverter(getShopConverter(), getShopListExtrasConverter(), new BusinessCategoriesConverter(), providesSessionProvider.get());
  }

  /**
   * Wraps the cached Context; ChannelsActivity also receives one directly.
   */
  private ShopListExtrasConverter getShopListExtrasConverter() {
    return new ShopListExtrasConverter(providesContextProvider.get());
  }

  /**
   * Combines CurrentState and Session with wallet balance and the Fwf executor, both from
   * AppModule calls.
   */
  private ShopListFwfManager getShopListFwfManager() {
    return new ShopListFwfManager(providesCurrentStateProvider.get(), providesSessionProvider.get(), AppModule_GetWalletBalanceFactory.proxyGetWalletBalance(appModule), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private ShopListPresenter getShopListPresenter(
      ) {
    // Passes twenty-two arguments in the ShopListPresenter constructor's order. The paging manager
    // method is called twice for two adjacent parameters, so whether they are one object depends
    // on the command module. getShopListContextWrapper and getShopListTrackingWrapper each run
    // twice, once directly and once inside getSwimlaneClickManager. The cached values include
    // Session, CurrentState, the initial data manager, the user session manager, the vertical text
    // manager and FilterState.
    return new ShopListPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopListContextWrapper(), getShopListTrackingWrapper(), providesCurrentStateProvider.get(), CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule), CommandModule_ProvidesPagingManagerFactory.proxyProvidesPagingManager(commandModule), CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule), getActivityResultManager(), new SwimlanesManager(), getShopListConverter(), provideInitialDataManagerProvider.get(), new ShopListRxEventsManager(), getSwimlaneClickManager(), new RestaurantsForFilterQueryParameters(), getShopListFwfManager(), providesUserSessionManagerProvider.get(), providesVerticalTextManagerProvider.get(), filterStateProvider.get(), AppModule_GetBannersManagerFactory.proxyGetBannersManager(appModule), new SwimlaneTrackingHelper(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  /**
   * The only reader of the tracker-state provider. GTMShopListService and
   * AllianceDetailTrackingHandler each get a new tracker over that shared state.
   */
  private ShopListTracker getShopListTracker() {
    return new ShopListTracker(providesContextProvider.get(), providesSessionProvider.get(), providesShopListTrackerStateProvider.get());
  }

  /**
   * The command module builds the tracking wrapper from the cached Application and banner promo
   * handler, a shop list dispatcher from AppModule and a launcher tracking handler from another
   * command module call.
   */
  private ShopListTrackingWrapper getShopListTrackingWrapper() {
    return CommandModule_ProvidesTrackingWrapperFactory.proxyProvidesTrackingWrapper(commandModule, providesApplicationProvider.get(), providesBannerPromoGTMHandlerProvider.get(), AppModule_ProvidesShopListDispatcherFactory.proxyProvidesShopListDispatcher(appModule), CommandModule_ProvidesLauncherTrackingHandlerFactory.proxyProvidesLauncherTrackingHandler(commandModule));
  }

  /**
   * Returns a new ShopUtils on every call from the cached Context and Session. Many targets
   * receive one, and no two share it.
   */
  private ShopUtils getShopUtils() {
    return new ShopUtils(providesContextProvider.get(), providesSessionProvider.get());
  }

  /**
   * Built by a factory that takes no arguments, then injectShopsHeaderRenderer sets the vertical
   * text manager.
   */
  private ShopsHeaderRenderer getShopsHeaderRenderer() {
    ShopsHeaderRenderer renderer = ShopsHeaderRenderer_Factory.newShopsHeaderRenderer();
    injectShopsHeaderRenderer(renderer);
    return renderer;
  }

  /**
   * Built from the cached Context for OrderStatusConfirmationFragment.
   */
  private SoundManager getSoundManager() {
    return new SoundManager(providesContextProvider.get());
  }

  /**
   * Builds its own list context and tracking wrappers, separate from those of the presenter it is
   * passed to.
   */
  private SwimlaneClickManager getSwimlaneClickManager() {
    return new SwimlaneClickManager(providesSessionProvider.get(), providesCurrentStateProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), getShopListContextWrapper(), getShopListTrackingWrapper());
  }

  private SwimlaneDetailPresenter getSwimlaneDetailPresenter(
      ) {
    // Passes nine arguments. Its PagingManager is created with new rather than taken from the
    // command module, which is where ShopListPresenter gets its paging managers.
    return new SwimlaneDetailPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesCurrentStateProvider.get(), new RestaurantsForFilterQueryParameters(), new PagingManager(), getSwimlanePartnerConverter(), getSwimlaneClickManager(), getShopListContextWrapper(), getShopListTrackingWrapper());
  }

  private SwimlanePartnerAdapter getSwimlanePartnerAdapter() {
    // Combines a new ImageLoader with a new ShopUtils.
    return new SwimlanePartnerAdapter(getImageLoader(), getShopUtils());
  }

  private SwimlanePartnerConverter getSwimlanePartnerConverter() {
    // Built from the cached Session only.
    return new SwimlanePartnerConverter(providesSessionProvider.get());
  }

  private SwimlaneRenderer getSwimlaneRenderer() {
    // Takes five inputs, including display metrics, the cached CurrentState and a new
    // ProviderOrderInProgressViewHolder; LauncherFragment is the consumer.
    return new SwimlaneRenderer(getImageLoader(), displayMetrics(), getShopUtils(), providesCurrentStateProvider.get(), new ProviderOrderInProgressViewHolder());
  }

  private TermsAndConditionAdapter getTermsAndConditionAdapter() {
    // Takes only a new inflater helper for the terms fragment.
    return new TermsAndConditionAdapter(new LayoutInflaterHelper());
  }

  private TermsAndConditionsPresenter getTermsAndConditionsPresenter() {
    // Takes only the Session and a scheduler.
    return new TermsAndConditionsPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule));
  }

  private TrackingRepeatOrderWrapper getTrackingRepeatOrderWrapper() {
    // Only RepeatOrderDetailPresenter uses this wrapper; its repository comes from a fresh command
    // module call.
    return new TrackingRepeatOrderWrapper(providesContextProvider.get(), CommandModule_ProvidesPaymentMethodsRepositoryFactory.proxyProvidesPaymentMethodsRepository(commandModule));
  }

  private UserNotificationPresenter getUserNotificationPresenter() {
    // Takes the scheduler first and the Session second.
    return new UserNotificationPresenter(AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), providesSessionProvider.get());
  }

  private UserOrdersDialogManager getUserOrdersDialogManager(
      ) {
    // The dialog manager for BaseOrdersFragment, new on each injection.
    return new UserOrdersDialogManager(providesContextProvider.get(), providesVerticalTextManagerProvider.get());
  }

  private UserOrdersPresenter getUserOrdersPresenter() {
    // The two paging parameters receive two distinct OrdersPagingManager objects created with new.
    // The last argument comes from getUserOrdersTrackingWrapper2, which builds the oldversion
    // package's UserOrdersTrackingWrapper rather than the userorders one.
    return new UserOrdersPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new OrdersPagingManager(), new OrdersPagingManager(), getOrdersConverter(), new OrdersContextWrapper(), getRepeatOrderTrackingWrapper(), getUserOrdersTrackingWrapper2());
  }

  private UserOrdersTrackingWrapper getUserOrdersTrackingWrapper() {
    // Builds the userorders package's type; BaseOrdersViewModel is its only user.
    return new UserOrdersTrackingWrapper(providesContextProvider.get());
  }

  private com.renretix.userorders.oldversion.UserOrdersTrackingWrapper getUserOrdersTrackingWrapper2(
      ) {
    // Same shape as getUserOrdersTrackingWrapper, but it returns the oldversion package's class
    // with the same simple name, written fully qualified because the other one holds the import.
    return new com.renretix.userorders.oldversion.UserOrdersTrackingWrapper(providesContextProvider.get());
  }

  private UserSettingsViewModel getUserSettingsViewModel() {
    // Built here with constructor arguments and handed to UserSettingsActivity; it has no inject
    // overload of its own.
    return new UserSettingsViewModel(providesCurrentStateProvider.get(), AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
  }

  private VersionPresenter getVersionPresenter() {
    // The VersioningContextWrapper is created inline with no arguments.
    return new VersionPresenter(providesSessionProvider.get(), AppModule_ProvidesTaskSchedulerFactory.proxyProvidesTaskScheduler(appModule), new VersioningContextWrapper());
  }

  /**
   * Assigns every provider field, each wrapped in DoubleCheck so its value is built on the first
   * get() and the same object is returned after that. Order matters where a factory takes another
   * provider: the stamps manager after session, both age-validation providers after session and
   * current state, and the toast manager after the vertical text manager.
   */
  private void initialize(final AppModule appModuleParam, final CommandModule commandModuleParam,
      final UiModule uiModuleParam) {
    // Assigned first because the age-validation providers below take it as input.
    this.providesCurrentStateProvider = DoubleCheck.provider(CommandModule_ProvidesCurrentStateFactory.create(commandModuleParam));
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    this.providesSessionProvider = DoubleCheck.provider(AppModule_ProvidesSessionFactory.create(appModuleParam));
    this.providesVerticalTextManagerProvider = DoubleCheck.provider(CommandModule_ProvidesVerticalTextManagerFactory.create(commandModuleParam));
    this.provideInitialDataManagerProvider = DoubleCheck.provider(UiModule_ProvideInitialDataManagerFactory.create(uiModuleParam));
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    this.providesBannerPromoGTMHandlerProvider = DoubleCheck.provider(CommandModule_ProvidesBannerPromoGTMHandlerFactory.create(commandModuleParam));
    this.providesShopListTrackerStateProvider = DoubleCheck.provider(CommandModule_ProvidesShopListTrackerStateFactory.create(commandModuleParam));
    this.providesReportHandlerProvider = DoubleCheck.provider(AppModule_ProvidesReportHandlerFactory.create(appModuleParam));
    // Reads the session provider assigned above, so this line must stay after it.
    this.cartStampsManagerProvider = DoubleCheck.provider(CartStampsManager_Factory.create(providesSessionProvider));
    // Takes the providers rather than their values, so the Session and CurrentState are not built
    // until the first get() on this provider.
    this.provideAgeValidationStateBirthdayProvider = DoubleCheck.provider(UiModule_ProvideAgeValidationStateBirthdayFactory.create(uiModuleParam, providesSessionProvider, providesCurrentStateProvider));
    this.provideAgeValidationStateBinaryProvider = DoubleCheck.provider(UiModule_ProvideAgeValidationStateBinaryFactory.create(uiModuleParam, providesSessionProvider, providesCurrentStateProvider));
    // Built from the vertical text manager provider, which must already be assigned.
    this.provideNotificationToastManagerProvider = DoubleCheck.provider(UiModule_ProvideNotificationToastManagerFactory.create(uiModuleParam, providesVerticalTextManagerProvider));
    // The factory takes no module, so this binding does not depend on which modules the builder
    // received.
    this.filterStateProvider = DoubleCheck.provider(FilterState_Factory.create());
    this.providesSearchStateProvider = DoubleCheck.provider(CommandModule_ProvidesSearchStateFactory.create(commandModuleParam));
    this.providesUserSessionManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserSessionManagerFactory.create(appModuleParam));
    this.providesOrderStatusGTMHandlerProvider = DoubleCheck.provider(CommandModule_ProvidesOrderStatusGTMHandlerFactory.create(commandModuleParam));
    this.provideServicePropertiesProvider = DoubleCheck.provider(AppModule_ProvideServicePropertiesFactory.create(appModuleParam));
    this.providesRafConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesRafConfigurationFactory.create(appModuleParam));
  }

    /**
     * Sets three members: two tracking handlers created with new, so no other view model shares
     * them, and the Fwf executor from a fresh AppModule call. It returns the same instance for
     * chaining, and the annotation lets callers ignore the result.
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

    /**
     * Sets only the ImageLoader; every other member of the activity is left unchanged.
     */
    @CanIgnoreReturnValue
    private AllianceDetailActivity injectAllianceDetailActivity(AllianceDetailActivity instance) {
        AllianceDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * Called by getAllianceDetailTrackingHandler right after construction. The tracker it sets is
     * new but shares the cached tracker state.
     */
    @CanIgnoreReturnValue
    private AllianceDetailTrackingHandler injectAllianceDetailTrackingHandler(
            AllianceDetailTrackingHandler instance) {
        AllianceDetailTrackingHandler_MembersInjector.injectShopListTracker(instance, getShopListTracker());
        return instance;
    }

    /**
     * Sets the three BaseActivity members. Subclass injectors such as those for
     * CreditCardChooserActivity and EmailAuthActivity repeat these three calls before their own,
     * so a member added here is not set on those subclasses unless it is added there too.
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
        // Fonts come from a fresh AppModule call; CartDeletingDialog's injector repeats this pair
        // of calls.
        BaseDialogFragment_MembersInjector
                .injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
        // The cached Session; the deprecated dialog base receives the same object through its own
        // injector.
        BaseDialogFragment_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private com.renretix.baseui.deprecated.dialog.BaseDialogFragment injectBaseDialogFragment2(
            com.renretix.baseui.deprecated.dialog.BaseDialogFragment instance) {
        com.renretix.baseui.deprecated.dialog.BaseDialogFragment_MembersInjector
                .injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    /**
     * Sets five members. The LauncherPresenter is built and member-injected inside
     * getLauncherPresenter before it is stored here. The banner renderer brings its own
     * ImageLoader, separate from the one set directly.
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

    /**
     * Sets one member, a new UserOrdersDialogManager.
     */
    @CanIgnoreReturnValue
    private BaseOrdersFragment injectBaseOrdersFragment(BaseOrdersFragment instance) {
        BaseOrdersFragment_MembersInjector
                .injectUserOrdersDialogManager(instance, getUserOrdersDialogManager());
        return instance;
    }

    /**
     * The paging manager is the userorders.view.adapter.data type, created with new and written
     * fully qualified because the oldversion OrdersPagingManager holds the simple-name import.
     * Both tracking wrappers and ShopUtils are new.
     */
    @CanIgnoreReturnValue
    private BaseOrdersViewModel injectBaseOrdersViewModel(BaseOrdersViewModel instance) {
        BaseOrdersViewModel_MembersInjector
                .injectOrdersPagingManager(instance, new com.renretix.userorders.view.adapter.data.OrdersPagingManager());
        BaseOrdersViewModel_MembersInjector
                .injectUserOrdersTrackingWrapper(instance, getUserOrdersTrackingWrapper());
        BaseOrdersViewModel_MembersInjector
                .injectRepeatOrderTrackingWrapper(instance, getRepeatOrderTrackingWrapper());
        BaseOrdersViewModel_MembersInjector.injectShopUtils(instance, getShopUtils());
        return instance;
    }

    /**
     * Sets a new LayoutInflaterHelper. injectShelvesShopHeader sets the same member through
     * BaseShopHeader's injector.
     */
    @CanIgnoreReturnValue
    private BaseShopHeader injectBaseShopHeader(BaseShopHeader instance) {
        BaseShopHeader_MembersInjector.injectLayoutInflaterHelper(instance, new LayoutInflaterHelper());
        return instance;
    }

    /**
     * Each fragment gets its own PreOrderDialogManager.
     */
    @CanIgnoreReturnValue
    private BenefitsAllianceDetailFragment injectBenefitsAllianceDetailFragment(
            BenefitsAllianceDetailFragment instance) {
        BenefitsAllianceDetailFragment_MembersInjector
                .injectPreOrderDialogManager(instance, getPreOrderDialogManager());
        return instance;
    }

    /**
     * Sets only the cached Session; the billing presenter goes to BillingFragment instead.
     */
    @CanIgnoreReturnValue
    private BillingActivity injectBillingActivity(BillingActivity instance) {
        BillingActivity_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    /**
     * Each BillingFragment gets a new presenter.
     */
    @CanIgnoreReturnValue
    private BillingFragment injectBillingFragment(BillingFragment instance) {
        BillingFragment_MembersInjector.injectBillingPresenter(instance, getBillingPresenter());
        return instance;
    }

    /**
     * A single member, a new ImageLoader.
     */
    @CanIgnoreReturnValue
    private BillingInfoFragment injectBillingInfoFragment(BillingInfoFragment instance) {
        BillingInfoFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * A single member, a new ImageLoader.
     */
    @CanIgnoreReturnValue
    private CampaignDetailActivity injectCampaignDetailActivity(CampaignDetailActivity instance) {
        CampaignDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * Sets only the Fwf executor, taken from a fresh AppModule call.
     */
    @CanIgnoreReturnValue
    private CardContainerViewModel injectCardContainerViewModel(CardContainerViewModel instance) {
        CardContainerViewModel_MembersInjector
                .injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    /**
     * The PaymentMethodsTracking object is new on each injection and separate from the one inside
     * any PaymentMethodsPresenter.
     */
    @CanIgnoreReturnValue
    private CardFormActivity injectCardFormActivity(CardFormActivity instance) {
        CardFormActivity_MembersInjector.injectTracking(instance, getPaymentMethodsTracking());
        return instance;
    }

    @CanIgnoreReturnValue
    private CardFormFragment injectCardFormFragment(CardFormFragment instance) {
        // A single member, a new ImageLoader.
        CardFormFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    /**
     * Sets three members: the cached vertical text manager, a new ShopUtils and the Fwf executor.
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
     * Sets ten members in a fixed order. CartContextWrapper is built once here and again inside
     * getCartPresenter, so the activity and its presenter hold different wrapper objects. Session,
     * current state and report handler are the component-wide instances. Scheduler, voucher flows
     * and Fwf executor come from fresh AppModule calls.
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
     * Uses BaseDialogFragment's injector for both members, the same two calls as
     * injectBaseDialogFragment; nothing specific to this dialog is set.
     */
    @CanIgnoreReturnValue
    private CartDeletingDialog injectCartDeletingDialog(CartDeletingDialog instance) {
        BaseDialogFragment_MembersInjector
                .injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
        BaseDialogFragment_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        return instance;
    }

    /**
     * Runs from getChannelTrackingWrapper after construction and sets the shop list dispatcher
     * from a fresh AppModule call.
     */
    @CanIgnoreReturnValue
    private ChannelTrackingWrapper injectChannelTrackingWrapper(ChannelTrackingWrapper instance) {
        ChannelTrackingWrapper_MembersInjector
                .injectShopListDispatcher(instance, AppModule_ProvidesShopListDispatcherFactory.proxyProvidesShopListDispatcher(appModule));
        return instance;
    }

    /**
     * Sets nine members. PagingManager and ShopListDataEntity are created with new, and the
     * initial data manager is the cached one. The converter, channel tracking wrapper, list
     * tracking wrapper and list context wrapper are new on each call; the filter manager and Fwf
     * executor come from fresh module calls.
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
     * Sets seven members. The shop renderer is new, the shops header renderer is member-injected
     * before use, and the RendererAdapter goes into the channel renderer member.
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

    /**
     * The presenter is new; the report handler is the cached one that CrashLogHelper also uses.
     */
    @CanIgnoreReturnValue
    private ChatFragment injectChatFragment(ChatFragment instance) {
        ChatFragment_MembersInjector.injectPresenter(instance, getChatPresenter());
        ChatFragment_MembersInjector.injectReportHandlerInterface(instance, this.providesReportHandlerProvider.get());
        return instance;
    }

    /**
     * Runs from getConfigMigration before the migration is handed out.
     */
    @CanIgnoreReturnValue
    private ConfigMigration injectConfigMigration(ConfigMigration instance) {
        ConfigMigration_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
        return instance;
    }

    /**
     * Sets BaseActivity's three members first, then the cached vertical text manager. The shared
     * part matches injectBaseActivity.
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
        // A single member, a new ImageLoader.
        CustomEmptyView_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomPromotionView injectCustomPromotionView(CustomPromotionView instance) {
        // A single member, a new ImageLoader.
        CustomPromotionView_MembersInjector.injectImageLoader(instance, getImageLoader());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomViewNavigationSection injectCustomViewNavigationSection(
            CustomViewNavigationSection instance) {
        // The navigation adapter is created with new, so each section view has its own.
        CustomViewNavigationSection_MembersInjector
                .injectNavigationSectionAdapter(instance, new NavigationSectionAdapter());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomViewPriceWithDiscount injectCustomViewPriceWithDiscount(
            CustomViewPriceWithDiscount instance) {
        // Sets only fonts, from a fresh AppModule call.
        CustomViewPriceWithDiscount_MembersInjector
                .injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
        return instance;
    }

    @CanIgnoreReturnValue
    private DeepLinkBaseActivity injectDeepLinkBaseActivity(DeepLinkBaseActivity instance) {
        // Sets three members: the cached Session, navigation utils from a fresh AppModule call and
        // a new DeepLink, so each activity starts with its own deep link object.
        // injectResetPasswordDeeplinkerActivity repeats these calls.
        DeepLinkBaseActivity_MembersInjector.injectSession(instance, this.providesSessionProvider.get());
        DeepLinkBaseActivity_MembersInjector
                .injectNavigationUtils(instance, AppModule_ProvidesNavigationUtilsFactory.proxyProvidesNavigationUtils(appModule));
        DeepLinkBaseActivity_MembersInjector.injectDeeplink(instance, new DeepLink());
        return instance;
    }

    @CanIgnoreReturnValue
    private DiscountsAllianceDetailFragment injectDiscountsAllianceDetailFragment(
            DiscountsAllianceDetailFragment instance) {
        // Each fragment gets its own PreOrderDialogManager.
        DiscountsAllianceDetailFragment_MembersInjector
                .injectPreOrderDialogManager(instance, getPreOrderDialogManager());
        return instance;
    }

  /**
   * Sets BaseActivity's members plus five of its own. Search state, user session manager, current
   * state and report handler are cached and shared. ConfigMigration is new and already has its Fwf
   * executor set.
   */
  @CanIgnoreReturnValue
  private EmailAuthActivity injectEmailAuthActivity(EmailAuthActivity instance) {
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    EmailAuthActivity_MembersInjector.injectConfigMigration(instance, getConfigMigration());
    EmailAuthActivity_MembersInjector.injectSearchState(instance, providesSearchStateProvider.get());
    EmailAuthActivity_MembersInjector.injectUserSessionManager(instance, providesUserSessionManagerProvider.get());
    EmailAuthActivity_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    EmailAuthActivity_MembersInjector.injectReportHandler(instance, providesReportHandlerProvider.get());
    return instance;
  }

  /**
   * Sets seven members. The context wrapper, converter, adapter, pre-order dialog manager and
   * favorites dispatcher are built on each call; current state is cached; the shop list dispatcher
   * comes from a fresh AppModule call.
   */
  @CanIgnoreReturnValue
  private FavoritesViewModel injectFavoritesViewModel(FavoritesViewModel instance) {
    FavoritesViewModel_MembersInjector.injectContextWrapper(instance, getFavoritesContextWrapper());
    FavoritesViewModel_MembersInjector.injectConverter(instance, getFavoritesConverter());
    FavoritesViewModel_MembersInjector.injectAdapter(instance, getFavoritesAdapter());
    FavoritesViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    FavoritesViewModel_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    FavoritesViewModel_MembersInjector.injectFavoritesDispatcher(instance, getFavoritesDispatcher());
    FavoritesViewModel_MembersInjector.injectShopListDispatcher(instance, AppModule_ProvidesShopListDispatcherFactory.proxyProvidesShopListDispatcher(appModule));
    return instance;
  }

  /**
   * Fonts from AppModule plus a new ImageLoader.
   */
  @CanIgnoreReturnValue
  private FilterChannelButton injectFilterChannelButton(FilterChannelButton instance) {
    FilterChannelButton_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    FilterChannelButton_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * A single member, fonts.
   */
  @CanIgnoreReturnValue
  private FilterPaymentMethodButton injectFilterPaymentMethodButton(FilterPaymentMethodButton instance) {
    FilterPaymentMethodButton_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  /**
   * A single member, fonts.
   */
  @CanIgnoreReturnValue
  private FilterPaymentsView injectFilterPaymentsView(FilterPaymentsView instance) {
    FilterPaymentsView_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  /**
   * A single member, fonts.
   */
  @CanIgnoreReturnValue
  private FilterSortButton injectFilterSortButton(FilterSortButton instance) {
    FilterSortButton_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  /**
   * Session is cached, IndexingUtils comes from a UI module call with the cached Application, and
   * the ImageLoader is new.
   */
  @CanIgnoreReturnValue
  private FiltersCategoryFragment injectFiltersCategoryFragment(FiltersCategoryFragment instance) {
    FiltersCategoryFragment_MembersInjector.injectSession(instance, providesSessionProvider.get());
    FiltersCategoryFragment_MembersInjector.injectIndexingUtils(instance, getIndexingUtils());
    FiltersCategoryFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Sets eight members. The session member is a new profile-package Session, a different type and
   * object from the cached Session used elsewhere, so it holds none of that shared object's state.
   * The tracking wrapper and both option converters are new; the initial data manager and current
   * state are cached.
   */
  @CanIgnoreReturnValue
  private FiltersRefineFragment injectFiltersRefineFragment(FiltersRefineFragment instance) {
    FiltersRefineFragment_MembersInjector.injectRefineViewModelConverter(instance, getRefineViewModelConverter());
    FiltersRefineFragment_MembersInjector.injectSortingOptionConverter(instance, new SortingOptionConverter());
    FiltersRefineFragment_MembersInjector.injectPaymentViewModelConverter(instance, new PaymentViewModelConverter());
    FiltersRefineFragment_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    FiltersRefineFragment_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    FiltersRefineFragment_MembersInjector.injectSession(instance, new com.renretix.models.models.profile.Session());
    FiltersRefineFragment_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    FiltersRefineFragment_MembersInjector.injectTrackingWrapper(instance, new AccessTrackingWrapper());
    return instance;
  }

  /**
   * The presenter and ShopUtils are new for each fragment, along with an ImageLoader.
   */
  @CanIgnoreReturnValue
  private FragmentInformation injectFragmentInformation(FragmentInformation instance) {
    FragmentInformation_MembersInjector.injectPresenter(instance, getInformationPresenter());
    FragmentInformation_MembersInjector.injectShopUtils(instance, getShopUtils());
    FragmentInformation_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Sets five members. Navigation utils come from AppModule, the header renderer is
   * member-injected, and the shop renderer is new.
   */
  @CanIgnoreReturnValue
  private FragmentItemChannels injectFragmentItemChannels(FragmentItemChannels instance) {
    FragmentItemChannels_MembersInjector.injectNavigationUtils(instance, AppModule_ProvidesNavigationUtilsFactory.proxyProvidesNavigationUtils(appModule));
    FragmentItemChannels_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    FragmentItemChannels_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    FragmentItemChannels_MembersInjector.injectShopsHeaderRenderer(instance, getShopsHeaderRenderer());
    FragmentItemChannels_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  /**
   * A single member, a new presenter.
   */
  @CanIgnoreReturnValue
  private FragmentPromoPizzaPizza injectFragmentPromoPizzaPizza(FragmentPromoPizzaPizza instance) {
    FragmentPromoPizzaPizza_MembersInjector.injectPresenter(instance, getPPizzaPromoPresenter());
    return instance;
  }

  /**
   * A reviews presenter with its own context wrapper, plus an ImageLoader.
   */
  @CanIgnoreReturnValue
  private FragmentReviews injectFragmentReviews(FragmentReviews instance) {
    FragmentReviews_MembersInjector.injectReviewsPresenter(instance, getReviewsPresenter());
    FragmentReviews_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Sets a new ImageLoader and a new ShopUtils.
   */
  @CanIgnoreReturnValue
  private FragmentStampsResultList injectFragmentStampsResultList(FragmentStampsResultList instance) {
    FragmentStampsResultList_MembersInjector.injectImageLoader(instance, getImageLoader());
    FragmentStampsResultList_MembersInjector.injectShopUtils(instance, getShopUtils());
    return instance;
  }

  /**
   * The FavoritesTracker is created with new, so each service has its own tracker.
   */
  @CanIgnoreReturnValue
  private GTMFavoritesService injectGTMFavoritesService(GTMFavoritesService instance) {
    GTMFavoritesService_MembersInjector.injectFavoritesTracker(instance, new FavoritesTracker());
    return instance;
  }

  /**
   * The ShopListTracker is new but uses the cached tracker state, so every service injected here
   * shares one state object.
   */
  @CanIgnoreReturnValue
  private GTMShopListService injectGTMShopListService(GTMShopListService instance) {
    GTMShopListService_MembersInjector.injectShopListTracker(instance, getShopListTracker());
    return instance;
  }

  /**
   * The groceries renderer brings its own ImageLoader; the renderer adapter is new.
   */
  @CanIgnoreReturnValue
  private GroceriesShopsContainerView injectGroceriesShopsContainerView(
      GroceriesShopsContainerView instance) {
    GroceriesShopsContainerView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    GroceriesShopsContainerView_MembersInjector.injectGroceriesListRender(instance, getGroceriesShopItemRender());
    return instance;
  }

  /**
   * Sets three members; the presenter's graph is the only place the Raf configuration provider is
   * read.
   */
  @CanIgnoreReturnValue
  private HomeNavigationView injectHomeNavigationView(HomeNavigationView instance) {
    HomeNavigationView_MembersInjector.injectImageLoader(instance, getImageLoader());
    HomeNavigationView_MembersInjector.injectPresenter(instance, getHomeNavigationPresenter());
    HomeNavigationView_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  /**
   * A new JokerGTMHandler plus the Fwf executor from AppModule.
   */
  @CanIgnoreReturnValue
  private JokerViewModel injectJokerViewModel(JokerViewModel instance) {
    JokerViewModel_MembersInjector.injectJokerGTMHandler(instance, new JokerGTMHandler());
    JokerViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  /**
   * Gets the plain LastProductRender, which needs display metrics, not the section renderer that
   * MenuFragment uses.
   */
  @CanIgnoreReturnValue
  private LastProductSectionView injectLastProductSectionView(LastProductSectionView instance) {
    LastProductSectionView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    LastProductSectionView_MembersInjector.injectLastProductRender(instance, getLastProductRender());
    return instance;
  }

  /**
   * Sets thirteen members. The ShopListPresenter brings the largest graph in this class; several
   * renderers are created with new, while the swimlane and shops header renderers come from
   * getters. Each call builds the whole set again.
   */
  @CanIgnoreReturnValue
  private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
    LauncherFragment_MembersInjector.injectPresenter(instance, getShopListPresenter());
    LauncherFragment_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    LauncherFragment_MembersInjector.injectQualtricsDialogManager(instance, getQualtricsDialogManager());
    LauncherFragment_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    LauncherFragment_MembersInjector.injectSearchLauncherRenderer(instance, new SearchLauncherRenderer());
    LauncherFragment_MembersInjector.injectSwimlaneRenderer(instance, getSwimlaneRenderer());
    LauncherFragment_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    LauncherFragment_MembersInjector.injectShopsHeaderRenderer(instance, getShopsHeaderRenderer());
    LauncherFragment_MembersInjector.injectFilterHelpRenderer(instance, new FilterHelpRenderer());
    LauncherFragment_MembersInjector.injectBannerPromoRenderer(instance, new BannerPromoRenderer());
    LauncherFragment_MembersInjector.injectLauncherBannerRenderer(instance, new LauncherBannerRenderer());
    LauncherFragment_MembersInjector.injectGroceriesListContainerRender(instance, new GroceriesShopsContainerRender());
    LauncherFragment_MembersInjector.injectShopCounterRenderer(instance, new ShopCounterRenderer());
    return instance;
  }

  /**
   * Uses BaseHomeViewPresenter's injector, so only members declared on that base type are set.
   */
  @CanIgnoreReturnValue
  private LauncherPresenter injectLauncherPresenter(LauncherPresenter instance) {
    BaseHomeViewPresenter_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  /**
   * Sets fourteen members. The presenter's graph holds two MenuDataManagers and two
   * ShopDetailContextWrappers. The instance maker set here and the presenter's AgeValidationState
   * share their birthday and binary states through the cached providers. The feedback button
   * renderer comes from a fresh AppModule call.
   */
  @CanIgnoreReturnValue
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectPresenter(instance, getMenuPresenter());
    MenuFragment_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    MenuFragment_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    MenuFragment_MembersInjector.injectShelveSectionRenderer(instance, getShelveSectionRender());
    MenuFragment_MembersInjector.injectSectionListRenderer(instance, getSectionListRender());
    MenuFragment_MembersInjector.injectSectionHeaderListRender(instance, getSectionHeaderListRender());
    MenuFragment_MembersInjector.injectPopularDishesSectionRender(instance, getPopularDishesSectionRender());
    MenuFragment_MembersInjector.injectLastProductRender(instance, getLastProductSectionRender());
    MenuFragment_MembersInjector.injectAgeValidationRenderer(instance, new AgeValidationRenderer());
    MenuFragment_MembersInjector.injectPersuasionSectionRender(instance, getPersuasionSectionRender());
    MenuFragment_MembersInjector.injectAgeValidationInstanceMaker(instance, getAgeValidationInstanceMaker());
    MenuFragment_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    MenuFragment_MembersInjector.injectSecondLayerRender(instance, new SecondLayerRender());
    MenuFragment_MembersInjector.injectFeedbackButtonSectionRender(instance, AppModule_ProvideFeedbackButtonSectionRenderFactory.proxyProvideFeedbackButtonSectionRender(appModule));
    return instance;
  }

  /**
   * The choice list renderer brings its own ImageLoader.
   */
  @CanIgnoreReturnValue
  private MultipleChoiceDialog injectMultipleChoiceDialog(MultipleChoiceDialog instance) {
    MultipleChoiceDialog_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    MultipleChoiceDialog_MembersInjector.injectChoiceListRender(instance, getChoiceListRender());
    return instance;
  }

  /**
   * The presenter's graph carries its own ConfigMigration and tracking handler.
   */
  @CanIgnoreReturnValue
  private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
    MyAccountFragment_MembersInjector.injectPresenter(instance, getMyAccountPresenter());
    MyAccountFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Sets five members. The list adapter's creator holds a second ImageLoader besides the one set
   * directly.
   */
  @CanIgnoreReturnValue
  private NewsFeedFragment injectNewsFeedFragment(NewsFeedFragment instance) {
    NewsFeedFragment_MembersInjector.injectPresenter(instance, getNewsfeedPresenter());
    NewsFeedFragment_MembersInjector.injectMCurrentState(instance, providesCurrentStateProvider.get());
    NewsFeedFragment_MembersInjector.injectMImageLoader(instance, getImageLoader());
    NewsFeedFragment_MembersInjector.injectNewsfeedListAdapter(instance, getNewsfeedListAdapter());
    NewsFeedFragment_MembersInjector.injectNewsFeedItemWrapperAdapter(instance, new NewsFeedItemWrapperAdapter());
    return instance;
  }

  /**
   * A single member, a new ImageLoader.
   */
  @CanIgnoreReturnValue
  private OfertonActivity injectOfertonActivity(OfertonActivity instance) {
    OfertonActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * The adapter, tracking handler and converter are new; current state is cached.
   */
  @CanIgnoreReturnValue
  private OfertonViewModel injectOfertonViewModel(OfertonViewModel instance) {
    OfertonViewModel_MembersInjector.injectAdapter(instance, getOfertonAdapter());
    OfertonViewModel_MembersInjector.injectConverter(instance, new OfertonConverter());
    OfertonViewModel_MembersInjector.injectTracking(instance, getOfertonGTMHandler());
    OfertonViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  /**
   * Called by getOnboardingAdapter after the factory build.
   */
  @CanIgnoreReturnValue
  private OnboardingAdapter injectOnboardingAdapter(OnboardingAdapter instance) {
    OnboardingAdapter_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * A single member, fonts.
   */
  @CanIgnoreReturnValue
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    OnboardingFragment_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardingLauncherFragment injectOnboardingLauncherFragment(
      OnboardingLauncherFragment instance) {
    // Receives an adapter that is already fully injected.
    OnboardingLauncherFragment_MembersInjector.injectOnboardingAdapter(instance, getOnboardingAdapter());
    return instance;
  }

  /**
   * Both members are cached, so every OnboardingLauncherViewModel shares its initial data manager
   * and current state with the shop list presenter.
   */
  @CanIgnoreReturnValue
  private OnboardingLauncherViewModel injectOnboardingLauncherViewModel(
      OnboardingLauncherViewModel instance) {
    OnboardingLauncherViewModel_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    OnboardingLauncherViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  /**
   * Sets three members; the presenter's graph holds its own Oferton GTM handler and tracking
   * wrapper.
   */
  @CanIgnoreReturnValue
  private OrderStatusConfirmationFragment injectOrderStatusConfirmationFragment(
      OrderStatusConfirmationFragment instance) {
    OrderStatusConfirmationFragment_MembersInjector.injectOrderStatusConfirmationPresenter(instance, getOrderStatusConfirmationPresenter());
    OrderStatusConfirmationFragment_MembersInjector.injectSoundManager(instance, getSoundManager());
    OrderStatusConfirmationFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Sets four members. Both receipt adapters take the cached Session, and so does the fragment
   * itself.
   */
  @CanIgnoreReturnValue
  private OrderStatusReceiptFragment injectOrderStatusReceiptFragment(
      OrderStatusReceiptFragment instance) {
    OrderStatusReceiptFragment_MembersInjector.injectReceiptItemsAdapter(instance, getReceiptItemsAdapter());
    OrderStatusReceiptFragment_MembersInjector.injectReceiptTicketAdapter(instance, getReceiptTicketAdapter());
    OrderStatusReceiptFragment_MembersInjector.injectSession(instance, providesSessionProvider.get());
    OrderStatusReceiptFragment_MembersInjector.injectOrderStatusReceiptPresenter(instance, getOrderStatusReceiptPresenter());
    return instance;
  }

  /**
   * Sets six members. The map tracking wrapper comes from a fresh UI module call, and the inflater
   * helper is new.
   */
  @CanIgnoreReturnValue
  private OrderStatusTrackingFragment injectOrderStatusTrackingFragment(
      OrderStatusTrackingFragment instance) {
    OrderStatusTrackingFragment_MembersInjector.injectOrderStatusTrackingPresenter(instance, getOrderStatusTrackingPresenter());
    OrderStatusTrackingFragment_MembersInjector.injectSession(instance, providesSessionProvider.get());
    OrderStatusTrackingFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    OrderStatusTrackingFragment_MembersInjector.injectTrackingWrapper(instance, UiModule_ProvideOrderStatusMapTrackingWrapperFactory.proxyProvideOrderStatusMapTrackingWrapper(uiModule));
    OrderStatusTrackingFragment_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    OrderStatusTrackingFragment_MembersInjector.injectInflaterHelper(instance, new LayoutInflaterHelper());
    return instance;
  }

  /**
   * The adapter, presenter and dialog manager are all new; the presenter gets two new
   * OrdersPagingManager objects.
   */
  @CanIgnoreReturnValue
  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragment_MembersInjector.injectAdapter(instance, getOrdersAdapter());
    OrdersFragment_MembersInjector.injectPresenter(instance, getUserOrdersPresenter());
    OrdersFragment_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  /**
   * The payment data repository comes from a fresh command module call.
   */
  @CanIgnoreReturnValue
  private PaymentGatewayViewModel injectPaymentGatewayViewModel(PaymentGatewayViewModel instance) {
    PaymentGatewayViewModel_MembersInjector.injectPaymentGatewayContextWrapper(instance, getPaymentGatewayContextWrapper());
    PaymentGatewayViewModel_MembersInjector.injectPaymentDataRepository(instance, CommandModule_ProvidesPaymentDataRepositoryFactory.proxyProvidesPaymentDataRepository(commandModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodRequiredFieldActivity injectPaymentMethodRequiredFieldActivity(
      PaymentMethodRequiredFieldActivity instance) {
    // A single member, the required-field presenter.
    PaymentMethodRequiredFieldActivity_MembersInjector.injectPresenter(instance, getPaymentMethodRequiredFieldPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    // The presenter and the list adapter are built separately; the adapter's creator holds its own
    // ImageLoader.
    PaymentMethodsActivity_MembersInjector.injectPresenter(instance, getPaymentMethodsPresenter());
    PaymentMethodsActivity_MembersInjector.injectPaymentMethodListAdapter(instance, getPaymentMethodListAdapter());
    return instance;
  }

  /**
   * Runs inside getPaymentMethodsPresenter after the factory build.
   */
  @CanIgnoreReturnValue
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  /**
   * Runs inside getPaymentMethodsVMCreator and sets a new ShopUtils.
   */
  @CanIgnoreReturnValue
  private PaymentMethodsVMCreator injectPaymentMethodsVMCreator(PaymentMethodsVMCreator instance) {
    PaymentMethodsVMCreator_MembersInjector.injectShopUtils(instance, getShopUtils());
    return instance;
  }

  /**
   * Sets only the cached Session; it runs from getPendingBenefitsRenderer.
   */
  @CanIgnoreReturnValue
  private PendingBenefitsRenderer injectPendingBenefitsRenderer(PendingBenefitsRenderer instance) {
    PendingBenefitsRenderer_MembersInjector.injectSession(instance, providesSessionProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlusCardListFragment injectPlusCardListFragment(PlusCardListFragment instance) {
    // A single member, a new ImageLoader.
    PlusCardListFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * A new PlusGtmHandler for each view model, fonts and Fwf executor from AppModule, and the
   * cached current state.
   */
  @CanIgnoreReturnValue
  private PlusStatusViewModel injectPlusStatusViewModel(PlusStatusViewModel instance) {
    PlusStatusViewModel_MembersInjector.injectPlusGtmHandler(instance, new PlusGtmHandler());
    PlusStatusViewModel_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    PlusStatusViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    PlusStatusViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  /**
   * A new PlusGtmHandler and the Fwf executor; no cached state is set.
   */
  @CanIgnoreReturnValue
  private PlusSubscribeViewModel injectPlusSubscribeViewModel(PlusSubscribeViewModel instance) {
    PlusSubscribeViewModel_MembersInjector.injectPlusGtmHandler(instance, new PlusGtmHandler());
    PlusSubscribeViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularDishesPagerFragment injectPopularDishesPagerFragment(
      PopularDishesPagerFragment instance) {
    // A new ImageLoader plus fonts from AppModule.
    PopularDishesPagerFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    PopularDishesPagerFragment_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularDishesSectionView injectPopularDishesSectionView(
      PopularDishesSectionView instance) {
    // The popular-dishes renderer needs display metrics; the renderer adapter is new.
    PopularDishesSectionView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    PopularDishesSectionView_MembersInjector.injectPopularDishesRender(instance, getPopularDishesRender());
    return instance;
  }

  /**
   * Sets BaseActivity's three members, then six of its own. The ImageLoader member is set twice
   * through two injectors, each call creating a separate loader. ProductDetailPresenter gets its
   * own ShopDetailContextWrapper and CartTrackingWrapper.
   */
  @CanIgnoreReturnValue
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    ProductDetailActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    ProductDetailActivity_MembersInjector.injectShopUtils(instance, getShopUtils());
    ProductDetailActivity_MembersInjector.injectPresenter(instance, getProductDetailPresenter());
    ProductDetailActivity_MembersInjector.injectAgeValidationInstanceMaker(instance, getAgeValidationInstanceMaker());
    ProductDetailActivity_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    ProductDetailActivity_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    return instance;
  }

  /**
   * Runs from getReferralContextWrapper after construction.
   */
  @CanIgnoreReturnValue
  private ReferralContextWrapper injectReferralContextWrapper(ReferralContextWrapper instance) {
    ReferralContextWrapper_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    return instance;
  }

  /**
   * The presenter and the share adapter are new for each fragment.
   */
  @CanIgnoreReturnValue
  private ReferralProgramFragment injectReferralProgramFragment(ReferralProgramFragment instance) {
    ReferralProgramFragment_MembersInjector.injectPresenter(instance, getReferralProgramPresenter());
    ReferralProgramFragment_MembersInjector.injectShareSocialAdapter(instance, getShareSocialAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralProgramTermsConditionFragment injectReferralProgramTermsConditionFragment(
      ReferralProgramTermsConditionFragment instance) {
    // A single member, a new terms adapter.
    ReferralProgramTermsConditionFragment_MembersInjector.injectTermsAndConditionAdapter(instance, getTermsAndConditionAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RepeatOrderDetailActivity injectRepeatOrderDetailActivity(
      RepeatOrderDetailActivity instance) {
    // The activity's presenter is separate from the one built for the fragment.
    RepeatOrderDetailActivity_MembersInjector.injectRepeatOrderDetailPresenter(instance, getRepeatOrderDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RepeatOrderDetailFragment injectRepeatOrderDetailFragment(
      RepeatOrderDetailFragment instance) {
    // Sets three members; the fragment builds a separate presenter from the activity's.
    RepeatOrderDetailFragment_MembersInjector.injectDetailAdapter(instance, getRepeatOrderDetailAdapter());
    RepeatOrderDetailFragment_MembersInjector.injectPresenter(instance, getRepeatOrderDetailPresenter());
    RepeatOrderDetailFragment_MembersInjector.injectShopUtils(instance, getShopUtils());
    return instance;
  }

  /**
   * Sets three members; the tracking wrapper is the shop list one, built from several module
   * calls.
   */
  @CanIgnoreReturnValue
  private RepeatProductViewModel injectRepeatProductViewModel(RepeatProductViewModel instance) {
    RepeatProductViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    RepeatProductViewModel_MembersInjector.injectShopUtils(instance, getShopUtils());
    RepeatProductViewModel_MembersInjector.injectTrackingWrapper(instance, getShopListTrackingWrapper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ResetPasswordDeeplinkerActivity injectResetPasswordDeeplinkerActivity(
      ResetPasswordDeeplinkerActivity instance) {
    // Repeats the three DeepLinkBaseActivity calls of injectDeepLinkBaseActivity, then adds a new
    // ConfigMigration with its Fwf executor already set.
    DeepLinkBaseActivity_MembersInjector.injectSession(instance, providesSessionProvider.get());
    DeepLinkBaseActivity_MembersInjector.injectNavigationUtils(instance, AppModule_ProvidesNavigationUtilsFactory.proxyProvidesNavigationUtils(appModule));
    DeepLinkBaseActivity_MembersInjector.injectDeeplink(instance, new DeepLink());
    ResetPasswordDeeplinkerActivity_MembersInjector.injectConfigMigration(instance, getConfigMigration());
    return instance;
  }

  @CanIgnoreReturnValue
  private RestaurantChannelActivity injectRestaurantChannelActivity(
      RestaurantChannelActivity instance) {
    // Sets BaseActivity's three members and six of its own. As with ProductDetailActivity, two
    // distinct ImageLoaders are set. Current state, vertical text manager and initial data manager
    // are cached.
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    RestaurantChannelActivity_MembersInjector.injectShopUtils(instance, getShopUtils());
    RestaurantChannelActivity_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    RestaurantChannelActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    RestaurantChannelActivity_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    RestaurantChannelActivity_MembersInjector.injectShopListConverter(instance, getShopListConverter());
    RestaurantChannelActivity_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchExpandedActivity injectSearchExpandedActivity(SearchExpandedActivity instance) {
    // Sets seven members. FilterState is the cached object that ShopListPresenter and
    // ShopDetailPresenter also hold, so changes made through this activity are seen by those
    // presenters.
    SearchExpandedActivity_MembersInjector.injectFilterState(instance, filterStateProvider.get());
    SearchExpandedActivity_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    SearchExpandedActivity_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    SearchExpandedActivity_MembersInjector.injectGroceriesListContainerRender(instance, new GroceriesShopsContainerRender());
    SearchExpandedActivity_MembersInjector.injectShopsHeaderRenderer(instance, getShopsHeaderRenderer());
    SearchExpandedActivity_MembersInjector.injectPresenter(instance, getSearchExpandedPresenter());
    SearchExpandedActivity_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchLauncherView injectSearchLauncherView(SearchLauncherView instance) {
    // A single member, the cached current state.
    SearchLauncherView_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SectionHeaderListRender injectSectionHeaderListRender(SectionHeaderListRender instance) {
    // Called from getSectionHeaderListRender after the factory build, which takes no arguments.
    SectionHeaderListRender_MembersInjector.injectImageLoader(instance, getImageLoader());
    SectionHeaderListRender_MembersInjector.injectSession(instance, providesSessionProvider.get());
    SectionHeaderListRender_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectAreaFragment injectSelectAreaFragment(SelectAreaFragment instance) {
    // A single member, a presenter with its own AreasConverter.
    SelectAreaFragment_MembersInjector.injectPresenter(instance, getSelectAreaPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
    // A single member, a presenter with its own CitiesConverter.
    SelectCityFragment_MembersInjector.injectPresenter(instance, getSelectCityPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectCountryFragment injectSelectCountryFragment(SelectCountryFragment instance) {
    // A single member, a new presenter.
    SelectCountryFragment_MembersInjector.injectPresenter(instance, getSelectCountryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShelveSectionView injectShelveSectionView(ShelveSectionView instance) {
    // Each ShelveSectionView asks the UI module for its own AgeValidationState, built from the
    // cached inputs.
    ShelveSectionView_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    ShelveSectionView_MembersInjector.injectImageLoader(instance, getImageLoader());
    ShelveSectionView_MembersInjector.injectAgeValidationState(instance, getAgeValidationState());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShelvesShopHeader injectShelvesShopHeader(ShelvesShopHeader instance) {
    // ShelvesShopHeader receives BaseShopHeader's member through the base injector; no member of
    // its own is set.
    BaseShopHeader_MembersInjector.injectLayoutInflaterHelper(instance, new LayoutInflaterHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
    // Sets six members. The toast manager, Session, vertical text manager and current state are
    // cached and shared with the ShopDetailPresenter built here; the header item creator and the
    // presenter are new.
    ShopDetailActivity_MembersInjector.injectPresenter(instance, getShopDetailPresenter());
    ShopDetailActivity_MembersInjector.injectSession(instance, providesSessionProvider.get());
    ShopDetailActivity_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    ShopDetailActivity_MembersInjector.injectNotificationToastManger(instance, provideNotificationToastManagerProvider.get());
    ShopDetailActivity_MembersInjector.injectHeaderItemCreator(instance, getHeaderItemCreator());
    ShopDetailActivity_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShopsHeaderRenderer injectShopsHeaderRenderer(ShopsHeaderRenderer instance) {
    // Runs from getShopsHeaderRenderer after the factory build.
    ShopsHeaderRenderer_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SubscribedAllianceViewModel injectSubscribedAllianceViewModel(SubscribedAllianceViewModel instance) {
    // Sets eight members. The alliance tracking handler and the pending benefits renderer are
    // built and member-injected inside their getters. The shop and header renderers are new, the
    // initial data manager is cached, and the filter manager comes from a fresh command module
    // call.
    SubscribedAllianceViewModel_MembersInjector.injectAllianceDetailTrackingHandler(instance, getAllianceDetailTrackingHandler());
    SubscribedAllianceViewModel_MembersInjector.injectPendingBenefitsRenderer(instance, getPendingBenefitsRenderer());
    SubscribedAllianceViewModel_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    SubscribedAllianceViewModel_MembersInjector.injectShopListConverter(instance, getShopListConverter());
    SubscribedAllianceViewModel_MembersInjector.injectAllianceHeaderRenderer(instance, new AllianceHeaderRenderer());
    SubscribedAllianceViewModel_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    SubscribedAllianceViewModel_MembersInjector.injectShopFiltersManager(instance, CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule));
    SubscribedAllianceViewModel_MembersInjector.injectContextWrapper(instance, getShopListContextWrapper());
    return instance;
  }

  @CanIgnoreReturnValue
  private SwimlaneDetailFragment injectSwimlaneDetailFragment(SwimlaneDetailFragment instance) {
    // The adapter, presenter and pre-order dialog manager are each built fresh; the presenter's
    // PagingManager is created with new.
    SwimlaneDetailFragment_MembersInjector.injectAdapter(instance, getSwimlanePartnerAdapter());
    SwimlaneDetailFragment_MembersInjector.injectPresenter(instance, getSwimlaneDetailPresenter());
    SwimlaneDetailFragment_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private SwimlaneView injectSwimlaneView(SwimlaneView instance) {
    // A single member, a new renderer adapter.
    SwimlaneView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
    // A single member, a new presenter.
    TermsAndConditionsFragment_MembersInjector.injectPresenter(instance, getTermsAndConditionsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UpsellingSwimlaneView injectUpsellingSwimlaneView(UpsellingSwimlaneView instance) {
    // The adapter is created with new, so each view has its own.
    UpsellingSwimlaneView_MembersInjector.injectUpsellingSwimlaneAdapter(instance, new UpsellingSwimlaneAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserChangePasswordActivity injectUserChangePasswordActivity(UserChangePasswordActivity instance) {
    // Sets BaseActivity's three members, then the Fwf executor.
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    UserChangePasswordActivity_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private UserNotificationsActivity injectUserNotificationsActivity(UserNotificationsActivity instance) {
    // Sets BaseActivity's three members, then a new notification presenter.
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    UserNotificationsActivity_MembersInjector.injectPresenter(instance, getUserNotificationPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
    // Sets three members; the UserSettingsViewModel is built here through its constructor, not
    // through an inject method.
    UserSettingsActivity_MembersInjector.injectConfigMigration(instance, getConfigMigration());
    UserSettingsActivity_MembersInjector.injectSession(instance, providesSessionProvider.get());
    UserSettingsActivity_MembersInjector.injectUserSettingsViewModel(instance, getUserSettingsViewModel());
    return instance;
  }

  @CanIgnoreReturnValue
  private VersioningActivity injectVersioningActivity(VersioningActivity instance) {
    // A new presenter plus an ImageLoader.
    VersioningActivity_MembersInjector.injectPresenter(instance, getVersionPresenter());
    VersioningActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerticalTabItem injectVerticalTabItem(VerticalTabItem instance) {
    // Fonts from AppModule plus a new ImageLoader.
    VerticalTabItem_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    VerticalTabItem_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * A public component method and the source of display metrics for the last-product,
   * popular-dishes and swimlane renderers and for the shop converter. Each call asks the UI module
   * again with the cached Context.
   */
  @Override
  public DisplayMetrics displayMetrics() {
    return UiModule_ProvideDisplayMetricsFactory.proxyProvideDisplayMetrics(uiModule, providesContextProvider.get());
  }

  /**
   * Each public overload below passes its target to the matching private inject method and
   * discards the returned instance.
   */
  @Override
  public void inject(AccountAlliancesViewModel accountAlliancesViewModel) {
    injectAccountAlliancesViewModel(accountAlliancesViewModel);
  }

  @Override
  public void inject(FavoritesViewModel favoritesViewModel) {
    injectFavoritesViewModel(favoritesViewModel);
  }

  @Override
  public void inject(BaseOrdersViewModel baseOrdersViewModel) {
    injectBaseOrdersViewModel(baseOrdersViewModel);
  }

  @Override
  public void inject(PaymentGatewayViewModel paymentGatewayViewModel) {
    injectPaymentGatewayViewModel(paymentGatewayViewModel);
  }

  @Override
  public void inject(PlusSubscribeViewModel plusSubscribeViewModel) {
    injectPlusSubscribeViewModel(plusSubscribeViewModel);
  }

  @Override
  public void inject(PlusStatusViewModel plusStatusViewModel) {
    injectPlusStatusViewModel(plusStatusViewModel);
  }

  @Override
  public void inject(OnboardingLauncherViewModel launcherViewModel) {
    injectOnboardingLauncherViewModel(launcherViewModel);
  }

  @Override
  public void inject(RepeatProductViewModel repeatProductViewModel) {
    injectRepeatProductViewModel(repeatProductViewModel);
  }

  @Override
  public void inject(CardFormViewModel cardFormViewModel) {
    injectCardFormViewModel(cardFormViewModel);
  }

  @Override
  public void inject(OfertonViewModel viewModel) {
    injectOfertonViewModel(viewModel);
  }

  @Override
  public void inject(CardContainerViewModel cardContainerViewModel) {
    injectCardContainerViewModel(cardContainerViewModel);
  }

  @Override
  public void inject(ChannelViewModel channelViewModel) {
    injectChannelViewModel(channelViewModel);
  }

  @Override
  public void inject(SubscribedAllianceViewModel subscribedAllianceViewModel) {
    injectSubscribedAllianceViewModel(subscribedAllianceViewModel);
  }

  @Override
  public void inject(JokerViewModel viewModel) {
    injectJokerViewModel(viewModel);
  }

  /**
   * Sets only BaseActivity's three members. Subclasses that have their own overload receive more
   * when they are passed as their own type.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseLauncherActivity baseLauncherActivity) {
    injectBaseLauncherActivity(baseLauncherActivity);
  }

  /**
   * Sets the full cart graph; see injectCartActivity for which members are shared.
   */
  @Override
  public void inject(CartActivity cartActivity) {
    injectCartActivity(cartActivity);
  }

  @Override
  public void inject(UserNotificationsActivity userNotificationsActivity) {
    injectUserNotificationsActivity(userNotificationsActivity);
  }

  @Override
  public void inject(DeepLinkBaseActivity deepLinkBaseActivity) {
    injectDeepLinkBaseActivity(deepLinkBaseActivity);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    injectProductDetailActivity(productDetailActivity);
  }

  @Override
  public void inject(UserChangePasswordActivity userChangePasswordActivity) {
    injectUserChangePasswordActivity(userChangePasswordActivity);
  }

  @Override
  public void inject(ShopDetailActivity shopDetailActivity) {
    injectShopDetailActivity(shopDetailActivity);
  }

  @Override
  public void inject(SearchExpandedActivity searchExpandedActivity) {
    injectSearchExpandedActivity(searchExpandedActivity);
  }

  @Override
  public void inject(RepeatOrderDetailActivity repeatOrderDetailActivity) {
    injectRepeatOrderDetailActivity(repeatOrderDetailActivity);
  }

  @Override
  public void inject(RestaurantChannelActivity restaurantChannelActivity) {
    injectRestaurantChannelActivity(restaurantChannelActivity);
  }

  @Override
  public void inject(PaymentMethodsActivity paymentMethodsActivity) {
    injectPaymentMethodsActivity(paymentMethodsActivity);
  }

  @Override
  public void inject(PaymentMethodRequiredFieldActivity paymentMethodRequiredFieldActivity) {
    injectPaymentMethodRequiredFieldActivity(paymentMethodRequiredFieldActivity);
  }

  @Override
  public void inject(CardFormActivity cardFormActivity) {
    injectCardFormActivity(cardFormActivity);
  }

  @Override
  public void inject(CreditCardChooserActivity creditCardChooserActivity) {
    injectCreditCardChooserActivity(creditCardChooserActivity);
  }

  @Override
  public void inject(VersioningActivity versioningActivity) {
    injectVersioningActivity(versioningActivity);
  }

  @Override
  public void inject(BillingActivity billingActivity) {
    injectBillingActivity(billingActivity);
  }

  @Override
  public void inject(ResetPasswordDeeplinkerActivity resetPasswordDeeplinkerActivity) {
    injectResetPasswordDeeplinkerActivity(resetPasswordDeeplinkerActivity);
  }

  @Override
  public void inject(UserSettingsActivity userSettingsActivity) {
    injectUserSettingsActivity(userSettingsActivity);
  }

  @Override
  public void inject(ChannelsActivity channelsActivity) {
    injectChannelsActivity(channelsActivity);
  }

  @Override
  public void inject(EmailAuthActivity emailAuthActivity) {
    injectEmailAuthActivity(emailAuthActivity);
  }

  @Override
  public void inject(AllianceDetailActivity allianceDetailActivity) {
    injectAllianceDetailActivity(allianceDetailActivity);
  }

  @Override
  public void inject(CampaignDetailActivity campaignDetailActivity) {
    injectCampaignDetailActivity(campaignDetailActivity);
  }

  /**
   * Java picks this overload by the argument's static type, so a target typed as the deprecated
   * BaseDialogFragment goes to the overload below instead.
   */
  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment(baseDialogFragment);
  }

  @Override
  public void inject(com.renretix.baseui.deprecated.dialog.BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment2(baseDialogFragment);
  }

  /**
   * Each call rebuilds the whole ShopListPresenter graph along with the renderers.
   */
  @Override
  public void inject(LauncherFragment launcherFragment) {
    injectLauncherFragment(launcherFragment);
  }

  /**
   * Private; only Builder.build calls it. The modules are stored before initialize runs, although
   * initialize reads its parameters rather than the fields.
   */
  private DaggerUiComponent(AppModule appModuleParam, CommandModule commandModuleParam,
      UiModule uiModuleParam) {

    this.appModule = appModuleParam;
    this.commandModule = commandModuleParam;
    this.uiModule = uiModuleParam;
    initialize(appModuleParam, commandModuleParam, uiModuleParam);
  }

    @Override
    public void inject(BaseOrdersFragment baseOrdersFragment) {
        injectBaseOrdersFragment(baseOrdersFragment);
    }

    @Override
    public void inject(OrdersFragment ordersFragment) {
        injectOrdersFragment(ordersFragment);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
        injectMenuFragment(menuFragment);
    }

    @Override
    public void inject(FragmentStampsResultList fragmentStampsResultList) {
        injectFragmentStampsResultList(fragmentStampsResultList);
    }

    @Override
    public void inject(FragmentReviews fragmentReviews) {
        injectFragmentReviews(fragmentReviews);
    }

    @Override
    public void inject(FragmentInformation fragmentInformation) {
        injectFragmentInformation(fragmentInformation);
    }

    @Override
    public void inject(FiltersCategoryFragment filtersCategoryFragment) {
        injectFiltersCategoryFragment(filtersCategoryFragment);
    }

    @Override
    public void inject(FiltersRefineFragment filtersRefineFragment) {
        injectFiltersRefineFragment(filtersRefineFragment);
    }

    @Override
    public void inject(OrderStatusConfirmationFragment orderStatusConfirmationFragment) {
        injectOrderStatusConfirmationFragment(orderStatusConfirmationFragment);
    }

    @Override
    public void inject(OrderStatusReceiptFragment orderStatusReceiptFragment) {
        injectOrderStatusReceiptFragment(orderStatusReceiptFragment);
    }

    @Override
    public void inject(RepeatOrderDetailFragment repeatOrderDetailFragment) {
        injectRepeatOrderDetailFragment(repeatOrderDetailFragment);
    }

    @Override
    public void inject(SwimlaneDetailFragment swimlaneDetailFragment) {
        injectSwimlaneDetailFragment(swimlaneDetailFragment);
    }

    @Override
    public void inject(SelectCityFragment selectCityFragment) {
        injectSelectCityFragment(selectCityFragment);
    }

    @Override
    public void inject(SelectCountryFragment selectCountryFragment) {
        injectSelectCountryFragment(selectCountryFragment);
    }

    @Override
    public void inject(SelectAreaFragment selectAreaFragment) {
        injectSelectAreaFragment(selectAreaFragment);
    }

    @Override
    public void inject(PopularDishesPagerFragment popularDishesPagerFragment) {
        injectPopularDishesPagerFragment(popularDishesPagerFragment);
    }

    @Override
    public void inject(CartDeletingDialog cartDeletingDialog) {
        injectCartDeletingDialog(cartDeletingDialog);
    }

    @Override
    public void inject(FragmentItemChannels fragmentItemChannels) {
        injectFragmentItemChannels(fragmentItemChannels);
    }

    @Override
    public void inject(FragmentPromoPizzaPizza fragmentPromoPizzaPizza) {
        injectFragmentPromoPizzaPizza(fragmentPromoPizzaPizza);
    }

    @Override
    public void inject(NewsFeedFragment newsFeedFragment) {
        injectNewsFeedFragment(newsFeedFragment);
    }

    @Override
    public void inject(OrderStatusTrackingFragment orderStatusTrackingFragment) {
        injectOrderStatusTrackingFragment(orderStatusTrackingFragment);
    }

    @Override
    public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
        injectTermsAndConditionsFragment(termsAndConditionsFragment);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
        injectChatFragment(chatFragment);
    }

    @Override
    public void inject(ReferralProgramFragment referralProgramFragment) {
        injectReferralProgramFragment(referralProgramFragment);
    }

    @Override
    public void inject(ReferralProgramTermsConditionFragment referralProgramTermsConditionFragment) {
        injectReferralProgramTermsConditionFragment(referralProgramTermsConditionFragment);
    }

    @Override
    public void inject(MyAccountFragment myAccountFragment) {
        injectMyAccountFragment(myAccountFragment);
    }

    @Override
    public void inject(BillingFragment billingFragment) {
        injectBillingFragment(billingFragment);
    }

    @Override
    public void inject(OnboardingLauncherFragment onboardingLauncherFragment) {
        injectOnboardingLauncherFragment(onboardingLauncherFragment);
    }

    @Override
    public void inject(OfertonActivity ofertonActivity) {
        injectOfertonActivity(ofertonActivity);
    }

    @Override
    public void inject(CardFormFragment cardFormFragment) {
        injectCardFormFragment(cardFormFragment);
    }

    @Override
    public void inject(BillingInfoFragment billingInfoFragment) {
        injectBillingInfoFragment(billingInfoFragment);
    }

    @Override
    public void inject(PlusCardListFragment plusCardListFragment) {
        injectPlusCardListFragment(plusCardListFragment);
    }

    @Override
    public void inject(DiscountsAllianceDetailFragment discountsAllianceDetailFragment) {
        injectDiscountsAllianceDetailFragment(discountsAllianceDetailFragment);
    }

    @Override
    public void inject(BenefitsAllianceDetailFragment benefitsAllianceDetailFragment) {
        injectBenefitsAllianceDetailFragment(benefitsAllianceDetailFragment);
    }

    @Override
    public void inject(FilterSortButton filterSortButton) {
        injectFilterSortButton(filterSortButton);
    }

    @Override
    public void inject(CustomViewPriceWithDiscount customViewPriceWithDiscount) {
        injectCustomViewPriceWithDiscount(customViewPriceWithDiscount);
    }

    @Override
    public void inject(FilterChannelButton filterChannelButton) {
        injectFilterChannelButton(filterChannelButton);
    }

    @Override
    public void inject(FilterPaymentMethodButton filterPaymentMethodButton) {
        injectFilterPaymentMethodButton(filterPaymentMethodButton);
    }

    @Override
    public void inject(FilterPaymentsView filterPaymentsView) {
        injectFilterPaymentsView(filterPaymentsView);
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
        injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(HomeNavigationView homeNavigationView) {
        injectHomeNavigationView(homeNavigationView);
    }

    @Override
    public void inject(VerticalTabItem verticalTabItem) {
        injectVerticalTabItem(verticalTabItem);
    }

    @Override
    public void inject(SearchLauncherView searchLauncherView) {
        injectSearchLauncherView(searchLauncherView);
    }

    @Override
    public void inject(CustomEmptyView customEmptyView) {
        injectCustomEmptyView(customEmptyView);
    }

    @Override
    public void inject(CustomPromotionView customPromotionView) {
        injectCustomPromotionView(customPromotionView);
    }

    @Override
    public void inject(BaseShopHeader baseShopHeader) {
        injectBaseShopHeader(baseShopHeader);
    }

    @Override
    public void inject(ShelvesShopHeader shelvesShopHeader) {
        injectShelvesShopHeader(shelvesShopHeader);
    }

    @Override
    public void inject(SwimlaneView swimlaneView) {
        injectSwimlaneView(swimlaneView);
    }

    @Override
    public void inject(UpsellingSwimlaneView upsellingSwimlaneView) {
        injectUpsellingSwimlaneView(upsellingSwimlaneView);
    }

    @Override
    public void inject(ShelveSectionView shelveSectionView) {
        injectShelveSectionView(shelveSectionView);
    }

    @Override
    public void inject(PopularDishesSectionView popularDishesSectionView) {
        injectPopularDishesSectionView(popularDishesSectionView);
    }

    @Override
    public void inject(LastProductSectionView lastProductSectionView) {
        injectLastProductSectionView(lastProductSectionView);
    }

    @Override
    public void inject(MultipleChoiceDialog multipleChoiceDialog) {
        injectMultipleChoiceDialog(multipleChoiceDialog);
    }

    @Override
    public void inject(GroceriesShopsContainerView groceriesShopsContainerView) {
        injectGroceriesShopsContainerView(groceriesShopsContainerView);
    }

    @Override
    public void inject(CustomViewNavigationSection customViewNavigationSection) {
        injectCustomViewNavigationSection(customViewNavigationSection);
    }

    @Override
    public void inject(GTMShopListService gTMShopListService) {
        injectGTMShopListService(gTMShopListService);
    }

    @Override
    public void inject(GTMFavoritesService gTMFavoritesService) {
        injectGTMFavoritesService(gTMFavoritesService);
    }

    // The following targets have nothing to inject.
    @Override
    public void inject(SplashActivity splashActivity) {
    }

    /**
     * Empty body: the target is accepted and left unchanged.
     */
    @Override
    public void inject(SplashViewModel splashViewModel) {
    }

    @Override
    public void inject(WalkthroughActivity walkthroughActivity) {
    }

    @Override
    public void inject(WalkthroughPageFragment walkthroughPageFragment) {
    }

    @Override
    public void inject(WalkthroughViewModel walkthroughViewModel) {
    }

    @Override
    public void inject(ChatActivity chatActivity) {
    }

    @Override
    public void inject(CheckOutActivity checkOutActivity) {
    }

    @Override
    public void inject(CheckOutFragment checkOutFragment) {
    }

    @Override
    public void inject(CustomVerticalBannerView customVerticalBannerView) {
    }

    @Override
    public void inject(GenericLoadHelper genericLoadHelper) {
    }

    @Override
    public void inject(NewsFeedActivity newsFeedActivity) {
    }

    @Override
    public void inject(OrderStatusConfirmationActivity orderStatusConfirmationActivity) {
    }

    @Override
    public void inject(OrderStatusReceiptActivity orderStatusReceiptActivity) {
    }

    @Override
    public void inject(OrderStatusTrackingActivity orderStatusTrackingActivity) {
    }

    @Override
    public void inject(PaymentGatewayActivity paymentGatewayActivity) {
    }

    @Override
    public void inject(ReferralProgramActivity referralProgramActivity) {
    }

    @Override
    public void inject(ReferralProgramTermsConditionActivity referralProgramTermsConditionActivity) {
    }

    @Override
    public void inject(SearchActivity searchActivity) {
    }

    @Override
    public void inject(TermsAndConditionsActivity termsAndConditionsActivity) {
    }

    /**
     * Empty, even though getAgeValidationInstanceMaker builds these objects through their
     * constructor; injecting an existing one sets nothing.
     */
    @Override
    public void inject(AgeValidationInstanceMaker ageValidationInstanceMaker) {
    }

    @Override
    public void inject(CustomPrimaryToolbar customPrimaryToolbar) {
    }

    @Override
    public void inject(LabeledEditText labeledEditText) {
    }

    @Override
    public void inject(CycleViewModel cycleViewModel) {
    }

    @Override
    public void inject(CardFormEventViewModel cardFormEventViewModel) {
    }

    @Override
    public void inject(CardFormValidationViewModel cardFormValidationViewModel) {
    }

    @Override
    public void inject(SupportedOptionsViewModel supportedOptionsViewModel) {
    }

    @Override
    public void inject(NewsFeedActivityNew newsFeedActivityNew) {
    }

    @Override
    public void inject(NewsFeedViewModel newsFeedViewModel) {
    }

    @Override
    public void inject(AddFavoriteViewModel addFavoriteViewModel) {
    }

    @Override
    public void inject(FavoritesActivity favoritesActivity) {
    }

    @Override
    public void inject(GtmPusher gtmPusher) {
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
    }

    @Override
    public void inject(SubscriptionDocumentActivity subscriptionDocumentActivity) {
    }

    @Override
    public void inject(SubscriptionsActivity subscriptionsActivity) {
    }

    /**
     * Takes the nested PendingBenefitsView type, not PendingBenefitsRenderer, whose members
     * injectPendingBenefitsRenderer sets.
     */
    @Override
    public void inject(PendingBenefitsRenderer.PendingBenefitsView pendingBenefitsView) {
    }

    @Override
    public void inject(AccountAlliancesFragment accountAlliancesFragment) {
    }

    @Override
    public void inject(AccountAlliancesJoinedFragment accountAlliancesJoinedFragment) {
    }

    @Override
    public void inject(AccountAlliancesSignUpFragment accountAlliancesSignUpFragment) {
    }

    @Override
    public void inject(AccountSubscribedFragment accountSubscribedFragment) {
    }

    @Override
    public void inject(AccountValidationFragment accountValidationFragment) {
    }

    @Override
    public void inject(AlliancesDocumentsViewModel alliancesDocumentsViewModel) {
    }

    @Override
    public void inject(JokerBroadcastReceiver jokerBroadcastReceiver) {
    }

    @Override
    public void inject(JokerExitActivity jokerExitActivity) {
    }

    @Override
    public void inject(JokerHomeActivity jokerHomeActivity) {
    }

    @Override
    public void inject(JokerExitFragment jokerExitFragment) {
    }

    @Override
    public void inject(JokerHomeFragment jokerHomeFragment) {
    }

    @Override
    public void inject(PlusStatusActivity plusStatusActivity) {
    }

    @Override
    public void inject(PlusSubscribeActivity plusSubscribeActivity) {
    }

    @Override
    public void inject(PlusInfoFragment plusInfoFragment) {
    }

    @Override
    public void inject(PlusOnboardingFragment plusOnboardingFragment) {
    }

    @Override
    public void inject(PlusOnboardingRebrandFragment plusOnboardingRebrandFragment) {
    }

    @Override
    public void inject(PlusOnboardingVariationFragment plusOnboardingVariationFragment) {
    }

    @Override
    public void inject(StatusCancelledFragment statusCancelledFragment) {
    }

    @Override
    public void inject(StatusCancelledRebrandFragment statusCancelledRebrandFragment) {
    }

    @Override
    public void inject(StatusSubscribedFragment statusSubscribedFragment) {
    }

    @Override
    public void inject(StatusSubscribedRebrandFragment statusSubscribedRebrandFragment) {
    }

    @Override
    public void inject(ServiceLogInterceptor serviceLogInterceptor) {
    }

    @Override
    public void inject(LastProductView lastProductView) {
    }

    @Override
    public void inject(SectionHeaderListView sectionHeaderListView) {
    }

    @Override
    public void inject(PopularDishesView popularDishesView) {
    }

    @Override
    public void inject(SectionListView sectionListView) {
    }

    @Override
    public void inject(ChoiceListView choiceListView) {
    }

    @Override
    public void inject(CustomViewHeaderInfo customViewHeaderInfo) {
    }

    @Override
    public void inject(GroceriesShopItem groceriesShopItem) {
    }

    @Override
    public void inject(ShopCardView shopCardView) {
    }

    @Override
    public void inject(FilterChannelsView filterChannelsView) {
    }

    @Override
    public void inject(OnboardingLauncherActivity onboardingLauncherActivity) {
    }

    @Override
    public void inject(SwimlaneDetailActivity swimlaneDetailActivity) {
    }

    /**
     * Both orders activities get nothing here; their fragments have non-empty overloads above.
     */
    @Override
    public void inject(OldOrdersActivity oldOrdersActivity) {
    }

    @Override
    public void inject(OrdersActivity ordersActivity) {
    }

    /**
     * Collects the three modules; only AppModule is required.
     */
    public static final class Builder {
        /**
         * Null until appModule is called; build rejects it if it is still null.
         */
        private AppModule appModule;

        /**
         * Stays null unless set, in which case build creates a default.
         */
        private CommandModule commandModule;

        private UiModule uiModule;

        /**
         * Private, so builders come only from DaggerUiComponent.builder().
         */
        private Builder() {
        }

        /**
         * Rejects null at once through checkNotNull, so a null module fails here rather than at
         * build. If a module is set more than once, the last call wins.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same rule as appModule: null throws at once, and the last value wins.
         */
        public Builder commandModule(CommandModule commandModule) {
            this.commandModule = Preconditions.checkNotNull(commandModule);
            return this;
        }

        /**
         * Same rule as appModule: null throws at once, and the last value wins.
         */
        public Builder uiModule(UiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        /**
         * Checks that AppModule is set, fills in default command and UI modules when missing, then
         * constructs the component. Calling build twice on one builder gives two components with
         * separate provider caches but the same module objects.
         */
        public UiComponent build() {
            // Throws IllegalStateException when appModule was never set, since no default exists
            // for it.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The default is written into the field, so a second build reuses this same
            // CommandModule.
            if (commandModule == null) {
                this.commandModule = new CommandModule();
            }
            if (uiModule == null) {
                this.uiModule = new UiModule();
            }
            return new DaggerUiComponent(appModule, commandModule, uiModule);
        }
    }
}
