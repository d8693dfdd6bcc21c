package com.renretix.peyadagger.daggercomponents;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.renretix.access.AccessTrackingWrapper;
import com.renretix.activities.BaseActivity_MembersInjector;
import com.renretix.activities.FragmentInformation;
import com.renretix.activities.FragmentInformation_MembersInjector;
import com.renretix.activities.FragmentStampsResultList;
import com.renretix.activities.FragmentStampsResultList_MembersInjector;
import com.renretix.activities.newfeed.NewsFeedFragment;
import com.renretix.activities.newfeed.NewsFeedFragment_MembersInjector;
import com.renretix.activities.restaurantchannel.FragmentItemChannels;
import com.renretix.activities.restaurantchannel.FragmentItemChannels_MembersInjector;
import com.renretix.auth.EmailAuthActivity;
import com.renretix.auth.EmailAuthActivity_MembersInjector;
import com.renretix.detail.views.cell.secondlayer.SecondLayerRender;
import com.renretix.favorites.FavoritesViewModel;
import com.renretix.favorites.FavoritesViewModel_MembersInjector;
import com.renretix.gtmtracking.favorites.FavoritesTracker;
import com.renretix.gtmtracking.favorites.GTMFavoritesService;
import com.renretix.gtmtracking.favorites.GTMFavoritesService_MembersInjector;
import com.renretix.gtmtracking.shoplist.GTMShopListService;
import com.renretix.gtmtracking.shoplist.GTMShopListService_MembersInjector;
import com.renretix.listadapters.filters.viewmodels.PaymentViewModelConverter;
import com.renretix.listadapters.filters.viewmodels.SortingOptionConverter;
import com.renretix.listadapters.newsfeed.NewsFeedItemWrapperAdapter;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.loyalties.fragments.MyAccountFragment;
import com.renretix.loyalties.fragments.MyAccountFragment_MembersInjector;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.ncr.joker.tracking.JokerGTMHandler;
import com.renretix.ncr.joker.viewmodel.JokerViewModel;
import com.renretix.ncr.joker.viewmodel.JokerViewModel_MembersInjector;
import com.renretix.ncr.oferton.activities.OfertonActivity;
import com.renretix.ncr.oferton.activities.OfertonActivity_MembersInjector;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFeedbackButtonSectionRenderFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvideFwfExecutorFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesBaseUIFontsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesNavigationUtilsFactory;
import com.renretix.peyadagger.daggermodules.AppModule_ProvidesShopListDispatcherFactory;
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza;
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza_MembersInjector;
import com.renretix.presenters.search.model.SearchState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shopdetail.MenuFragment;
import com.renretix.shopdetail.MenuFragment_MembersInjector;
import com.renretix.shopdetail.cells.agevalidation.AgeValidationRenderer;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionView;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionView_MembersInjector;
import com.renretix.shopdetail.dialog.MultipleChoiceDialog;
import com.renretix.shopdetail.dialog.MultipleChoiceDialog_MembersInjector;
import com.renretix.shopdetail.reviews.FragmentReviews;
import com.renretix.shopdetail.reviews.FragmentReviews_MembersInjector;
import com.renretix.shoplist.cells.bannerpromo.BannerPromoRenderer;
import com.renretix.shoplist.cells.filterhelp.FilterHelpRenderer;
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerRenderer;
import com.renretix.shoplist.cells.search.SearchLauncherRenderer;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerView;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerView_MembersInjector;
import com.renretix.shoplist.cells.shopcounter.ShopCounterRenderer;
import com.renretix.shoplist.component.HomeNavigationView;
import com.renretix.shoplist.component.HomeNavigationView_MembersInjector;
import com.renretix.shoplist.filters.FilterChannelButton;
import com.renretix.shoplist.filters.FilterChannelButton_MembersInjector;
import com.renretix.shoplist.filters.FilterPaymentMethodButton;
import com.renretix.shoplist.filters.FilterPaymentMethodButton_MembersInjector;
import com.renretix.shoplist.filters.FilterPaymentsView;
import com.renretix.shoplist.filters.FilterPaymentsView_MembersInjector;
import com.renretix.shoplist.filters.FilterSortButton;
import com.renretix.shoplist.filters.FilterSortButton_MembersInjector;
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment;
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment_MembersInjector;
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment;
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment_MembersInjector;
import com.renretix.shoplist.ui.fragment.LauncherFragment;
import com.renretix.shoplist.ui.fragment.LauncherFragment_MembersInjector;
import com.renretix.shoplist.ui.presenter.BaseHomeViewPresenter_MembersInjector;
import com.renretix.shoplist.ui.presenter.LauncherPresenter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;

