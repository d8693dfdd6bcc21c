/*
 * Drives the shop list home screen. It starts a search task based on what it was opened with,
 * stores each result in shared managers and the current state, and rebuilds the item list for the
 * view according to the home type the server returned. The homeType field is set by the success
 * and empty callbacks. It selects which converter builds the list, which paging manager answers
 * for more pages and which task fetches the next page. Tasks run through the task scheduler with
 * this presenter as their callback. Feature flags in the current state turn extras on and off:
 * banners, tooltips, onboarding, filter help and the delay message.
 */
package com.renretix.shoplist.ui.presenter;

import android.util.ArrayMap;

import com.google.common.base.Strings;
import com.renretix.baseui.models.BannerSlot;
import com.renretix.customercomms.BannersManager;
import com.renretix.funwithflags.Features;
import com.renretix.funwithflags.FwfUtilsMethods;
import com.renretix.fwf.businesslogic.config.FwfContextAttributes;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.fwf.businesslogic.managers.FwfManager;
import com.renretix.gtmtracking.shoplist.SwimlaneTrackingHelper;
import com.renretix.gtmtracking.shoplist.UpdateActions;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.home.enums.HomeTypeUI;
import com.renretix.models.models.filter.shops.VerticalType;
import com.renretix.home.ui.component.renderer.DelayMessageUIModel;
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.enums.SearchType;
import com.renretix.models.enums.SwimlaneViewModelType;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerPromo;
import com.renretix.models.models.deeplinks.DeepLink;
import com.renretix.models.models.deeplinks.DeepLinkType;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.SimpleVertical;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.joker.JokerOffersRequest;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.RefineOptions;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.EventDelay;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.models.shopping.shop.Swimlane;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.models.utils.FwfUtil;
import com.renretix.models.models.utils.Location;
import com.renretix.models.results.GroupsResultNode;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.ncr.joker.viewmodel.JokerViewModel;
import com.renretix.plus.PlusServiceHelper;
import com.renretix.presenters.FilterState;
import com.renretix.presenters.checkout.timerange.DateHelper;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.cells.bannerpromo.BannerPromoViewModel;
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.converter.ShopListDataEntity;
import com.renretix.shoplist.services.ShopListFilterPreference;
import com.renretix.shoplist.ui.presenter.callbacks.GroupTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.ShopListFilteredTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.ShopListTaskCallback;
import com.renretix.shoplist.ui.presenter.managers.ActivityResultManager;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListFwfManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListRxEventsManager;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesEnumCode;
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesManager;
import com.renretix.shoplist.ui.presenter.tasks.GroupTask;
import com.renretix.shoplist.ui.presenter.tasks.LauncherTask;
import com.renretix.shoplist.ui.presenter.tasks.ShopListFilteredTask;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.utils.Preferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

/**
 * Besides presenting, it is the callback for the launcher, filtered and group tasks and the
 * listener for banner results. Its state is shared with the base presenter through fields such as
 * shopList, view, queryParameters, pagingManager and ordersManager.
 */
