package com.renretix.peyadagger.daggercomponents;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.activities.ProductDetailActivity;
import com.renretix.activities.ProductDetailActivity_MembersInjector;
import com.renretix.activities.customviews.PopularDishesPagerFragment;
import com.renretix.activities.customviews.PopularDishesPagerFragment_MembersInjector;
import com.renretix.activities.onboarding.OnboardingFragment;
import com.renretix.activities.onboarding.OnboardingFragment_MembersInjector;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment_MembersInjector;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptFragment;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptFragment_MembersInjector;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingFragment;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingFragment_MembersInjector;
import com.renretix.activities.referralprogram.ReferralProgramFragment;
import com.renretix.activities.referralprogram.ReferralProgramFragment_MembersInjector;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionFragment;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionFragment_MembersInjector;
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity;
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity_MembersInjector;
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment;
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment_MembersInjector;
import com.renretix.activities.restaurantchannel.RestaurantChannelActivity;
import com.renretix.activities.restaurantchannel.RestaurantChannelActivity_MembersInjector;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.deeplinks.activities.DeepLinkBaseActivity_MembersInjector;
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity;
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity_MembersInjector;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer_MembersInjector;
import com.renretix.models.models.Session;
import com.renretix.models.models.deeplinks.DeepLink;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.ncr.oferton.converter.OfertonConverter;
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel;
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel_MembersInjector;
import com.renretix.paymentGateway.PaymentGatewayViewModel;
import com.renretix.paymentGateway.PaymentGatewayViewModel_MembersInjector;
import com.renretix.paymentmethods.PaymentMethodsActivity;
import com.renretix.paymentmethods.PaymentMethodsActivity_MembersInjector;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter_MembersInjector;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator;
import com.renretix.paymentmethods.presenter.PaymentMethodsVMCreator_MembersInjector;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity_MembersInjector;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesNavigationUtilsFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesPaymentDataRepositoryFactory;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideOrderStatusMapTrackingWrapperFactory;
import com.renretix.plus.PlusGtmHandler;
import com.renretix.plus.view.fragments.PlusCardListFragment;
import com.renretix.plus.view.fragments.PlusCardListFragment_MembersInjector;
import com.renretix.plus.viewmodel.PlusStatusViewModel;
import com.renretix.plus.viewmodel.PlusStatusViewModel_MembersInjector;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel_MembersInjector;
import com.renretix.presenters.referralprogram.ReferralContextWrapper;
import com.renretix.presenters.referralprogram.ReferralContextWrapper_MembersInjector;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionView;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionView_MembersInjector;
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel;
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel_MembersInjector;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter;
import com.renretix.shoplist.ui.adapter.OnboardingAdapter_MembersInjector;
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment;
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment_MembersInjector;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel;
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel_MembersInjector;
import com.renretix.userorders.oldversion.OrdersFragment;
import com.renretix.userorders.oldversion.OrdersFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable members of UI objects that are created elsewhere. Each inject method writes
 * into the instance it is given and returns that same instance; it never constructs the target
 * itself.
 */
public final class DaggerUiComponent implements UiComponent {
  /**
   * The modules are kept so the static proxy calls below can invoke them. Each such dependency
   * comes from a fresh call to the module method on every injection, and nothing is cached in this
   * class.
   */
  private final AppModule appModule;

  private final CommandModule commandModule;

  private final UiModule uiModule;

  /**
   * These four providers are not final and must be assigned before any inject method runs. Each
   * get() happens at injection time, so a null field fails with a NullPointerException there.
   * Whether repeated get() calls return one shared object depends on the provider assigned, not on
   * this class.
   */
  private Provider<CurrentState> providesCurrentStateProvider;

  private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

  private Provider<Session> providesSessionProvider;

  private Provider<InitialDataManager> provideInitialDataManagerProvider;

