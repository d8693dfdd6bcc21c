package com.renretix.peyadagger.daggercomponents;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.renretix.activities.BaseActivity;
import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.activities.CartActivity;
import com.renretix.activities.CreditCardChooserActivity;
import com.renretix.activities.ProductDetailActivity;
import com.renretix.activities.UserNotificationsActivity;
import com.renretix.activities.UserNotificationsActivity_MembersInjector;
import com.renretix.activities.UserSettingsActivity;
import com.renretix.activities.UserSettingsActivity_MembersInjector;
import com.renretix.activities.billing.BillingActivity;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity;
import com.renretix.activities.restaurantchannel.RestaurantChannelActivity;
import com.renretix.activities.search.SelectAreaFragment;
import com.renretix.activities.search.SelectAreaFragment_MembersInjector;
import com.renretix.activities.search.SelectCityFragment;
import com.renretix.activities.search.SelectCityFragment_MembersInjector;
import com.renretix.activities.search.SelectCountryFragment;
import com.renretix.activities.search.SelectCountryFragment_MembersInjector;
import com.renretix.activities.terms.TermsAndConditionsFragment;
import com.renretix.activities.terms.TermsAndConditionsFragment_MembersInjector;
import com.renretix.auth.EmailAuthActivity;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.campaign.screens.detail.CampaignDetailActivity;
import com.renretix.checkout.cardform.CardFormActivity;
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel;
import com.renretix.customercomms.channels.ChannelViewModel;
import com.renretix.customercomms.channels.ChannelsActivity;
import com.renretix.deeplinks.activities.DeepLinkBaseActivity;
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity;
import com.renretix.favorites.FavoritesViewModel;
import com.renretix.loyalties.AllianceHeaderRenderer;
import com.renretix.loyalties.activities.AllianceDetailActivity;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel_MembersInjector;
import com.renretix.managers.NotificationToastManger;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.ncr.joker.viewmodel.JokerViewModel;
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel;
import com.renretix.paymentGateway.PaymentGatewayViewModel;
import com.renretix.paymentmethods.PaymentMethodsActivity;
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.CommandModule_ProvidesRestaurantFiltersManagerFactory;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.peyadagger.daggermodules.UiModule_ProvideDisplayMetricsFactory;
import com.renretix.plus.viewmodel.PlusStatusViewModel;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel;
import com.renretix.presenters.FilterState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shopdetail.ShopDetailActivity;
import com.renretix.shopdetail.ShopDetailActivity_MembersInjector;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender_MembersInjector;
import com.renretix.shopdetail.cells.shelve.ShelveSectionView;
import com.renretix.shopdetail.cells.shelve.ShelveSectionView_MembersInjector;
import com.renretix.shopdetail.header.BaseShopHeader_MembersInjector;
import com.renretix.shopdetail.header.ShelvesShopHeader;
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer_MembersInjector;
import com.renretix.shoplist.cells.swimlane.SwimlaneView;
import com.renretix.shoplist.cells.swimlane.SwimlaneView_MembersInjector;
import com.renretix.shoplist.component.SearchLauncherView;
import com.renretix.shoplist.component.SearchLauncherView_MembersInjector;
import com.renretix.shoplist.component.VerticalTabItem;
import com.renretix.shoplist.component.VerticalTabItem_MembersInjector;
import com.renretix.shoplist.ui.activity.BaseLauncherActivity;
import com.renretix.shoplist.ui.activity.SearchExpandedActivity;
import com.renretix.shoplist.ui.activity.SearchExpandedActivity_MembersInjector;
import com.renretix.shoplist.ui.fragment.LauncherFragment;
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment;
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment_MembersInjector;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel;
import com.renretix.upselling.UpsellingSwimlaneAdapter;
import com.renretix.upselling.UpsellingSwimlaneView;
import com.renretix.upselling.UpsellingSwimlaneView_MembersInjector;
import com.renretix.useracount.UserChangePasswordActivity;
import com.renretix.useracount.UserChangePasswordActivity_MembersInjector;
import com.renretix.userorders.viewmodels.BaseOrdersViewModel;
import com.renretix.versioning.VersioningActivity;
import com.renretix.versioning.VersioningActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of activities, fragments, views and view models in place. Each public inject
 * overload passes its argument to a private helper, which sets one member at a time through the
 * matching _MembersInjector. The caller's own instance is the one that gets its fields set, and
 * nothing new is handed back.
 */
public final class DaggerUiComponent implements UiComponent {
  private final AppModule appModule;

  private final CommandModule commandModule;

  private final UiModule uiModule;

  /**
   * Assigned in initialize, not at declaration. Each get() returns whatever that provider's
   * scoping gives. Whether injected objects share a value is decided there, not in the helpers.
   */
  private Provider<Context> providesContextProvider;