import javax.inject.Provider;

/**
 * Dagger component that fills the injected members of UI classes. Each inject method takes an
 * instance that already exists, writes its members through the matching MembersInjector and
 * returns that same instance, so a caller can chain the call or drop the result.
 */
public final class DaggerUiComponent implements UiComponent {
  /**
   * Final and the only module held here. Every AppModule_* proxy call below reads from it, so it
   * has to be non-null before any inject method runs.
   */
  private final AppModule appModule;

  /**
   * These providers are not final and are read with get() inside the inject methods, so all of
   * them must be assigned before the first injection. A null provider fails there with a
   * NullPointerException. Whether get() hands out one shared object or a new one is up to the
   * provider, not this class.
   */
  private Provider<InitialDataManager> provideInitialDataManagerProvider;

  private Provider<CurrentState> providesCurrentStateProvider;

  private Provider<ReportHandlerInterface> providesReportHandlerProvider;

  private Provider<SearchState> providesSearchStateProvider;

  private Provider<Session> providesSessionProvider;

  private Provider<UserSessionManager> providesUserSessionManagerProvider;

  private Provider<VerticalTextManager> providesVerticalTextManagerProvider;

  /**
   * BaseActivity members are written first and the EmailAuthActivity ones after, so superclass
   * fields are set before subclass fields on the same instance.
   */
  @CanIgnoreReturnValue
  private EmailAuthActivity injectEmailAuthActivity(EmailAuthActivity instance) {
    BaseActivity_MembersInjector.injectContextWrapper(instance, getBaseContextWrapper());
    BaseActivity_MembersInjector.injectCrashLogHelper(instance, getCrashLogHelper());
    BaseActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    EmailAuthActivity_MembersInjector.injectConfigMigration(instance, getConfigMigration());
    // The activity keeps whatever get() returned at injection time. A later get() elsewhere is not
    // guaranteed by this class to yield the same object.
    EmailAuthActivity_MembersInjector.injectSearchState(instance, providesSearchStateProvider.get());
    EmailAuthActivity_MembersInjector.injectUserSessionManager(instance, providesUserSessionManagerProvider.get());
    EmailAuthActivity_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    EmailAuthActivity_MembersInjector.injectReportHandler(instance, providesReportHandlerProvider.get());
    return instance;
  }