  /**
   * Callers may drop the return value, since the injection works through side effects on the
   * passed instance.
   */
  @CanIgnoreReturnValue
  private OfertonViewModel injectOfertonViewModel(OfertonViewModel instance) {
    OfertonViewModel_MembersInjector.injectAdapter(instance, getOfertonAdapter());
    // A new converter is built for each view model, so no two view models share one.
    OfertonViewModel_MembersInjector.injectConverter(instance, new OfertonConverter());
    OfertonViewModel_MembersInjector.injectTracking(instance, getOfertonGTMHandler());
    OfertonViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardingAdapter injectOnboardingAdapter(OnboardingAdapter instance) {
    OnboardingAdapter_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    // Fonts come from the app module on every injection; the same call also feeds
    // PlusStatusViewModel and PopularDishesPagerFragment.
    OnboardingFragment_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardingLauncherFragment injectOnboardingLauncherFragment(
      OnboardingLauncherFragment instance) {
    OnboardingLauncherFragment_MembersInjector.injectOnboardingAdapter(instance, getOnboardingAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardingLauncherViewModel injectOnboardingLauncherViewModel(
      OnboardingLauncherViewModel instance) {
    // The initial data manager is read from the same provider field that RestaurantChannelActivity
    // uses, at the moment of injection.
    OnboardingLauncherViewModel_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    OnboardingLauncherViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderStatusConfirmationFragment injectOrderStatusConfirmationFragment(
      OrderStatusConfirmationFragment instance) {
    OrderStatusConfirmationFragment_MembersInjector.injectOrderStatusConfirmationPresenter(instance, getOrderStatusConfirmationPresenter());
    OrderStatusConfirmationFragment_MembersInjector.injectSoundManager(instance, getSoundManager());
    OrderStatusConfirmationFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderStatusReceiptFragment injectOrderStatusReceiptFragment(
      OrderStatusReceiptFragment instance) {
    OrderStatusReceiptFragment_MembersInjector.injectReceiptItemsAdapter(instance, getReceiptItemsAdapter());
    OrderStatusReceiptFragment_MembersInjector.injectReceiptTicketAdapter(instance, getReceiptTicketAdapter());
    OrderStatusReceiptFragment_MembersInjector.injectSession(instance, providesSessionProvider.get());
    OrderStatusReceiptFragment_MembersInjector.injectOrderStatusReceiptPresenter(instance, getOrderStatusReceiptPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderStatusTrackingFragment injectOrderStatusTrackingFragment(
      OrderStatusTrackingFragment instance) {
    OrderStatusTrackingFragment_MembersInjector.injectOrderStatusTrackingPresenter(instance, getOrderStatusTrackingPresenter());
    OrderStatusTrackingFragment_MembersInjector.injectSession(instance, providesSessionProvider.get());
    OrderStatusTrackingFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    // The tracking wrapper comes from a call to the UI module on each injection of this fragment.
    OrderStatusTrackingFragment_MembersInjector.injectTrackingWrapper(instance, UiModule_ProvideOrderStatusMapTrackingWrapperFactory.proxyProvideOrderStatusMapTrackingWrapper(uiModule));
    OrderStatusTrackingFragment_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    // Each fragment gets its own LayoutInflaterHelper instance.
    OrderStatusTrackingFragment_MembersInjector.injectInflaterHelper(instance, new LayoutInflaterHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragment_MembersInjector.injectAdapter(instance, getOrdersAdapter());
    OrdersFragment_MembersInjector.injectPresenter(instance, getUserOrdersPresenter());
    OrdersFragment_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentGatewayViewModel injectPaymentGatewayViewModel(PaymentGatewayViewModel instance) {
    PaymentGatewayViewModel_MembersInjector.injectPaymentGatewayContextWrapper(instance, getPaymentGatewayContextWrapper());
    // The payment data repository comes from a call to the command module on every injection.
    PaymentGatewayViewModel_MembersInjector.injectPaymentDataRepository(instance, CommandModule_ProvidesPaymentDataRepositoryFactory.proxyProvidesPaymentDataRepository(commandModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodRequiredFieldActivity injectPaymentMethodRequiredFieldActivity(
      PaymentMethodRequiredFieldActivity instance) {
    PaymentMethodRequiredFieldActivity_MembersInjector.injectPresenter(instance, getPaymentMethodRequiredFieldPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    PaymentMethodsActivity_MembersInjector.injectPresenter(instance, getPaymentMethodsPresenter());
    PaymentMethodsActivity_MembersInjector.injectPaymentMethodListAdapter(instance, getPaymentMethodListAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
    // The executor comes from a call to the app module each time; PlusStatusViewModel and
    // PlusSubscribeViewModel make their own calls as well.
    PaymentMethodsPresenter_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodsVMCreator injectPaymentMethodsVMCreator(PaymentMethodsVMCreator instance) {
    PaymentMethodsVMCreator_MembersInjector.injectShopUtils(instance, getShopUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private PendingBenefitsRenderer injectPendingBenefitsRenderer(PendingBenefitsRenderer instance) {
    PendingBenefitsRenderer_MembersInjector.injectSession(instance, providesSessionProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlusCardListFragment injectPlusCardListFragment(PlusCardListFragment instance) {
    PlusCardListFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlusStatusViewModel injectPlusStatusViewModel(PlusStatusViewModel instance) {
    // A new GTM handler is created per injection, so the status and subscribe view models never
    // share one.
    PlusStatusViewModel_MembersInjector.injectPlusGtmHandler(instance, new PlusGtmHandler());
    PlusStatusViewModel_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    PlusStatusViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    PlusStatusViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PlusSubscribeViewModel injectPlusSubscribeViewModel(PlusSubscribeViewModel instance) {
    PlusSubscribeViewModel_MembersInjector.injectPlusGtmHandler(instance, new PlusGtmHandler());
    PlusSubscribeViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularDishesPagerFragment injectPopularDishesPagerFragment(
      PopularDishesPagerFragment instance) {
    PopularDishesPagerFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    PopularDishesPagerFragment_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private PopularDishesSectionView injectPopularDishesSectionView(
      PopularDishesSectionView instance) {
    PopularDishesSectionView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    PopularDishesSectionView_MembersInjector.injectPopularDishesRender(instance, getPopularDishesRender());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    // Base-class members are written before the subclass ones. ProductDetailActivity then sets its
    // own image loader through a second getImageLoader() call, separate from the one passed to the
    // base class.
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

  @CanIgnoreReturnValue
  private ReferralContextWrapper injectReferralContextWrapper(ReferralContextWrapper instance) {
    ReferralContextWrapper_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralProgramFragment injectReferralProgramFragment(ReferralProgramFragment instance) {
    ReferralProgramFragment_MembersInjector.injectPresenter(instance, getReferralProgramPresenter());
    ReferralProgramFragment_MembersInjector.injectShareSocialAdapter(instance, getShareSocialAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralProgramTermsConditionFragment injectReferralProgramTermsConditionFragment(
      ReferralProgramTermsConditionFragment instance) {
    ReferralProgramTermsConditionFragment_MembersInjector.injectTermsAndConditionAdapter(instance, getTermsAndConditionAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RepeatOrderDetailActivity injectRepeatOrderDetailActivity(
      RepeatOrderDetailActivity instance) {
    RepeatOrderDetailActivity_MembersInjector.injectRepeatOrderDetailPresenter(instance, getRepeatOrderDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RepeatOrderDetailFragment injectRepeatOrderDetailFragment(
      RepeatOrderDetailFragment instance) {
    RepeatOrderDetailFragment_MembersInjector.injectDetailAdapter(instance, getRepeatOrderDetailAdapter());
    // The presenter here comes from its own getRepeatOrderDetailPresenter() call, separate from
    // the call made when injecting RepeatOrderDetailActivity.
    RepeatOrderDetailFragment_MembersInjector.injectPresenter(instance, getRepeatOrderDetailPresenter());
    RepeatOrderDetailFragment_MembersInjector.injectShopUtils(instance, getShopUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private RepeatProductViewModel injectRepeatProductViewModel(RepeatProductViewModel instance) {
    RepeatProductViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    RepeatProductViewModel_MembersInjector.injectShopUtils(instance, getShopUtils());
    // The tracking wrapper is obtained through a getter rather than a provider field, so it is
    // fetched anew for each view model.
    RepeatProductViewModel_MembersInjector.injectTrackingWrapper(instance, getShopListTrackingWrapper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ResetPasswordDeeplinkerActivity injectResetPasswordDeeplinkerActivity(
      ResetPasswordDeeplinkerActivity instance) {
    // DeepLinkBaseActivity members are filled first, then the config migration specific to the
    // reset-password activity.
    DeepLinkBaseActivity_MembersInjector.injectSession(instance, providesSessionProvider.get());
    DeepLinkBaseActivity_MembersInjector.injectNavigationUtils(instance, AppModule_ProvidesNavigationUtilsFactory.proxyProvidesNavigationUtils(appModule));
    // Each activity receives a newly constructed DeepLink, never one shared with another activity.
    DeepLinkBaseActivity_MembersInjector.injectDeeplink(instance, new DeepLink());
    ResetPasswordDeeplinkerActivity_MembersInjector.injectConfigMigration(instance, getConfigMigration());
    return instance;
  }

  @CanIgnoreReturnValue
  private RestaurantChannelActivity injectRestaurantChannelActivity(
      RestaurantChannelActivity instance) {
    // Same order as for ProductDetailActivity: BaseActivity members first, then
    // RestaurantChannelActivity's own, including a second getImageLoader() call for the subclass
    // field.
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

}