public class ShopListPresenter extends BaseShopListPresenter implements ShopListTaskCallback,
        ShopListFilteredTaskCallback, GroupTaskCallback, BannersManager.BannersListener {
    /**
     * Minimum count of recent-partner swimlanes before the last-partner option is passed to the
     * launcher list; a count of 4 keeps it off.
     */
    private static final int MIN_SWIMNLANE_RECENT_PARTNERS = 5;
    /**
     * Cap on how many times the courier tooltip is shown. It also ends the courier highlight on
     * the launcher once the stored count reaches it.
     */
    private static final int MAX_INFORMATION_VIEWS_FOR_COURIER = 3;
    /**
     * The filter help card needs strictly more shops than this, so at least 16.
     */
    private static final int MIN_SHOPS_FOR_AB_TEST_FWF_HELPER = 15;
    /**
     * Static, so it is shared by every instance in the process. It is cleared on the first list
     * load and then blocks the courier vertical highlight for the rest of the process.
     */
    private static boolean isFirstLoad = true;
    /**
     * Per-instance guard: once the onboarding has been offered, it is not offered again by this
     * presenter.
     */
    private boolean onboardingOffered;
    private Lazy<DateHelper> dateHelper = KoinJavaComponent.inject(DateHelper.class);
    private Vertical vertical;
    private String chain;
    private GroupsResultNode groupResult;
    /**
     * Pages the launcher swimlanes, while the inherited pagingManager pages the plain shop list;
     * hasMorePages and the reset methods choose between them or reset both.
     */
    private PagingManager swimlanesPagingManager;
    private ShopListFilterPreference filterPreference;
    /**
     * Total restaurants from the last launcher result, reported by loadView when it tracks the
     * search result.
     */
    private int availableShops = 0;
    /**
     * Origin reported with the next tracked load. getAndResetOrigin hands it out once and then
     * replaces it with a default for the current home type.
     */
    private OpenOrigin origin;
    private LauncherBannerModel launcherBannerModel;
    private LauncherSupportFlagManager launcherSupportFlagManager = KoinJavaComponent.get(LauncherSupportFlagManager.class);

    private LauncherTask launcherTask = KoinJavaComponent.get(LauncherTask.class);
    private GroupTask groupTask;

    private ShopListFilteredTask shopListFilteredTask = KoinJavaComponent.get(ShopListFilteredTask.class);

    /**
     * Decides how results are shown. It starts as EMPTY, which getFullList handles in its default
     * branch like the launcher, and is overwritten by every success or empty callback.
     */
    private HomeTypeUI homeType;

    private PlusServiceHelper plusServiceHelper;

    private BannersManager bannersManager;

    private FwfExecutor fwfExecutor;

    @Inject
    public ShopListPresenter(Session session, TaskScheduler taskScheduler, ShopListContextWrapper shopListContextWrapper,
                             ShopListTrackingWrapper shopListTrackingWrapper, CurrentState currentState, PagingManager pagingManager,
                             PagingManager swimlanesPagingManager, ShopFiltersManager shopFiltersManager,
                             ActivityResultManager activityResultManager, SwimlanesManager swimlanesManager,
                             ShopListConverter shopListConverter, InitialDataManager initialDataManager,
                             ShopListRxEventsManager rxEventsManager, SwimlaneClickManager swimlaneClickManager,
                             RestaurantsForFilterQueryParameters queryParameters, ShopListFwfManager shopListFwfManager,
                             UserSessionManager userSessionManager, VerticalTextManager verticalTextManager, FilterState filterState,
                             BannersManager bannersManager, SwimlaneTrackingHelper swimlaneTrackingHelper, FwfExecutor fwfExecutor) {
        // The base class keeps the shared collaborators; this constructor adds only the swimlane
        // pager, the group task, the plus helper, the banners manager and the flag executor.
        super(session, taskScheduler, shopListContextWrapper, shopListTrackingWrapper, currentState, userSessionManager,
                shopFiltersManager, shopListConverter, activityResultManager, swimlanesManager, initialDataManager,
                swimlaneClickManager, queryParameters, rxEventsManager, pagingManager, shopListFwfManager, verticalTextManager,
                filterState, swimlaneTrackingHelper);
        this.swimlanesPagingManager = swimlanesPagingManager;
        this.groupTask = KoinJavaComponent.get(GroupTask.class);
        this.homeType = HomeTypeUI.EMPTY;
        // Swimlanes are requested ten per page, independent of the shop list page size.
        this.swimlanesPagingManager.setPageSize(10);
        this.plusServiceHelper = KoinJavaComponent.get(PlusServiceHelper.class);
        this.bannersManager = bannersManager;
        this.fwfExecutor = fwfExecutor;
    }

    /**
     * Builds the offers request from session data. The point must hold at least two
     * comma-separated parts; the first and second parts are sent as separate fields, and a point
     * with no comma throws an index error.
     */
    private JokerOffersRequest getRequestForJoker(String point) {
        String registeredDate;
        // Users with no stored registration date are sent today's date, formatted for the server
        // by the lazily injected date helper.
        if (getSession().getUserRegisteredDate() != null) {
            registeredDate = getSession().getUserRegisteredDate();
        } else {
            registeredDate = dateHelper.getValue().getCurrentDateFormatServer();
        }

        return new JokerOffersRequest(getSession().getUserEmail(), registeredDate, "wl_android_Appetito24", getSession().getSelectedCountry().getId(),
                point.split(",")[0], point.split(",")[1]);
    }

    /**
     * Offers are loaded only for a logged-in user with no order in progress; in every other case
     * the view is told to skip the offers section.
     */
    @Override
    public void checkJoker(@NotNull JokerViewModel model, @NotNull String point) {
        if (getSession().isLogged() && !haveOrderInProgress()) {
            model.loadOffers(getRequestForJoker(point));
        } else {
            view.notLoadJoker();
        }
    }

    /**
     * False when the orders manager is not set, so callers treat a missing manager as having no
     * active order.
     */
    private boolean haveOrderInProgress() {
        return ordersManager != null && ordersManager.getOrderInProgressList().size() > 0;
    }

    /**
     * Builds the whole item list for the view. Fields common to all layouts go into one builder,
     * then the home type picks the converter and adds its own fields. Results are tracked every
     * time it runs, so each list refresh also sends tracking.
     */
    private ArrayList<?> getFullList() {
        trackResults();
        final ShopListDataEntity.Builder builder = ShopListDataEntity.builder();
        builder.withShopList(this.shopList)
                .withChannels(initialDataManager.getShopListChannels())
                .withSwimlanes(getSwimlanes())
                .withShopFiltersManager(shopFiltersManager)
                .withVertical(queryParameters.getVertical())
                .withVerticalUIModel(getCurrentVerticalUIModel())
                .withFeatureProductNewLayout(isNewLayoutFeatureProduct());
        ArrayList<?> fullList;
        switch (homeType) {
            // The default branch covers the launcher and every home type not listed below,
            // including the initial EMPTY. It also tracks a launcher-loaded event on each rebuild.
            default:
                trackingWrapper.trackLauncherLoaded(initialDataManager.getLauncherVerticals(), ordersManager.getOrderInProgressList(), getSwimlanes(), shopFiltersManager);
                fullList = shopListConverter.getLauncherFullList(builder.withRepeatableOrders(ordersManager.getRepeatableOrders())
                        .withOrderInProgressList(ordersManager.getOrderInProgressList())
                        .withVerticals(initialDataManager.getLauncherVerticals())
                        .withUserAlias(getSession().getUserAlias())
                        .withShowButtonGotoRestaurant(currentState.getFwfLauncherButtonGotoRestaurant().isEnabled())
                        .withCountRestaurant(currentState.getCountRestaurantVertical())
                        .withFwfLastPartner(validateFlagAndQuantitySwimnlaneRecentPartners() && FwfUtilsMethods.getFlagValue(currentState.getFwfLastShop()))
                        .withCourierRollOut(currentState.isFwfCourierRollout())
                        .withVerticalBottomSheet(isEnableVerticalBottomSheet())
                        .withShowLauncherFeaturedProduct(currentState.getFwfLauncherFeaturedProduct())
                        .withProductList(currentState.isFwfProductListEnable())
                        .withBusinessTypeToHighlightItem(getBusinessTypeToSetHighlightToVerticalItem()).build());
                break;
            // A home with a single vertical reuses the launcher parts (orders) together with the
            // shop count and the count of applied filters.
            case ONLY_VERTICAL:
                fullList = shopListConverter.getOnlyVerticalFullList(builder.withRepeatableOrders(ordersManager.getRepeatableOrders())
                        .withOrderInProgressList(ordersManager.getOrderInProgressList())
                        .withShopsQuantity(shopFiltersManager.getTotalShopsQuantity())
                        .withIsLauncher(true)
                        .withShowRestaurantFeaturedProduct(currentState.getFwfRestaurantFeaturedProduct())
                        .withQuantityFilterApplied(shopFiltersManager.getSelectedQuantity(Boolean.TRUE, Boolean.TRUE))
                        .build());
                break;
            // A vertical list adds categories, information cards and filter help. Filter help
            // requires the restaurant and size conditions and the remote flag, so the flag is not
            // evaluated or tracked when the conditions fail.
            case VERTICAL:
                fullList = shopListConverter.getVerticalFullList(builder.withShopsQuantity(shopFiltersManager.getTotalShopsQuantity())
                        .withBusinessCategories(initialDataManager.getBusinessCategories())
                        .withShowCategorizedLayout(showCategorizedLayout())
                        .withEnableFeatureProductNewVertical(enableFeatureProductNewVertical())
                        .withEnablePaymentMethodInfoCard(isEnablePaymentMethod())
                        .withFwfFilterHelp(isConditionFwfFilterHelp(this.shopList) && isFilterHelpEnabled())
                        .withSelectedCountry(getSession().getSelectedCountry().getId())
                        .withShopperMessageEnabled(isShopperMessageEnabled())
                        .withShowRestaurantFeaturedProduct(currentState.getFwfRestaurantFeaturedProduct())
                        .withQuantityFilterApplied(shopFiltersManager.getSelectedQuantity(Boolean.TRUE, Boolean.TRUE))
                        .withPickUp(isNearByPickup())
                        .build());
                break;
            // Shown after a filtered search comes back empty in the filter combination variant; it
            // keeps categories and cards so the user can change the filters.
            case NOT_RESULT:
                fullList = shopListConverter.getVerticalNotResult(builder.withShopsQuantity(shopFiltersManager.getTotalShopsQuantity())
                        .withBusinessCategories(initialDataManager.getBusinessCategories())
                        .withShowCategorizedLayout(showCategorizedLayout())
                        .withEnablePaymentMethodInfoCard(isEnablePaymentMethod())
                        .withEnableFeatureProductNewVertical(enableFeatureProductNewVertical())
                        .build());
                break;
            // A chain list uses only the common builder fields.
            case CHAIN:
                fullList = shopListConverter.getChainFullList(builder.build());
                break;
        }

        return fullList;
    }

    /**
     * Filter help conditions: the opened vertical is a restaurant vertical, there are more than 15
     * shops and no category is selected. For example, 16 restaurant shops with no category pass,
     * 15 do not.
     */
    private boolean isConditionFwfFilterHelp(List<Shop> shopList) {
        return verticalIsBuissinesType(BusinessType.RESTAURANT) &&
                shopList != null && shopList.size() > MIN_SHOPS_FOR_AB_TEST_FWF_HELPER
                && filterIsEmpty();
    }

    private boolean filterIsEmpty() {
        // With no filter configuration this returns false, so filter help stays off instead of
        // assuming that no filter is set.
        return (getFiltersConfig() != null) ? (getFiltersConfig().getSelectedCategory() == null) : false;
    }

    /**
     * The flag event is tracked each time the flag is read, so it is tracked once per list build
     * that reaches this check.
     */
    private boolean isFilterHelpEnabled() {
        boolean enabled = false;

        if (currentState.getFwfFilterHelp()!=null) {
            trackingWrapper.trackFwfEvent(currentState.getFwfFilterHelp());
            enabled = currentState.getFwfFilterHelp().isEnabled();
        }
        return enabled;
    }

    private boolean verticalIsBuissinesType(final BusinessType businessType) {
        // Compares the vertical's business type string with the enum constant name, so the strings
        // must match exactly.
        return vertical != null && vertical.getBusinessType().equals(businessType.name());
    }

    private boolean isNearByPickup() {
        SearchInfo searchInfo = currentState.getSearchInfo();
        return searchInfo != null && searchInfo.getNearByPickup();
    }

    @Override
    public void buttonGotoRestaurantClicked() {
        // Looks up the restaurant vertical by business type; if the catalog has none, the click
        // does nothing.
        Vertical vertical = verticalTextManager.getVerticalByBusinessType(BusinessType.RESTAURANT.getValue());

        if (vertical != null) {
            view.gotoVertical(vertical, OpenOrigin.LAUNCHER_RESTAURANT_BUTTON);
        }
    }

    @Override
    public void callbackAnimateVertical() {
        // Only the launcher has animated verticals. It stops their animation, clears the vertical
        // picked in onboarding so updateFromBackPress does not animate it again, and redraws.
        if (initialDataManager.getLauncherVerticals() != null) {
            removeVerticalsAnimation();
            currentState.setVarticalNameSelectedOnboarding(null);
            view.updateItems(getFullList(), hasMorePages());
        }
    }

    @Override
    public void checkShowTooltip() {
        // The vertical count defaults to 0 while verticals are not loaded.
        int verticalsSize = initialDataManager.getVerticals() != null ? initialDataManager.getVerticals().size() : 0;
        // The courier tooltip flag takes precedence; the generic launcher tooltip is shown only
        // when that flag is off.
        if (showLauncherCourierTooltipIsEnabled()) {
            showCourierTooltipInformation(verticalsSize);
        } else if (currentState.getFwfLauncherTooltip()) {
            view.showTooltipLauncher(homeType, verticalsSize);
        }
    }

    @Override
    public void setUpdateAction(@NotNull UpdateActions action) {
        trackingWrapper.setUpdateAction(action);
    }

    /**
     * The flag is cast to FwfUtil to read its state; a missing flag counts as disabled.
     */
    private boolean isShopperMessageEnabled() {
        if (currentState.getGroceriesFlags()
                .getFlagShopperMessage() != null) {
            return ((FwfUtil) currentState.getGroceriesFlags()
                    .getFlagShopperMessage()).isEnabled();
        } else {
            return false;
        }
    }

    /**
     * Returns the pending origin and sets the next one from the current home type. For example,
     * with origin DEEPLINK on a VERTICAL home, the first call returns DEEPLINK and later calls
     * return VERTICAL. Home types with no mapping, such as NOT_RESULT, leave null.
     */
    private OpenOrigin getAndResetOrigin() {
        OpenOrigin thisOrigin = this.origin;
        switch (homeType) {
            case VERTICAL:
                this.origin = OpenOrigin.VERTICAL;
                break;
            case CHAIN:
                this.origin = OpenOrigin.DEEPLINK;
                break;
            case LAUNCHER:
                this.origin = OpenOrigin.LAUNCHER;
                break;
            case ONLY_VERTICAL:
                this.origin = OpenOrigin.ONE_VERTICAL;
                break;
            default:
                this.origin = null;
        }

        return thisOrigin;
    }

    private void showCourierTooltipInformation(int verticalsSize) {
        // The shown count comes from preferences, so the cap of three holds across sessions.
        if(Preferences.getCourierInfoTimesShown() >= MAX_INFORMATION_VIEWS_FOR_COURIER) {
            return;
        }

        // The tooltip is told that courier is not rolled out when the courier vertical is missing
        // from the catalog or the rollout flag is off.
        boolean isCourierNotRolledOut = initialDataManager.getVertical(VerticalType.COURIER.name()) == null ||
                !currentState.isFwfCourierRollout();

        view.showTooltipForCourier(this.homeType, verticalsSize, isCourierNotRolledOut);
    }

    private boolean showLauncherCourierTooltipIsEnabled() {
        return launcherSupportFlagManager.isEnable(Features.AND_LAUNCHER_COURIER_TOOLTIP.getValue());
    }

    @Override
    public void onTooltipShown() {
        trackingWrapper.trackTooltipOpened();
    }

    @Override
    public void onTooltipDismissed(boolean removed) {
        trackingWrapper.trackTooltipDismissed(removed);
    }

    /**
     * A search starts only when a vertical or a chain was given; otherwise only the country code
     * and the feedback flag are set. The query parameters must be built before executeSearchTask,
     * which reads their point.
     */
    @Override
    public void init(Vertical vertical, String chain, OpenOrigin origin) {
        this.vertical = vertical;
        this.chain = chain;
        this.origin = origin;

        if (vertical != null || chain != null) {
            showLoading();

            queryParameters.createQueryParams(currentState.getPoint(), getCountryId(),
                    null, contextWrapper.getIncludePaymentMethods(getSession()),
                    contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId());

            executeSearchTask();
        }

        // Marks the next tracked update as entering a vertical.
        if (vertical != null) {
            trackingWrapper.setUpdateAction(UpdateActions.ENTER_VERTICAL);
        }
        view.setCountryCode(locationDataRepository.getCountryId());
        executeFlagFeedbackOptions();
    }

    private void executeFlagFeedbackOptions() {
        // Feedback button options are requested only for a restaurant vertical and a user with a
        // user hash.
        boolean isRestaurant = vertical != null && vertical.isBusinessType(BusinessType.RESTAURANT.getValue());
        if (isRestaurant && getSession().hasUserHash()){
            shopListFwfManager.requestFeedbackButtonOptions();
        }
    }

    /**
     * The vertical and filter preference are stored before the task runs, so the task and later
     * filter searches start from the same query parameters. A chain takes precedence over a
     * vertical, and plus plans refresh on every search.
     */
    private void executeSearchTask() {
        queryParameters.setVertical(this.vertical);
        updateFilterPreference();
        contextWrapper.setCoordinates(queryParameters.getPoint());

        if (chain != null) {
            executeGroupTask();
        } else {
            executeLauncherTask();
        }
        updatePlusPlans();
    }

    private void updatePlusPlans() {
        plusServiceHelper.getPlusPlans(getSession().returnCountryId());
        plusServiceHelper.getSubscription(getSession().getUserId(), getSession().returnCountryId(), false);
    }

    private void executeLauncherTask() {
        // Asks the task to reload the shared initial data (verticals, channels, categories) only
        // when the country changed or the cache asks for an update; otherwise the stored data is
        // reused.
        final LauncherTask.RequestValues requestValues = new LauncherTask.RequestValues(queryParameters
                , pagingManager, swimlanesPagingManager
                , currentState.changeCountry() || initialDataManager.shouldUpdateData());
        getTaskScheduler().add(launcherTask.execute(requestValues, this));
    }

    private void executeGroupTask() {
        final GroupTask.RequestValues requestValues = new GroupTask.RequestValues(queryParameters
                , chain);
        getTaskScheduler().add(groupTask.execute(requestValues, this));
    }

    /**
     * Handles a launcher result. It fills the swimlanes and, when the initial data is stale,
     * refreshes the catalog data. It then computes the vertical filters and the restaurant button
     * count and starts the orders task instead of drawing the list directly. Search info must be
     * stored before its area id is copied to the session.
     */
    @Override
    public void onSearchLauncherSuccess(LauncherTask.ResponseValue responseValue) {
        homeType = responseValue.getHometypeui();
        availableShops = responseValue.getSwimlaneResultInfo().getTotalRestaurants();
        currentState.setSearchInfo(responseValue.getInfo());
        getSession().setAreaId(currentState.getSearchInfo().getAreaId());
        swimlanesManager.setSwimlanes(filterOnTimeOrFree(responseValue.getSwimlanes()));
        swimlanesManager.setSwimlaneResultInfo(responseValue.getSwimlaneResultInfo());

        if (currentState.changeCountry() || initialDataManager.shouldUpdateData()) {
            initialDataManager.setChannels(responseValue.getChannels());
            initialDataManager.setFoodCategoryImages(responseValue.getFoodCategories());
            initialDataManager.setVerticals(responseValue.getVerticals());
            initialDataManager.setBusinessCategories(responseValue.getBusinessCategories());
            initialDataManager.setSwimlaneCuisine(swimlanesManager.getSwimlaneBySwimlaneUiModelType(SwimlaneViewModelType.CATEGORIES));
            saveVerticalsOnDB(responseValue.getVerticals());
        }

        initialDataManager.calculateVerticalInFilters(responseValue.getAvailableVerticals());
        resolveButtonGotoRestaurant(responseValue.getAvailableVerticals());
        currentState.setLastCountryCodeSearch();
        trackServerFlags(responseValue.getServerFlags());
        executeOrdersTask();
        view.notifyToNewsFeedIcon();
    }


    /**
     * Renames the "on time or free" swimlane when its flag is enabled.
     *
     * @param swimlanes list with different swimlanes
     */
    private List<Swimlane> filterOnTimeOrFree(List<Swimlane> swimlanes) {
        if(currentState.isFwfOnTimeOrFree()) {
            if (swimlanes != null && !swimlanes.isEmpty()) {
                for (int i = 0; i < swimlanes.size(); i++) {
                    if (swimlanes.get(i).getCode().equals("on_time_or_free")) {
                        Swimlane swimlane = swimlanes.get(i);
                        swimlane.setName("Los m\u00e1s r\u00e1pidos de la ciudad");
                        swimlane.setDescription("Corren por llegar a ti");
                        swimlanes.set(i, swimlane);
                    }
                }
            }
        }
        return swimlanes;
    }

    /**
     * Handles a plain shop list result. Filters are rebuilt from this response, and initial data
     * is replaced when the country changed, or when the data is stale and the response carries
     * initial data. The cuisine swimlane is then always refreshed from the new swimlanes, and the
     * list is drawn directly without the orders task.
     */
    @Override
    public void onSearchShopListSuccess(LauncherTask.ResponseValue responseValue) {
        homeType = responseValue.getHometypeui();
        shopFiltersManager.resetFilterConfiguration();
        shopFiltersManager.setShopAvailableSearchFilters(responseValue.getRestaurantAvailableSearchFilters());
        queryParameters.setOnlinePaymentMethodsIdList(shopFiltersManager.getAllAvailablePaymentMethodsIdList());
        currentState.setSearchInfo(responseValue.getInfo());
        getSession().setAreaId(currentState.getSearchInfo().getAreaId());
        swimlanesManager.setSwimlanes(responseValue.getSwimlanes());
        swimlanesManager.setSwimlaneResultInfo(responseValue.getSwimlaneResultInfo());
        // Unlike the launcher and vertical handlers, a stale cache is refreshed only when the
        // response includes initial data, so a response without it does not overwrite stored
        // verticals with empty values.
        if (currentState.changeCountry() || (initialDataManager.shouldUpdateData() && responseValue.hasInitialData())) {
            initialDataManager.setChannels(responseValue.getChannels());
            initialDataManager.setFoodCategoryImages(responseValue.getFoodCategories());
            initialDataManager.setVerticals(responseValue.getVerticals());
            initialDataManager.setBusinessCategories(responseValue.getBusinessCategories());
            saveVerticalsOnDB(responseValue.getVerticals());
        }
        initialDataManager.setSwimlaneCuisine(swimlanesManager.getSwimlaneBySwimlaneUiModelType(SwimlaneViewModelType.CATEGORIES));
        currentState.setLastCountryCodeSearch();
        trackServerFlags(responseValue.getServerFlags());
        verifyVerticalData(verticalTextManager.getVerticalBySimpleList(responseValue.getAvailableVerticals()));
        resetRestaurantList(responseValue.getShops());
        processInitialDataSuccess();
    }

    /**
     * Handles a vertical result. It matches the shop list handler but refreshes the cuisine
     * swimlane only with the initial data and ends by starting the orders task instead of drawing
     * the list.
     */
    @Override
    public void onSearchVerticalSuccess(LauncherTask.ResponseValue responseValue) {
        homeType = responseValue.getHometypeui();
        shopFiltersManager.resetFilterConfiguration();
        shopFiltersManager.setShopAvailableSearchFilters(responseValue.getRestaurantAvailableSearchFilters());
        queryParameters.setOnlinePaymentMethodsIdList(shopFiltersManager.getAllAvailablePaymentMethodsIdList());
        currentState.setSearchInfo(responseValue.getInfo());
        getSession().setAreaId(currentState.getSearchInfo().getAreaId());
        swimlanesManager.setSwimlanes(responseValue.getSwimlanes());
        swimlanesManager.setSwimlaneResultInfo(responseValue.getSwimlaneResultInfo());

        if (currentState.changeCountry() || initialDataManager.shouldUpdateData()) {
            initialDataManager.setChannels(responseValue.getChannels());
            initialDataManager.setFoodCategoryImages(responseValue.getFoodCategories());
            initialDataManager.setVerticals(responseValue.getVerticals());
            initialDataManager.setSwimlaneCuisine(swimlanesManager.getSwimlaneBySwimlaneUiModelType(SwimlaneViewModelType.CATEGORIES));
            initialDataManager.setBusinessCategories(responseValue.getBusinessCategories());
            saveVerticalsOnDB(responseValue.getVerticals());
        }

        currentState.setLastCountryCodeSearch();
        trackServerFlags(responseValue.getServerFlags());
        verifyVerticalData(verticalTextManager.getVerticalBySimpleList(responseValue.getAvailableVerticals()));
        resetRestaurantList(responseValue.getShops());
        executeOrdersTask();
    }

    /**
     * Filtered paging appends to the current shops instead of replacing them.
     */
    @Override
    public void onSearchSuccess(ShopListFilteredTask.ResponseValue responseValue) {
        shopList.addAll(responseValue.getShops());
        onSuccessPaged();
    }

    /**
     * A group response switches to the chain layout and titles the screen with the group name
     * before drawing.
     */
    @Override
    public void onGroupSuccess(GroupsResultNode responseValue) {
        homeType = HomeTypeUI.CHAIN;
        groupResult = responseValue;
        this.view.setTitle(groupResult.getName());
        resetRestaurantList(groupResult.getShops());
        processInitialDataSuccess();
    }

    /**
     * Swimlanes are appended only when the page belongs to the launcher; shops are always
     * appended.
     */
    @Override
    public void onSearchPagingSuccess(LauncherTask.ResponseValue responseValue) {
        if (responseValue.getHometypeui() == HomeTypeUI.LAUNCHER) {
            swimlanesManager.addSwimlanes(responseValue.getSwimlanes());
        }

        shopList.addAll(responseValue.getShops());
        onSuccessPaged();
    }

    /**
     * Redraws, tracks the page, then re-enables paging. Enabling it last keeps another page
     * request from starting before the current one has been drawn.
     */
    private void onSuccessPaged() {
        updateRestaurantList();
        trackPaging();
        enablePaging();
    }

    /**
     * On every home type except the launcher, channels and filter chips are rebuilt first. A
     * vertical home waits for its business-type flags before drawing, so vertical must be set
     * whenever homeType is VERTICAL.
     */
    @Override
    protected void processInitialDataSuccess() {
        if (homeType != HomeTypeUI.LAUNCHER) {
            initialDataManager.calculateFilteredChannels(shopFiltersManager);
            buildFilters(initialDataManager.getFoodCategoryImages());
        }

        if (homeType == HomeTypeUI.VERTICAL) {
            shopListFwfManager.requestFwfCurrentBusinessType(vertical.getBusinessType(), () -> {
                loadView();
                return Unit.INSTANCE;
            });
        } else {
            loadView();
        }
    }

    /**
     * Applies a filtered search result. Available filters are set the first time and merged
     * afterwards, and the price filter is refreshed only when the search did not come from the
     * price filter. Swimlanes are trimmed or cleared because filtered results show shops rather
     * than launcher lanes.
     */
    @Override
    public void onFilteredSearchInitialDataSuccess(ShopListFilteredTask.ResponseValue responseValue) {
        hideLoading();
        if (!shopFiltersManager.hasShopAvailableSearchFilters()) {
            shopFiltersManager.setShopAvailableSearchFilters(responseValue.getRestaurantAvailableSearchFilters());
        } else {
            shopFiltersManager.updateShopAvailableSearchFilters(responseValue.getRestaurantAvailableSearchFilters());
        }
        if (!this.comesFromFilterPrice) {
            shopFiltersManager.updateShopAvailableSearchFiltersPrice(responseValue.getRestaurantAvailableSearchFilters());
        }

        // In the filter combination variant only the categories swimlane survives, narrowed to the
        // returned food categories once per filter action; in the control group all swimlanes are
        // cleared.
        if (currentState.getFwfFilterCombination()) {
            swimlanesManager.removeEverythingSwimlanesExcept(SwimlanesEnumCode.CATEGORIES);
            if (comesFromFilters) {
                shopFiltersManager.filterCategories(responseValue.getRestaurantAvailableSearchFilters().getFoodCategories());
                swimlanesManager.filterCategory(responseValue.getRestaurantAvailableSearchFilters().getFoodCategories());
                comesFromFilters = false;
            }
        } else swimlanesManager.clearSwimlanes();

        // Orders are cleared so the filtered list does not show order cells from the previous
        // search.
        ordersManager.clear();
        resetRestaurantList(responseValue.getShops());
        processInitialDataSuccess();
        // Reset after processing so the next search refreshes price options again.
        this.comesFromFilterPrice = false;
    }

    /**
     * Clears the category in both the filters manager and its preference, then applies empty
     * refine options so the search reruns unfiltered.
     */
    @Override
    public void clearFilter() {
        shopFiltersManager.setSelectedCategory(null);
        shopFiltersManager.getFilterPreference().setSelectedCategory(null);
        onRefineApply(new RefineOptions(new ArrayList<>(),null, new ArrayList<>()));
        trackUpdate(new TrackingSwimlane(), getAndResetOrigin());
    }

    /**
     * Assumes the launcher verticals are loaded; callers check for null before calling.
     */
    private void removeVerticalsAnimation(){
        for (Vertical vertical : initialDataManager.getLauncherVerticals()){
            vertical.setAnimate(false);
        }
    }

    /**
     * Does nothing while no view is attached, which can happen when a flag callback returns late.
     * The origin is consumed here, so each draw tracks it once.
     */
    private void loadView() {
        if(view != null) {
            loadRestaurantList();
            updateHeaderInfo();
            trackSearchResult(homeType == HomeTypeUI.CHAIN, getAndResetOrigin(), availableShops);
            enablePaging();
            hideLoading();
            resolveTriggerToChannel();
            loadDelayMessage();
        }
    }

    @Override
    protected void loadDelayMessage() {
        // The delay message is shown only on a restaurant vertical with the flag on, and only the
        // first event is used; it is cast to EventDelay, so the first search event must be of that
        // type.
        if (homeType == HomeTypeUI.VERTICAL && vertical.isBusinessType("RESTAURANT")
                && currentState.isFwfOrderStatusDelayMessage() && !currentState.getSearchInfo().getEvents().isEmpty()) {
            EventDelay eventDelay = (EventDelay) currentState.getSearchInfo().getEvents().get(0);
            view.loadDelayMessage(new DelayMessageUIModel(eventDelay.getType(), eventDelay.getTitle(), eventDelay.getText()));
        }
    }

    @Override
    protected void resolveTriggerToChannel() {
        // A pending channel from my-data takes precedence over a deep link. A deep link is handled
        // only when it has both a complete URL and a type, and its channels are cleared afterwards
        // so they do not fire again.
        if (getSession().getChannelFromMyData().hasToGoToChannelActivity()) {
            triggerChannelActivity();
            getSession().getChannelFromMyData().clear();
        } else if (getSession().getDeepLink() != null && getSession().getDeepLink().getCompleteUrl() != null && getSession().getDeepLink().getType() != null) {
            this.resolveDeepLink();
            if (getSession().getDeepLink().getChannels().length != 0) {
                triggerChannelActivity();
            }
            getSession().getDeepLink().clearChannel();
        }
    }

    @Override
    protected void showLoading() {
        // A last address counts when its flag is on and the last-address search has not been used
        // yet; its text is shown only for a saved-address search, otherwise an empty string.
        boolean thereIsLastAddress =  currentState.getFwfLastAddressSearch() && !currentState.getFwfSearchedByLastAddressUsed();
        view.showLoading(thereIsLastAddress,
                (currentState.getActualSearchType() == SearchType.SAVED_ADDRESS && thereIsLastAddress) ?
                        currentState.getHomeAddress()
                            .toString() : "");
    }

    @Override
    protected void hideLoading() {
        view.hideLoading();
    }

    /**
     * The filter combination flag chooses how an empty search is shown: a NOT_RESULT list with
     * filters still visible, or a dedicated empty view.
     */
    @Override
    public void onSearchEmpty() {
        if (currentState.getFwfFilterCombination()) {
            emptyResultForVariation();
        } else {
            emptyResultForControl();
        }
    }

    /**
     * A nonzero total of paged items is handled as a filter miss and tracked as a filters error;
     * zero is tracked as no results at all and shows the zero-results view.
     */
    private void emptyResultForControl() {
        boolean wasOnlyVertical = homeType == HomeTypeUI.ONLY_VERTICAL;
        homeType = HomeTypeUI.EMPTY;
        view.hideLoadingOnError();
        if (pagingManager.getTotalItems() != 0) {
            trackingWrapper.trackFiltersErrorView(getSession());
            // The home with no vertical of its own shows the empty view of its default vertical.
            view.loadEmptyResultView(launcherTask, queryParameters.getVertical() != null ? queryParameters.getVertical() : getCurrentVertical());
            trackSearchResult(false, getAndResetOrigin(), 0);
            // After a single-vertical home comes back empty, the vertical is dropped from the
            // query so the next search is not limited to it.
            if (wasOnlyVertical) {
                queryParameters.setVertical(null);
            }
        } else {
            trackingWrapper.trackZrpErrorView(getSession());
            updateHeaderInfo();
            view.loadZrpView(launcherTask);
        }
    }

    /**
     * Same split as the control group, but a filter miss draws the NOT_RESULT list through
     * processInitialDataSuccess instead of a separate empty view.
     */
    private void emptyResultForVariation() {
        boolean wasOnlyVertical = homeType == HomeTypeUI.ONLY_VERTICAL;
        homeType = HomeTypeUI.NOT_RESULT;
        view.hideLoadingOnError();
        if (pagingManager.getTotalItems() != 0) {
            trackingWrapper.trackFiltersErrorView(getSession());
            processInitialDataSuccess();
            if (wasOnlyVertical) {
                queryParameters.setVertical(null);
            }
        } else {
            trackingWrapper.trackZrpErrorView(getSession());
            updateHeaderInfo();
            view.loadZrpView(launcherTask);
        }
    }

    /**
     * The chain layout is kept even when empty. A null group sends the user home, and the
     * zero-results event is tracked in both cases.
     */
    @Override
    public void onGroupEmpty(GroupsResultNode responseSuccess) {
        homeType = HomeTypeUI.CHAIN;
        groupResult = responseSuccess;
        view.hideLoadingOnError();

        if (groupResult != null) {
            view.setTitle(groupResult.getName());
            view.loadChainZrpView(groupResult);
        } else {
            view.gotoHome();
        }

        trackingWrapper.trackZrpErrorView(getSession());
    }

    private void updateRestaurantList() {
        view.updateItems(getFullList(), hasMorePages());
    }

    /**
     * The launcher pages swimlanes, NOT_RESULT never pages, and every other home type pages the
     * shop list.
     */
    private Boolean hasMorePages() {
        if (homeType == HomeTypeUI.LAUNCHER) {
            return swimlanesPagingManager.hasMorePages();
        } else if (homeType == HomeTypeUI.NOT_RESULT) {
            return false;
        } else {
            return pagingManager.hasMorePages();
        }
    }

    @Override
    protected void loadRestaurantList() {
        // Builds the list once and reuses it. isFirstLoad is cleared after the list is built, so
        // the courier highlight can apply only to this first build.
        ArrayList<?> fullList = getFullList();
        // A new install's home offers its verticals once, on its first launcher list, where the
        // onboarding flag is on.
        boolean showOnboarding = !onboardingOffered && homeType == HomeTypeUI.LAUNCHER
                && currentState.isFwfShowWalkthrough() && Preferences.isNewInstall();
        onboardingOffered |= showOnboarding;
        isFirstLoad = false;
        // An empty vertical list shows the empty view, whose action restores the unfiltered list
        // by tracking RESTORE and clearing the filter.
        if (getHomeType() == HomeTypeUI.VERTICAL && fullList.isEmpty()) {
            view.loadEmptyResultView(() -> {
                        setUpdateAction(UpdateActions.RESTORE);
                        clearFilter();
                    }
                    , vertical);
        } else {
            view.loadItems(fullList, homeType,
                    initialDataManager.getVerticals() != null
                            ? initialDataManager.getVerticals().size()
                            : 0,
                    hasMorePages(),
                    filterPreference.getSelectedCategoryName(),
                    currentState.getFwfFilterCombination(),
                    currentState.isFwfJoker(),
                    currentState.getPoint());
            if (showOnboarding) {
                view.showOnboardingLauncher();
            }
        }
        // Location, city and local time are set as flag context before the promo flag below is
        // evaluated.
        FwfManager.setParams(getPropertiesForPromo());

        // The restaurants promo banner takes precedence over the launcher banner; the promo is
        // read from a remote flag, and the launcher banner is requested from the banner service
        // for the current area.
        if (isRestaurantsBannerAvailable()) {
            fwfExecutor.getFeature(Features.SHOPLIST_PROMO.getValue(), false, false, false, result -> {
                currentState.setFwfShoplistPromo(result);
                // The flag result arrives asynchronously, so the view is checked again and nothing
                // is drawn if it was detached.
                if (view != null) {
                    BannerPromo bannerPromo = BannerPromo.getBanner(currentState.getFwfShoplistPromo());
                    if (bannerPromo != null) {
                        view.loadBannerPromo(new BannerPromoViewModel(bannerPromo));
                    }
                }
                return Unit.INSTANCE;
            });
        } else if (isLauncherBannerAvailable()) { // banner api request
            bannersManager.setBannersListener(this);
            bannersManager.getBanners(currentState.getSearchInfo()
                    .getAreaId(), BannerSlot.LAUNCHER_BANNER.getValue());
        }

        if (isRestaurantBottomSheetAvailable()) {
            checkFwfBottomSheet();
        } else {
            view.hideBottomSheetBanner();
        }
    }

    /**
     * If the bottom-sheet flag is already on, banners are fetched at once; otherwise the flag is
     * requested and checked again in its callback. A null flag counts as off.
     */
    private void checkFwfBottomSheet() {
        if (currentState.getFwfShopListBottomSheet() != null && currentState.getFwfShopListBottomSheet()) {
            getBannersBSShopList();
        } else {
            shopListFwfManager.requestBSShopListFlag(() -> {
                if (currentState.getFwfShopListBottomSheet() != null && currentState.getFwfShopListBottomSheet()) {
                    getBannersBSShopList();
                }
                return Unit.INSTANCE;
            });
        }
    }

    private void getBannersBSShopList() {
        bannersManager.setBannersListener(this);
        bannersManager.getBanners(currentState.getSearchInfo().getAreaId(), BannerSlot.BOTTOM_SHEET_BANNER.getValue());
    }

    /**
     * ArrayMap from the Android platform holds the three flag context attributes.
     */
    private Map<String, Object> getPropertiesForPromo() {
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(FwfContextAttributes.ATTR_LOCATION_AREA_ADDRESS.getValue(),
                currentState.getSearchInfo().getAreaId());
        properties.put(FwfContextAttributes.ATTR_CITY.getValue(),
                currentState.getCity().getName());
        properties.put(FwfContextAttributes.ATTR_LOCAL_TIME.getValue(), getCurrentTime());
        return properties;
    }

    /**
     * Encodes the local time as hours times 100 plus minutes; for example 14:05 gives 1405 and
     * 00:30 gives 30.
     */
    private int getCurrentTime() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        return hour * 100 + minutes;
    }

    /**
     * Resets both pagers, since the next search may page either swimlanes or shops.
     */
    @Override
    protected void resetPagingManager() {
        pagingManager.resetPageNumber();
        swimlanesPagingManager.resetPageNumber();
    }

    /**
     * A full reset: the search type goes back to NONE, both pagers restart, the shop list is
     * replaced with a new list and all filter settings are cleared.
     */
    @Override
    protected void resetSearch() {
        currentState.setActualSearchType(SearchType.NONE);
        showLoading();
        pagingManager.resetPageNumber();
        swimlanesPagingManager.resetPageNumber();
        shopList = new ArrayList<>();
        shopFiltersManager.resetFilterConfiguration();
    }

    /**
     * Unlike resetSearch, filter settings and the search type are kept, because this runs right
     * before a search that applies them; loading is shown in its filter form.
     */
    @Override
    protected void resetSearchForFilters() {
        pagingManager.resetPageNumber();
        swimlanesPagingManager.resetPageNumber();
        shopList = new ArrayList<>();

        String address = "";
        boolean thereIsLastAddress = currentState.getFwfLastAddressSearch() && !currentState.getFwfSearchedByLastAddressUsed();

        if (currentState.getActualSearchType() == SearchType.SAVED_ADDRESS && thereIsLastAddress) {
            address = currentState.getHomeAddress()
                    .toString();
        }

        view.showLoadingFilter(thereIsLastAddress, address);
    }

    @Override
    public void relaunchLocationFlow() {
       restartInitialLocationFlow();
    }

    @Override
    protected void resolveLocationFlow() {
        // Flags are loaded before anything else in the location flow. Users with a user hash then
        // fetch their addresses; others continue to the map or to a direct location search.
        shopListFwfManager.requestFeatures(1, () -> {
            reloadSideMenu();
            contextWrapper.setPreferencesCountry(currentState.getCountry());
            savePreferencesCity(currentState.getCity());
            if(getSession().hasUserHash()){
                executeGetUserAddressesTask();
            }
            else{
                resolveSearchLocationMap();
            }
            return Unit.INSTANCE;
        });
    }

    private void resolveSearchLocationMap() {
        if (shouldShowMap()) {
            view.gotoSearchByAddressAux(new Location(Double.valueOf(currentState.getLatitude()),
                    Double.valueOf(currentState.getLongitude())));
        } else {
            executeSearchForLocation();
        }
    }

    @Override
    protected void tryExecuteSearchTask() {
        // Feature flags are requested again before every search, so the side menu and the search
        // use fresh values.
        shopListFwfManager.requestFeatures(2, () -> {
            reloadSideMenu();
            executeSearchTask();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void resolveExecuteSearch() {
        tryExecuteSearchTask();
    }

    /**
     * Each layout continues with its own task: chains with the group task, the launcher with the
     * next swimlane page and every other home with the next shop list page.
     */
    @Override
    protected void resolveExecuteSearchNextPage() {
        if (homeType == HomeTypeUI.CHAIN) {
            getTaskScheduler().add(groupTask.executeNextPage());
        } else if (homeType == HomeTypeUI.LAUNCHER) {
            getTaskScheduler().add(launcherTask.executeSwimlanesNextPage());
        } else {
            getTaskScheduler().add(launcherTask.executeListNextPage());
        }
    }

    @Override
    protected void resolveExecuteSearchWithFilters() {
        // The filtered search reads the shared filter preference, which must already have been
        // created by updateFilterPreference.
        final ShopListFilteredTask.RequestValues requestValues = new ShopListFilteredTask.RequestValues(filterPreference, pagingManager, contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId());
        getTaskScheduler().add(shopListFilteredTask.execute(requestValues, this));
    }

    @Override
    public void validateDataChange() {
        // Only a change to favorites forces a refresh; the cache is invalidated first so the
        // refresh reloads initial data, and the flag is then cleared so the refresh runs only
        // once.
        if (currentState != null && currentState.isChangeFavorites()) {
            initialDataManager.invalidateData();
            swipeRefreshSearch();
            currentState.setChangeFavorites(false);
        }
    }

    @Override
    protected void updateFilterPreference() {
        // The preference is created once and then reset and updated in place, so the filters
        // manager keeps the same instance, which it is given again each time.
        if (filterPreference == null) {
            filterPreference = new ShopListFilterPreference(queryParameters, pagingManager, swimlanesPagingManager);
        } else {
            filterPreference.resetFilterConfiguration();
            filterPreference.update(queryParameters, pagingManager, swimlanesPagingManager);
        }

        shopFiltersManager.setFilterPreference(filterPreference);
    }

    @Override
    public void updateFromBackPress() {
        // Nothing to update before the launcher verticals are loaded.
        if (initialDataManager.getLauncherVerticals() == null) {
            return;
        }
        // With the courier tooltip off and an onboarding choice stored, only the vertical whose
        // name matches that choice, ignoring case, is animated; every other vertical is set not to
        // animate.
        if (!showLauncherCourierTooltipIsEnabled() && currentState.getVarticalNameSelectedOnboarding() != null) {
            for (Vertical launcherVertical : initialDataManager.getLauncherVerticals()) {
                launcherVertical.setAnimate(currentState.getVarticalNameSelectedOnboarding() != null
                        && launcherVertical.getName().toLowerCase()
                        .equals(currentState.getVarticalNameSelectedOnboarding().toLowerCase()));
            }
            view.updateItems(getFullList(), hasMorePages());
        }
    }

    /**
     * Builds the swimlanes and has side effects: the recent-partners and favorites flags are
     * tracked, and a disabled favorites flag removes the favorites swimlane from the manager, not
     * only from this result.
     */
    private List<Swimlane> getSwimlanes() {
        boolean hasFavoritesSwimlane = swimlanesManager.containsSwimlane(SwimlanesEnumCode.USER_FAVORITES);
        boolean fwfRecentPartners = validateFlagAndQuantitySwimnlaneRecentPartners();
        if (fwfRecentPartners) {
            trackingWrapper.trackFwfEvent(currentState.getFwfLastShop());
        }

        if (hasFavoritesSwimlane && currentState.getFwfSwimlaneFavorite() != null) {
            trackingWrapper.trackFwfEvent(currentState.getFwfSwimlaneFavorite());
            if (!currentState.getFwfSwimlaneFavorite().isEnabled()) {
                swimlanesManager.removeSwimlane(SwimlanesEnumCode.USER_FAVORITES);
            }
        }

        return swimlanesManager.getSwimlanes();
    }

    /**
     * Checks only the count of recent-partner swimlanes; the last-shop flag is checked separately
     * by getFullList.
     */
    private boolean validateFlagAndQuantitySwimnlaneRecentPartners() {
        return swimlanesManager.countSwimlaneByCode(SwimlanesEnumCode.RECENT_PARTNERS) >= MIN_SWIMNLANE_RECENT_PARTNERS;
    }

    @Override
    public void onVerticalClicked(@NotNull Vertical vertical) {
        view.gotoVertical(vertical, OpenOrigin.LAUNCHER_VERTICAL_LOGO);
    }

    @Override
    public void bannerPromoClick(BannerPromo bannerPromo) {
        trackingWrapper.trackBannerPromoClicked(bannerPromo, getSession());
    }

    @Override
    public void bannerPromoLoaded(BannerPromo bannerPromo) {
        trackingWrapper.trackBannerPromoLoaded(bannerPromo, getSession());
    }

    @Nullable
    @Override
    protected Channel getDeepLinkChannel(String category) {
        return initialDataManager.getDeepLinkChannel(category);
    }


    /**
     * Handles the pending deep link by type and then sets it back to the default type so it is not
     * handled again. When the launcher redirects to a vertical, the method returns early, skipping
     * that reset and the final subscription call.
     */
    @Override
    protected void resolveDeepLink() {
        if (getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_FILTER_RESULTS)
                || getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_CATEGORY_FOOD)) {

            if(resolveVerticalDeeplinkNavigation()) {
                return;
            }
            // Filter deep links rebuild the preference and reset the search before applying
            // category, channels, payment method and sorting, so values from an earlier search are
            // replaced.
            updateFilterPreference();
            resetSearchForFilters();
            trackingWrapper.setUpdateAction(UpdateActions.FILTER);
            if (getSession().getDeepLink().getFoodCategory() != null) {
                String foodCategoryId = getSession().getDeepLink().getFoodCategory();
                shopFiltersManager.setFoodCategoryViewModel(foodCategoryId);
                resolveSelectedAndDeselectedCategory(filterPreference.getSelectedCategory());
            }
            shopFiltersManager.setChannelsForRefine(getSession().getDeepLink().getChannels());
            // A deep link with the online-payments channel selects every online payment method;
            // otherwise the link's own payment methods are applied.
            if (shopFiltersManager.hasOnlinePaymentsChannel(getSession().getDeepLink().getChannels())) {
                shopFiltersManager.setSelectedPaymentMethod(shopFiltersManager.getOnlinePaymentMethods());
            } else {
                shopFiltersManager.setPaymentMethodForRefine(getSession().getDeepLink().getPaymentMethods());
            }
            shopFiltersManager.setSortingOptionForRefine(getSession().getDeepLink().getSortingOption());
            resolveSearchHasFilters();
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        } else if (getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_FOOD)) {
            if (resolveVerticalDeeplinkNavigation()) {
                return;
            }
            updateFilterPreference();
            showCategoriesView();
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        } else if (getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_CHAIN)) {
            view.gotoChain(getSession().getDeepLink().getChainName(), getSession().getDeepLink().getCompleteUrl());
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        } else if ((getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_NEWS_FEED))) {
            view.gotoNewsFeed(true);
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        } else if (getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_RESTAURANT_MENU)) {
            view.gotoShopDetail(getSession().getDeepLink().getRestaurantName());
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        } else if (getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_DEFERRED)) {
            view.loadDeferredDeeplink(getSession().getDeepLink().getCompleteUrl());
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        }

        subscribeQualtrics();
    }

    /**
     *
     * @return true if the deep link was handled as a vertical navigation from the launcher
     */
    private boolean resolveVerticalDeeplinkNavigation() {
        // Only the launcher, with a deep link that names no channel, redirects to the vertical
        // matching the link's business type. It returns true even when no vertical matches, so the
        // caller stops either way.
        if (this.homeType == HomeTypeUI.LAUNCHER && Strings.isNullOrEmpty(
                getSession().getDeepLink().getChannelSlugName())) {
            Vertical vertical = initialDataManager.getVertical(getSession().getDeepLink().getBusinessType());
            if (vertical != null) {
                view.gotoVertical(vertical, OpenOrigin.DEEPLINK);
            }
            cleanCourierDeepLink();
            return true;
        } else {
            return false;
        }
    }

    private void cleanCourierDeepLink() {
        DeepLink deepLink = getSession().getDeepLink();
        // Only a courier deep link is cleared here; other links keep their data for the opened
        // vertical.
        if (deepLink.isBusinessType(VerticalType.COURIER.name())) {
            deepLink.clear();
        }
    }

    public Vertical getVertical() {
        return vertical;
    }

    @Override
    public void onBackPressed() {
        // Leaving is tracked only from a vertical home; other home types do nothing on back.
        if (homeType == HomeTypeUI.VERTICAL) {
            trackLeaveVertical();

        }
    }

    private void trackLeaveVertical() {
        trackingWrapper.setUpdateAction(UpdateActions.LEAVE_VERTICAL);
        // Tracks the leave update with the pending origin, which is then reset.
        trackUpdate(new TrackingSwimlane(), getAndResetOrigin());

    }

    public boolean getAbTestRiderReview() {
        return currentState.isFwfOrderStatusRiderReview();
    }

    @Override
    public void onBannersSuccess(@NotNull List<BannerPromo> banners, int bannerSlot) {
        // An empty list changes nothing. Otherwise the model is stored for any slot; the launcher
        // banner is shown only with no order in progress, and the bottom sheet only with more than
        // two banners, so two or fewer are stored but not shown.
        if(banners.size() > 0){
            setLauncherBannerModel(new LauncherBannerModel(banners, null));
                if(bannerSlot == BannerSlot.LAUNCHER_BANNER.getValue() && !haveOrderInProgress()){
                    view.loadLauncherBanner(getLauncherBannerModel());
                }
                else if(bannerSlot == BannerSlot.BOTTOM_SHEET_BANNER.getValue() && banners.size() > 2){
                    view.loadBottomSheetBanner(getLauncherBannerModel());
                }
            }
    }

    public void trackFixedFooterExpandedEvent(ArrayList<OrderInProgress> ordersInProgress) {
        GenericEventsGTMHandler.getInstance().trackFixedFooterExpandedEvent(ordersInProgress);
    }

    public void trackFixedFooterClosedEvent(ArrayList<OrderInProgress> ordersInProgress) {
        GenericEventsGTMHandler.getInstance().trackFixedFooterClosedEvent(ordersInProgress);
    }

    public LauncherBannerModel getLauncherBannerModel() {
        return launcherBannerModel;
    }

    public void setLauncherBannerModel(LauncherBannerModel launcherBannerModel) {
        this.launcherBannerModel = launcherBannerModel;
    }

    @Override
    public void setOrigin(@NotNull OpenOrigin origin) {
        this.origin = origin;
    }

    @Nullable
    public String getBusinessType() {
        // Returns an empty string, not null, when no vertical was given.
        return vertical == null ? "" : vertical.getBusinessType();
    }

    @Override
    public void onClickFilterHelper() {
        view.onFoodFilterClick(OpenOrigin.CATEGORY_FILTER_HELP);
    }

    /**
     * The courier vertical is highlighted only on the first load in the process, with the courier
     * tooltip flag on and fewer than three tooltip views; in every other case nothing is
     * highlighted.
     */
    private String getBusinessTypeToSetHighlightToVerticalItem() {
        if (showLauncherCourierTooltipIsEnabled() && Preferences.getCourierInfoTimesShown() < MAX_INFORMATION_VIEWS_FOR_COURIER && isFirstLoad) {
            return VerticalType.COURIER.name();
        }
        return null;
    }

    private void resolveButtonGotoRestaurant(List<SimpleVertical> simpleVerticals) {
        // A null or empty list leaves the stored restaurant count unchanged.
        if(simpleVerticals != null && simpleVerticals.size() > 0) {
            currentState.setCountRestaurantVertical(getTotalRestaurant(simpleVerticals));
        }
    }

    /**
     * Returns the total of the first entry whose id matches the restaurant business type, or 0
     * when none matches.
     */
    private int getTotalRestaurant(List<SimpleVertical> simpleVerticals) {
        for (SimpleVertical verticalSimple : simpleVerticals) {
            if (verticalSimple.getId()
                    .equals(BusinessType.RESTAURANT.getValue())) {
                return verticalSimple.getTotal();
            }
        }
        return 0;
    }
  
    public void trackDelayModalOpen() {
        this.trackingWrapper.trackDelayModalOpen();
    }

    public void trackDelayModalClose() {
        this.trackingWrapper.trackDelayModalClose();
    }

    @Override
    protected HomeTypeUI getHomeType() {
        return homeType;
    }

    /**
     * The launcher shows every launcher vertical; every other home type shows a one-element list
     * with the current vertical.
     */
    @Override
    protected List<Vertical> getVisibleVerticals() {
        List<Vertical> verticals = new ArrayList<>();
        if (homeType == HomeTypeUI.LAUNCHER) {
            verticals = initialDataManager.getLauncherVerticals();
        } else {
            verticals.add(getCurrentVertical());
        }
        return verticals;
    }
}