  private Provider<Session> providesSessionProvider;

  private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

  private Provider<NotificationToastManger> provideNotificationToastManagerProvider;

  private Provider<CurrentState> providesCurrentStateProvider;

  private Provider<InitialDataManager> provideInitialDataManagerProvider;

  private Provider<FilterState> filterStateProvider;

  /**
   * Returns the instance it was given, so calls can be chained. The inject overloads drop the
   * result, and the annotation allows that without a warning.
   */
  @CanIgnoreReturnValue
  private SearchExpandedActivity injectSearchExpandedActivity(SearchExpandedActivity instance) {
    // The filter state is pulled from its provider on each injection. Whether two searches see one
    // FilterState depends on how initialize built that provider.
    SearchExpandedActivity_MembersInjector.injectFilterState(instance, filterStateProvider.get());
    SearchExpandedActivity_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    // A new ShopRenderer is made on every injection. This activity and SubscribedAllianceViewModel
    // never share one with each other or with an earlier instance.
    SearchExpandedActivity_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    SearchExpandedActivity_MembersInjector.injectGroceriesListContainerRender(instance, new GroceriesShopsContainerRender());
    SearchExpandedActivity_MembersInjector.injectShopsHeaderRenderer(instance, getShopsHeaderRenderer());
    SearchExpandedActivity_MembersInjector.injectPresenter(instance, getSearchExpandedPresenter());
    SearchExpandedActivity_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchLauncherView injectSearchLauncherView(SearchLauncherView instance) {
    SearchLauncherView_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SectionHeaderListRender injectSectionHeaderListRender(SectionHeaderListRender instance) {
    SectionHeaderListRender_MembersInjector.injectImageLoader(instance, getImageLoader());
    SectionHeaderListRender_MembersInjector.injectSession(instance, providesSessionProvider.get());
    // The fonts module method runs again on each injection and the result is not kept here.
    // Whether the same fonts object comes back is up to AppModule.
    SectionHeaderListRender_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectAreaFragment injectSelectAreaFragment(SelectAreaFragment instance) {
    SelectAreaFragment_MembersInjector.injectPresenter(instance, getSelectAreaPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
    SelectCityFragment_MembersInjector.injectPresenter(instance, getSelectCityPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectCountryFragment injectSelectCountryFragment(SelectCountryFragment instance) {
    SelectCountryFragment_MembersInjector.injectPresenter(instance, getSelectCountryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShelveSectionView injectShelveSectionView(ShelveSectionView instance) {
    ShelveSectionView_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    ShelveSectionView_MembersInjector.injectImageLoader(instance, getImageLoader());
    ShelveSectionView_MembersInjector.injectAgeValidationState(instance, getAgeValidationState());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShelvesShopHeader injectShelvesShopHeader(ShelvesShopHeader instance) {
    // The only injected field of ShelvesShopHeader is declared on its base header, so the base
    // class's injector is used. Each header gets its own LayoutInflaterHelper.
    BaseShopHeader_MembersInjector.injectLayoutInflaterHelper(instance, new LayoutInflaterHelper());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
    ShopDetailActivity_MembersInjector.injectPresenter(instance, getShopDetailPresenter());
    // The Session comes from the same provider used by SectionHeaderListRender and
    // UserSettingsActivity. If that provider is scoped, all of them see one Session.
    ShopDetailActivity_MembersInjector.injectSession(instance, providesSessionProvider.get());
    ShopDetailActivity_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    ShopDetailActivity_MembersInjector.injectNotificationToastManger(instance, provideNotificationToastManagerProvider.get());
    ShopDetailActivity_MembersInjector.injectHeaderItemCreator(instance, getHeaderItemCreator());
    // The current state uses the same provider as SearchLauncherView, so both follow that
    // provider's sharing rule.
    ShopDetailActivity_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShopsHeaderRenderer injectShopsHeaderRenderer(ShopsHeaderRenderer instance) {
    ShopsHeaderRenderer_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SubscribedAllianceViewModel injectSubscribedAllianceViewModel(SubscribedAllianceViewModel instance) {
    SubscribedAllianceViewModel_MembersInjector.injectAllianceDetailTrackingHandler(instance, getAllianceDetailTrackingHandler());
    SubscribedAllianceViewModel_MembersInjector.injectPendingBenefitsRenderer(instance, getPendingBenefitsRenderer());
    // This is a fresh ShopRenderer and AllianceHeaderRenderer, separate from those of any other
    // injected object.
    SubscribedAllianceViewModel_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    SubscribedAllianceViewModel_MembersInjector.injectShopListConverter(instance, getShopListConverter());
    SubscribedAllianceViewModel_MembersInjector.injectAllianceHeaderRenderer(instance, new AllianceHeaderRenderer());
    SubscribedAllianceViewModel_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    // The filters manager comes straight from CommandModule on each injection, so it is not shared
    // through a Provider field like the initial data manager above.
    SubscribedAllianceViewModel_MembersInjector.injectShopFiltersManager(instance, CommandModule_ProvidesRestaurantFiltersManagerFactory.proxyProvidesRestaurantFiltersManager(commandModule));
    SubscribedAllianceViewModel_MembersInjector.injectContextWrapper(instance, getShopListContextWrapper());
    return instance;
  }

  @CanIgnoreReturnValue
  private SwimlaneDetailFragment injectSwimlaneDetailFragment(SwimlaneDetailFragment instance) {
    // The adapter and the presenter are made by the getters on each injection. A recreated
    // fragment gets new ones rather than reusing the old.
    SwimlaneDetailFragment_MembersInjector.injectAdapter(instance, getSwimlanePartnerAdapter());
    SwimlaneDetailFragment_MembersInjector.injectPresenter(instance, getSwimlaneDetailPresenter());
    SwimlaneDetailFragment_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private SwimlaneView injectSwimlaneView(SwimlaneView instance) {
    SwimlaneView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
    TermsAndConditionsFragment_MembersInjector.injectPresenter(instance, getTermsAndConditionsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UpsellingSwimlaneView injectUpsellingSwimlaneView(UpsellingSwimlaneView instance) {
    // Each swimlane view gets its own adapter, so adapters are never shared between views.
    UpsellingSwimlaneView_MembersInjector.injectUpsellingSwimlaneAdapter(instance, new UpsellingSwimlaneAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserChangePasswordActivity injectUserChangePasswordActivity(UserChangePasswordActivity instance) {
    // Members declared on BaseActivity are set first, then the subclass's own, following the class
    // hierarchy. The notifications helper keeps the same order.
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    // The executor comes from a direct AppModule call on each injection, not from a Provider
    // field.
    UserChangePasswordActivity_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private UserNotificationsActivity injectUserNotificationsActivity(UserNotificationsActivity instance) {
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    UserNotificationsActivity_MembersInjector.injectPresenter(instance, getUserNotificationPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
    // The config migration and view model come from getters, while the Session comes from the
    // shared provider. Only the Session follows provider scoping.
    UserSettingsActivity_MembersInjector.injectConfigMigration(instance, getConfigMigration());
    UserSettingsActivity_MembersInjector.injectSession(instance, providesSessionProvider.get());
    UserSettingsActivity_MembersInjector.injectUserSettingsViewModel(instance, getUserSettingsViewModel());
    return instance;
  }

  @CanIgnoreReturnValue
  private VersioningActivity injectVersioningActivity(VersioningActivity instance) {
    VersioningActivity_MembersInjector.injectPresenter(instance, getVersionPresenter());
    VersioningActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerticalTabItem injectVerticalTabItem(VerticalTabItem instance) {
    VerticalTabItem_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    VerticalTabItem_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @Override
  public DisplayMetrics displayMetrics() {
    // Reads the context provider and calls UiModule on every call. Nothing is cached here, so each
    // call goes through the module again.
    return UiModule_ProvideDisplayMetricsFactory.proxyProvideDisplayMetrics(uiModule, providesContextProvider.get());
  }

  /**
   * Delegates only. The view model passed in is filled in place and nothing is returned.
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
   * Overloads are chosen by static type. A subclass passed as BaseActivity gets only the
   * BaseActivity members, not those of its own overload.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseLauncherActivity baseLauncherActivity) {
    injectBaseLauncherActivity(baseLauncherActivity);
  }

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

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment(baseDialogFragment);
  }

  /**
   * Two dialog base classes share a simple name. That is why this overload uses the fully
   * qualified type and the helper carries a 2 suffix.
   */
  @Override
  public void inject(com.renretix.baseui.deprecated.dialog.BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment2(baseDialogFragment);
  }

  @Override
  public void inject(LauncherFragment launcherFragment) {
    injectLauncherFragment(launcherFragment);
  }

  /**
   * Private, so instances are made only from inside this class. The three modules are stored
   * before initialize runs. That way the providers built there and the direct module calls in the
   * helpers read the same module objects.
   */
  private DaggerUiComponent(AppModule appModuleParam, CommandModule commandModuleParam,
      UiModule uiModuleParam) {

    this.appModule = appModuleParam;
    this.commandModule = commandModuleParam;
    this.uiModule = uiModuleParam;
    // This call must stay last. The Provider fields stay null until it fills them, so any helper
    // that calls get() would fail if it ran before initialize returns.
    initialize(appModuleParam, commandModuleParam, uiModuleParam);
  }
}