  /**
   * Only FavoritesViewModel_MembersInjector is called, so no superclass members are written for
   * this view model.
   */
  @CanIgnoreReturnValue
  private FavoritesViewModel injectFavoritesViewModel(FavoritesViewModel instance) {
    FavoritesViewModel_MembersInjector.injectContextWrapper(instance, getFavoritesContextWrapper());
    FavoritesViewModel_MembersInjector.injectConverter(instance, getFavoritesConverter());
    FavoritesViewModel_MembersInjector.injectAdapter(instance, getFavoritesAdapter());
    FavoritesViewModel_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    FavoritesViewModel_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    FavoritesViewModel_MembersInjector.injectFavoritesDispatcher(instance, getFavoritesDispatcher());
    // The shop list dispatcher is requested from appModule on every injection, and nothing is
    // cached in this component. The same holds for every AppModule_* proxy call below.
    FavoritesViewModel_MembersInjector.injectShopListDispatcher(instance, AppModule_ProvidesShopListDispatcherFactory.proxyProvidesShopListDispatcher(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterChannelButton injectFilterChannelButton(FilterChannelButton instance) {
    FilterChannelButton_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    FilterChannelButton_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterPaymentMethodButton injectFilterPaymentMethodButton(FilterPaymentMethodButton instance) {
    FilterPaymentMethodButton_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterPaymentsView injectFilterPaymentsView(FilterPaymentsView instance) {
    FilterPaymentsView_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterSortButton injectFilterSortButton(FilterSortButton instance) {
    FilterSortButton_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private FiltersCategoryFragment injectFiltersCategoryFragment(FiltersCategoryFragment instance) {
    // This is the imported models.Session, taken from providesSessionProvider.
    FiltersCategoryFragment_MembersInjector.injectSession(instance, providesSessionProvider.get());
    FiltersCategoryFragment_MembersInjector.injectIndexingUtils(instance, getIndexingUtils());
    FiltersCategoryFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private FiltersRefineFragment injectFiltersRefineFragment(FiltersRefineFragment instance) {
    FiltersRefineFragment_MembersInjector.injectRefineViewModelConverter(instance, getRefineViewModelConverter());
    // Both converters are built with new, so each fragment gets its own and none are shared with
    // other injection targets.
    FiltersRefineFragment_MembersInjector.injectSortingOptionConverter(instance, new SortingOptionConverter());
    FiltersRefineFragment_MembersInjector.injectPaymentViewModelConverter(instance, new PaymentViewModelConverter());
    FiltersRefineFragment_MembersInjector.injectInitialDataManager(instance, provideInitialDataManagerProvider.get());
    FiltersRefineFragment_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    // Fully qualified because profile.Session is a different type from the imported
    // models.Session. This fragment receives a fresh instance created here, not one from
    // providesSessionProvider.
    FiltersRefineFragment_MembersInjector.injectSession(instance, new com.renretix.models.models.profile.Session());
    FiltersRefineFragment_MembersInjector.injectFontsUtil(instance, AppModule_ProvidesBaseUIFontsFactory.proxyProvidesBaseUIFonts(appModule));
    // A new AccessTrackingWrapper is created for every fragment injected.
    FiltersRefineFragment_MembersInjector.injectTrackingWrapper(instance, new AccessTrackingWrapper());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentInformation injectFragmentInformation(FragmentInformation instance) {
    FragmentInformation_MembersInjector.injectPresenter(instance, getInformationPresenter());
    FragmentInformation_MembersInjector.injectShopUtils(instance, getShopUtils());
    FragmentInformation_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentItemChannels injectFragmentItemChannels(FragmentItemChannels instance) {
    FragmentItemChannels_MembersInjector.injectNavigationUtils(instance, AppModule_ProvidesNavigationUtilsFactory.proxyProvidesNavigationUtils(appModule));
    FragmentItemChannels_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    // Each fragment gets its own ShopRenderer. LauncherFragment constructs a separate one as well,
    // so the two never share a renderer.
    FragmentItemChannels_MembersInjector.injectShopRenderer(instance, new ShopRenderer());
    FragmentItemChannels_MembersInjector.injectShopsHeaderRenderer(instance, getShopsHeaderRenderer());
    FragmentItemChannels_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentPromoPizzaPizza injectFragmentPromoPizzaPizza(FragmentPromoPizzaPizza instance) {
    FragmentPromoPizzaPizza_MembersInjector.injectPresenter(instance, getPPizzaPromoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentReviews injectFragmentReviews(FragmentReviews instance) {
    FragmentReviews_MembersInjector.injectReviewsPresenter(instance, getReviewsPresenter());
    FragmentReviews_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentStampsResultList injectFragmentStampsResultList(FragmentStampsResultList instance) {
    FragmentStampsResultList_MembersInjector.injectImageLoader(instance, getImageLoader());
    FragmentStampsResultList_MembersInjector.injectShopUtils(instance, getShopUtils());
    return instance;
  }

  @CanIgnoreReturnValue
  private GTMFavoritesService injectGTMFavoritesService(GTMFavoritesService instance) {
    // A new FavoritesTracker per service instance, so two GTMFavoritesService objects never share
    // a tracker through this method.
    GTMFavoritesService_MembersInjector.injectFavoritesTracker(instance, new FavoritesTracker());
    return instance;
  }

  @CanIgnoreReturnValue
  private GTMShopListService injectGTMShopListService(GTMShopListService instance) {
    GTMShopListService_MembersInjector.injectShopListTracker(instance, getShopListTracker());
    return instance;
  }

  @CanIgnoreReturnValue
  private GroceriesShopsContainerView injectGroceriesShopsContainerView(
      GroceriesShopsContainerView instance) {
    GroceriesShopsContainerView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    // The groceries list render comes from getGroceriesShopItemRender. LauncherFragment, by
    // contrast, receives a newly constructed GroceriesShopsContainerRender for its container
    // render.
    GroceriesShopsContainerView_MembersInjector.injectGroceriesListRender(instance, getGroceriesShopItemRender());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeNavigationView injectHomeNavigationView(HomeNavigationView instance) {
    HomeNavigationView_MembersInjector.injectImageLoader(instance, getImageLoader());
    HomeNavigationView_MembersInjector.injectPresenter(instance, getHomeNavigationPresenter());
    HomeNavigationView_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private JokerViewModel injectJokerViewModel(JokerViewModel instance) {
    // The GTM handler is constructed per view model, while the FWF executor is requested from
    // appModule.
    JokerViewModel_MembersInjector.injectJokerGTMHandler(instance, new JokerGTMHandler());
    JokerViewModel_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private LastProductSectionView injectLastProductSectionView(LastProductSectionView instance) {
    LastProductSectionView_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    LastProductSectionView_MembersInjector.injectLastProductRender(instance, getLastProductRender());
    return instance;
  }

  @CanIgnoreReturnValue
  private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
    LauncherFragment_MembersInjector.injectPresenter(instance, getShopListPresenter());
    LauncherFragment_MembersInjector.injectPreOrderDialogManager(instance, getPreOrderDialogManager());
    LauncherFragment_MembersInjector.injectQualtricsDialogManager(instance, getQualtricsDialogManager());
    LauncherFragment_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    // Search, shop, filter help, banner promo, launcher banner, groceries container and shop
    // counter renderers are all created with new, so every LauncherFragment owns separate
    // instances. Only the presenter, dialog managers, adapter, swimlane and header renderers come
    // from helper methods.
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

  @CanIgnoreReturnValue
  private LauncherPresenter injectLauncherPresenter(LauncherPresenter instance) {
    // Only members declared through BaseHomeViewPresenter_MembersInjector are written. The
    // presenter gets its FWF executor from that base injector, and no LauncherPresenter-specific
    // injector is called.
    BaseHomeViewPresenter_MembersInjector.injectFwfExecutor(instance, AppModule_ProvideFwfExecutorFactory.proxyProvideFwfExecutor(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectPresenter(instance, getMenuPresenter());
    MenuFragment_MembersInjector.injectVerticalTextManager(instance, providesVerticalTextManagerProvider.get());
    MenuFragment_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    MenuFragment_MembersInjector.injectShelveSectionRenderer(instance, getShelveSectionRender());
    MenuFragment_MembersInjector.injectSectionListRenderer(instance, getSectionListRender());
    MenuFragment_MembersInjector.injectSectionHeaderListRender(instance, getSectionHeaderListRender());
    MenuFragment_MembersInjector.injectPopularDishesSectionRender(instance, getPopularDishesSectionRender());
    // Here lastProductRender is fed by getLastProductSectionRender, while LastProductSectionView's
    // lastProductRender uses getLastProductRender. The two members share a name but are supplied
    // by different helpers.
    MenuFragment_MembersInjector.injectLastProductRender(instance, getLastProductSectionRender());
    // AgeValidationRenderer and SecondLayerRender are newly created per fragment, while the age
    // validation instance maker comes from a helper.
    MenuFragment_MembersInjector.injectAgeValidationRenderer(instance, new AgeValidationRenderer());
    MenuFragment_MembersInjector.injectPersuasionSectionRender(instance, getPersuasionSectionRender());
    MenuFragment_MembersInjector.injectAgeValidationInstanceMaker(instance, getAgeValidationInstanceMaker());
    MenuFragment_MembersInjector.injectCurrentState(instance, providesCurrentStateProvider.get());
    MenuFragment_MembersInjector.injectSecondLayerRender(instance, new SecondLayerRender());
    // The feedback button section render is requested from appModule on each MenuFragment
    // injection.
    MenuFragment_MembersInjector.injectFeedbackButtonSectionRender(instance, AppModule_ProvideFeedbackButtonSectionRenderFactory.proxyProvideFeedbackButtonSectionRender(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private MultipleChoiceDialog injectMultipleChoiceDialog(MultipleChoiceDialog instance) {
    MultipleChoiceDialog_MembersInjector.injectRendererAdapter(instance, getRendererAdapter());
    MultipleChoiceDialog_MembersInjector.injectChoiceListRender(instance, getChoiceListRender());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
    MyAccountFragment_MembersInjector.injectPresenter(instance, getMyAccountPresenter());
    MyAccountFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewsFeedFragment injectNewsFeedFragment(NewsFeedFragment instance) {
    NewsFeedFragment_MembersInjector.injectPresenter(instance, getNewsfeedPresenter());
    NewsFeedFragment_MembersInjector.injectMCurrentState(instance, providesCurrentStateProvider.get());
    NewsFeedFragment_MembersInjector.injectMImageLoader(instance, getImageLoader());
    NewsFeedFragment_MembersInjector.injectNewsfeedListAdapter(instance, getNewsfeedListAdapter());
    // The item wrapper adapter is constructed per fragment, while the newsfeed list adapter comes
    // from getNewsfeedListAdapter.
    NewsFeedFragment_MembersInjector.injectNewsFeedItemWrapperAdapter(instance, new NewsFeedItemWrapperAdapter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OfertonActivity injectOfertonActivity(OfertonActivity instance) {
    OfertonActivity_MembersInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }
}
