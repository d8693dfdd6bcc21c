/*
 * Abstract presenter for the shop list home screen: it takes view events, activity results and
 * async task callbacks and turns them into location resolution, shop searches, navigation and
 * analytics events, while subclasses supply the actual search, loading and layout hooks. The
 * location path is permission result, then GetLocationTask, then onLocationSuccess storing
 * coordinates, then GetApiLocationInfoTask, then onApiLocationSuccess handing over to
 * resolveLocationFlow. The address, area and street paths each set the search type in
 * currentState, rebuild queryParameters and end in resolveSearchHasFilters, which picks a filtered
 * or a plain search. The state shared across these paths is currentState, queryParameters,
 * shopFiltersManager, shopList and the session. start must be called before any view-driven
 * callback, because most methods call the view directly; dropView clears scheduled tasks and
 * releases the view, and onResume and onPause subscribe to and unsubscribe from the Rx event
 * stream.
 */
package com.renretix.shoplist.ui.presenter;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.renretix.activities.search.ValidationMapManager;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.cart.service.CartManager;
import com.renretix.donation.businesslogic.repositories.DonationRepository;
import com.renretix.gtmtracking.shoplist.SwimlaneTrackingHelper;
import com.renretix.gtmtracking.shoplist.UpdateActions;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.home.enums.HomeTypeUI;
import com.renretix.launcher.businesslogic.managers.LauncherSupportFlagManager;
import com.renretix.location_flows.utils.AddressUtilities;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.managers.LocationTrackingManager;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.enums.LocationMethod;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.enums.SearchType;
import com.renretix.models.enums.ShopDetailEnumOrigin;
import com.renretix.models.enums.SwimlaneViewModelType;
import com.renretix.models.extensions.FwfUtilSupport;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.campaign.PickUpPointCampaign;
import com.renretix.models.models.deeplinks.DeepLinkType;
import com.renretix.models.models.filter.shops.BusinessCategory;
import com.renretix.models.models.filter.shops.FoodCategory;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.SimpleVertical;
import com.renretix.models.models.filter.shops.SortingOption;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.RefineOptions;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.InfoFlag;
import com.renretix.models.models.shopping.shop.Swimlane;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.models.utils.FwfUtil;
import com.renretix.models.models.utils.Location;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.models.utils.StringUtils;
import com.renretix.payment.utils.SpreedlyUtils;
import com.renretix.presenters.FilterState;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask;
import com.renretix.presenters.common.SaveValidatedAddressTask;
import com.renretix.presenters.common.callback.GetRepeatableOrderDetailsTaskCallback;
import com.renretix.presenters.common.callback.SavedValidatedAddressTaskCallback;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.manager.ShopListDataManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetApiLocationInfoTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.GetLocationTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.GetOrdersTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.GetUserAddressesTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.ShopListRxEventsCallback;
import com.renretix.shoplist.ui.presenter.callbacks.SwimlanesClickManagerCallback;
import com.renretix.shoplist.ui.presenter.contact.ShopListContract;
import com.renretix.shoplist.ui.presenter.managers.ActivityResultManager;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.presenter.managers.OrdersManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListFwfManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListRxEventsManager;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesManager;
import com.renretix.shoplist.ui.presenter.tasks.GetApiLocationInfoTask;
import com.renretix.shoplist.ui.presenter.tasks.GetLocationTask;
import com.renretix.shoplist.ui.presenter.tasks.GetOrdersTask;
import com.renretix.shoplist.ui.presenter.tasks.GetUserAddressesTask;
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask;
import com.renretix.shoplist.ui.vo.VerticalUIModel;
import com.renretix.shoplist.utils.ShopListGroceriesLayout;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.utils.CityUtils;
import com.qualtrics.digital.TargetingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public abstract class BaseShopListPresenter extends BasePresenter implements ShopListContract.Presenter<ShopListContract.View>, GetLocationTaskCallback, GetApiLocationInfoTaskCallback,
        GetUserAddressesTaskCallback, GetOrdersTaskCallback, SavedValidatedAddressTaskCallback,
        GetRepeatableOrderDetailsTaskCallback, ActivityResultManager.ActivityResultManagerCallback, ShopListRxEventsCallback,
        SwimlanesClickManagerCallback, ValidationMapManager.ValidateAddressCallback {

    /**
     * The hide-verticals bottom-sheet flag is tracked or applied only when strictly more than this
     * many verticals are loaded: with 7 verticals the flag is considered, with 6 it is neither
     * tracked nor enabled.
     */
    private static final int LIMIT_APPLY_AB_HIDE_VERTICALS = 6;
    /**
     * Action labels sent with swimlane click tracking: "item" for a product click or a vertical
     * click, "see_more" for a non-vertical click through trackSwimLaneClicked(int,
     * TrackingSwimlane, boolean).
     */
    private static final String ACTION_ITEM = "item";
    private static final String ACTION_SEE_MORE = "see_more";

    /**
     * These task objects are resolved from Koin in the constructor; each execute call returns a
     * handle that is added to the task scheduler, so dropView can clear every pending task in one
     * call.
     */
    private GetLocationTask getLocationTask;
    private GetApiLocationInfoTask getApiLocationInfoTask;
    private UpdateFavoriteTask updateFavoriteTask;
    private GetUserAddressesTask getUserAddressesTask;

    /**
     * Shared mutable search state (search type, coordinates, country, city, area, addresses and
     * feature flags); the executeSearchFor* methods write to it before building queryParameters
     * from it.
     */
    protected CurrentState currentState;
    protected UserSessionManager userSessionManager;
    protected ShopFiltersManager shopFiltersManager;
    /**
     * Shops shown in the list, rebuilt on each resetRestaurantList; onPreRetry and onError treat a
     * null or empty list as "nothing on screen", which chooses between a full-screen error and an
     * inline error cell.
     */
    protected List<Shop> shopList = new ArrayList<>();
    protected ShopListContextWrapper contextWrapper;
    protected ShopListTrackingWrapper trackingWrapper;
    protected ShopListConverter shopListConverter;
    protected SwimlanesManager swimlanesManager;
    protected InitialDataManager initialDataManager;
    /**
     * Resolved eagerly from Koin at construction, unlike cartManager below, which is a Kotlin Lazy
     * and is only resolved on its first getValue call in onResume.
     */
    protected LocationTrackingManager locationTrackingManager = KoinJavaComponent.get(LocationTrackingManager.class);
    protected OrdersManager ordersManager = KoinJavaComponent.get(OrdersManager.class);
    protected ShopListFwfManager shopListFwfManager;
    protected Lazy<CartManager> cartManager = KoinJavaComponent.inject(CartManager.class);

    /**
     * Request parameters for the shop search; each executeSearchFor* method rebuilds them through
     * createQueryParams, and they also carry the selected vertical used by enableFlag,
     * verifyVerticalData and onPartnerViewAllClicked.
     */
    protected RestaurantsForFilterQueryParameters queryParameters;
    protected ShopListContract.View view;
    protected VerticalTextManager verticalTextManager;
    protected LocationDataRepository locationDataRepository;
    protected PagingManager pagingManager;
    /**
     * Set to true by the filter-apply handlers (refine, refine order, price); nothing in this
     * class sets either flag back to false.
     */
    protected boolean comesFromFilters = false;
    protected boolean comesFromFilterPrice = false;

    /**
     * Receives wrapped activity results in onActivityResult and calls back into the result*
     * methods of this presenter through ActivityResultManagerCallback.
     */
    private ActivityResultManager activityResultManager;
    /**
     * Paging guard. While it is false, the next pagingInvoked call asks for the next page and sets
     * it to true. While it stays true, later calls do nothing. Only enablePaging sets it back to
     * false.
     */
    private AtomicBoolean retrieveShopsInProgress = new AtomicBoolean(false);
    /**
     * True between onPause and onResume; shouldShowMap returns false while it is set, so
     * onAddressesSuccess searches directly instead of opening the map on a paused screen.
     */
    private boolean wasStopped;
    private SaveValidatedAddressTask validatedAddressTask;
    private Lazy<ReportHandlerInterface> reportHandlerInterface = KoinJavaComponent.inject(ReportHandlerInterface.class);
    private SwimlaneClickManager swimlaneClickManager;
    /**
     * Set from onLocationSuccess; together with returnFromSearchByAddress it gates the single
     * location-activation event in onApiLocationSuccess and onApiLocationError, and both are
     * cleared once that event is sent.
     */
    private boolean locationServicesEnabledInApp;
    private boolean returnFromSearchByAddress;
    private ShopListRxEventsManager shopListRxEventsManager;
    /**
     * Receives the selected category name in gotoShopDetail so the filter word can be kept across
     * the shop detail screen.
     */
    private FilterState filterState;
    private Lazy<DonationRepository> donationRepositoryLazy = KoinJavaComponent.inject(DonationRepository.class);
    private SwimlaneTrackingHelper swimlaneTrackingHelper;
    private Lazy<LauncherSupportFlagManager> launcherSupportFlagManager = KoinJavaComponent.inject(LauncherSupportFlagManager.class);

    public BaseShopListPresenter(Session session, TaskScheduler taskScheduler,
                                 ShopListContextWrapper contextWrapper, ShopListTrackingWrapper trackingWrapper,
                                 CurrentState currentState, UserSessionManager userSessionManager,
                                 ShopFiltersManager shopFiltersManager, ShopListConverter shopListConverter,
                                 ActivityResultManager activityResultManager, SwimlanesManager swimlanesManager,
                                 InitialDataManager initialDataManager, SwimlaneClickManager swimlaneClickManager,
                                 RestaurantsForFilterQueryParameters queryParameters, ShopListRxEventsManager shopListRxEventsManager, PagingManager pagingManager,
                                 ShopListFwfManager shopListFwfManager, VerticalTextManager verticalTextManager, FilterState filterState, SwimlaneTrackingHelper swimlaneTrackingHelper) {
        // Most collaborators come in as arguments, but the four tasks above,
        // SaveValidatedAddressTask and LocationDataRepository are pulled from Koin here, so the
        // Koin container must be started before this presenter is built.
        super(session, taskScheduler);
        this.contextWrapper = contextWrapper;
        this.trackingWrapper = trackingWrapper;

        this.getLocationTask = KoinJavaComponent.get(GetLocationTask.class);
        this.getApiLocationInfoTask = KoinJavaComponent.get(GetApiLocationInfoTask.class);
        this.updateFavoriteTask = KoinJavaComponent.get(UpdateFavoriteTask.class);
        this.getUserAddressesTask = KoinJavaComponent.get(GetUserAddressesTask.class);
        this.currentState = currentState;
        this.userSessionManager = userSessionManager;
        this.shopFiltersManager = shopFiltersManager;
        this.shopListConverter = shopListConverter;
        this.activityResultManager = activityResultManager;
        this.swimlanesManager = swimlanesManager;
        this.initialDataManager = initialDataManager;
        this.swimlaneClickManager = swimlaneClickManager;
        this.queryParameters = queryParameters;
        this.shopListRxEventsManager = shopListRxEventsManager;
        this.validatedAddressTask = KoinJavaComponent.get(SaveValidatedAddressTask.class);
        this.pagingManager = pagingManager;
        this.shopListFwfManager = shopListFwfManager;
        this.verticalTextManager = verticalTextManager;
        this.filterState = filterState;
        this.swimlaneTrackingHelper = swimlaneTrackingHelper;

        this.locationDataRepository = KoinJavaComponent.get(LocationDataRepository.class);
    }

    // ShopListContract.Presenter Implementation
    @Override
    public void proceedToRestaurantDetail(Shop shop, long cardCarouselId) {
        // Featured-product path: it cancels the progress dialog and opens shop detail directly,
        // without the pickup-point and pre-order dialogs or the click tracking that navigateToShop
        // performs.
        view.cancelProgressDialog();
        view.gotoShopDetail(shop, cardCarouselId, false, ShopDetailEnumOrigin.FEATURE_PRODUCT,
                getCategoryIdSelected(), getSearchValue());
    }

    @Override
    public void proceedToRestaurantDetail(final Shop shop, final int position, final TrackingSwimlane trackingSwimlane) {
        view.cancelProgressDialog();
        // The swimlane path goes through navigateToShop with an empty tracking URL, so a null shop
        // does nothing beyond closing the dialog.
        navigateToShop(shop, position, "", trackingSwimlane, ShopDetailEnumOrigin.SWIMLANE);
    }

    @Override
    public void start(ShopListContract.View view) {
        // Only stores the view; nothing is loaded here, and every later call that touches view
        // depends on this having run first.
        this.view = view;
    }

    @Override
    public void onResume() {
        // Donation and cart state are cleared on every resume, so anything left from a shop visit
        // is dropped when the list comes back into view; the Rx subscription then delivers events
        // to this presenter until onPause.
        donationRepositoryLazy.getValue().clear();
        cartManager.getValue().clear();
        this.wasStopped = false;
        shopListRxEventsManager.subscribe(this);
    }

    @Override
    public void onPause() {
        // Marks the screen as stopped before unsubscribing, so shouldShowMap turns false for any
        // address callback that arrives while paused.
        this.wasStopped = true;
        shopListRxEventsManager.unSubscribe();
    }

    @Override
    public void dropView() {
        // Clears the scheduler's tasks and then drops the view reference; onLocationError and
        // reloadSideMenu check view for null, while most other methods call it directly.
        getTaskScheduler().clear();
        this.view = null;
    }

    @Override
    public void onSaveAddressSuccess(SaveValidatedAddressTask.ResponseValue responseValue) {
        // Area, country and city are tracked from the saved address and the session before the
        // search starts.
        trackingWrapper.trackAddressValidation(responseValue.getAddress(), responseValue.getAddress().getArea(),
                getSession().getSelectedCountry(), getSession().getSelectedCity());

        // The saved address stores its coordinates as strings, so they are parsed here; a
        // non-numeric value throws NumberFormatException from Double.parseDouble.
        searchValidateAddress(responseValue.getAddress(),
                Double.parseDouble(responseValue.getAddress().getLatitude()),
                Double.parseDouble(responseValue.getAddress().getLongitude()));
    }

    @Override
    public void pagingInvoked() {
        // canRetrieveRestaurants flips the guard from false to true atomically, so only one
        // request starts per enablePaging; for example, two scroll events in quick succession
        // start one page load and the second call returns without doing anything.
        if (this.canRetrieveRestaurants()) {
            // The next page of a filtered list goes through the filtered search; the home's own
            // list (shops or swimlanes) through its next page.
            if (shopFiltersManager.hasShopAvailableSearchFilters() && shopFiltersManager.hasSelectedAnyFilter()) {
                resolveExecuteSearchWithFilters();
            } else {
                resolveExecuteSearchNextPage();
            }
            // The paging cell is shown only when a page request was actually started.
            view.showPagingCell();
        }
    }

    /**
     * Reopens paging after a page load ends; onError calls it when content is already on screen so
     * the next scroll retries the page.
     */
    protected void enablePaging() {
        this.retrieveShopsInProgress.set(false);
    }
    // ShopListContract.Presenter Implementation

    @Override
    public void onPreRetry() {
        // The error view is hidden in every case, but the full loading state is shown only when no
        // shops are on screen, so a retry over existing content keeps the list visible.
        view.hideErrorView();
        if (shopList == null || shopList.size() == 0) {
            showLoading();
        }
    }

    @Override
    public void requestingPermissions() {
        // A null, CURRENT_LOCATION or NONE search type needs the device location, so permissions
        // are requested; any address- or area-based type only recreates the view when nothing has
        // been loaded.
        if (hasRequestLocationSearchType()) {
            requestPermissions();
        } else {
            resultRecreateView();
        }
    }

    @Override
    public void onLocationPermissionResult(boolean isGranted, boolean shouldShowRequestPermissionRationale) {
        contextWrapper.trackLocationPermissionResult(isGranted);
        // Permission is asked again only when it was denied and the platform still allows a
        // rationale; a grant and a denial without rationale both continue into the no-argument
        // onLocationPermissionResult.
        if (!isGranted && shouldShowRequestPermissionRationale) {
            requestPermissions();
        } else {
            onLocationPermissionResult();
        }
    }

    @Override
    public void resultRecreateView() {
        // Recreation needs both conditions: shopList must be null (an empty list does not qualify)
        // and queryParameters must hold no data; the last country code is reset before the view is
        // recreated.
        if ((shopList == null) && !queryParameters.hasData()) {
            currentState.resetLastCountryCode();
            view.recreateView();
        }
    }

    @Override
    public void resultGotoValidationMap(double latitude, double longitude, Address collection) {
        // Three cases: an address in a city matched by CityUtils.isAddressFromOddCity is searched
        // directly; otherwise a logged-in user's address is saved first and searched in
        // onSaveAddressSuccess; with no address, or no user hash, the raw map coordinates become a
        // confirmed current-location search.
        if (collection != null && CityUtils.isAddressFromOddCity(getSession().getSelectedCountry().getCities(), collection.getCityName())) {
            searchValidateAddress(collection, latitude, longitude);
        } else if (getSession().hasUserHash() && collection != null) {
            executeSaveAddressTask(collection, String.valueOf(latitude), String.valueOf(longitude));
        } else {
            currentState.setLongitude(longitude);
            currentState.setLatitude(latitude);
            currentState.setLocationConfirmed(true);
            executeSearchForLocation();
        }
    }

    @Override
    public void resultGotoSearchAddress() {
        // The session already holds the chosen street, country and city, so they are copied into
        // currentState; the entered street must be non-null and carry numeric coordinates, or the
        // parsing below throws.
        currentState.setEnteredStreet(getSession().getEnteredStreet());
        currentState.setCountry(getSession().getSelectedCountry());
        currentState.setCity(getSession().getSelectedCity());
        currentState.setLatitude(Double.parseDouble(getSession().getEnteredStreet().getLatitude()));
        currentState.setLongitude(Double.parseDouble(getSession().getEnteredStreet().getLongitude()));
        // savePreferencesCity also re-requests country-dependent features and redraws the side
        // menu when they arrive.
        savePreferencesCity(getSession().getSelectedCity());
        contextWrapper.setPreferencesCountry(getSession().getSelectedCountry());
        // Saved addresses are replaced only by a non-empty session list, so an empty list keeps
        // the addresses already in currentState.
        if (!getSession().getMyLocations().isEmpty()) {
            currentState.setAddresses(getSession().getMyLocations());
        }
        // The search is reset before resolveSearchByAddress, which picks a nearby saved address or
        // the entered street.
        resetSearch();
        resolveSearchByAddress();
    }

    @Override
    public void resultGotoUser(boolean isSuccess) {
        // After a successful login the paging state and currentState flags are reset and the menu
        // is reloaded before the location check restarts the search; checkCourierFlow runs whether
        // or not the login succeeded.
        if (isSuccess) {
            resetPagingManager();
            currentState.resetFlags();
            view.loadMenu();
            // The side menu's flags were just reset: asked again for the logged user, the menu is redrawn.
            shopListFwfManager.requestCountryDependantFeatures(() -> {
                reloadSideMenu();
                return Unit.INSTANCE;
            });
            view.enablingStartSearch();
            view.checkLocationPermissions();
        }
        view.checkCourierFlow(isSuccess);
    }

    @Override
    public void resultGotoSelectCountryCity(Country country, City city) {
        // A null country or city leaves the stored preference untouched; search by address opens
        // in either case.
        if (country != null) {
            contextWrapper.setPreferencesCountry(country);
        }
        if (city != null) {
            savePreferencesCity(city);
        }
        view.gotoSearchByAddressAux();
    }

    @Override
    public boolean resultGotoValidationMap() {
        // Returns true and opens search by address only when there is no active search type; the
        // cleared home address keeps a stale address from being reused, and resultGotoDeeplink
        // refreshes only when this returns false.
        if (currentState.getActualSearchType() == null || currentState.getActualSearchType() == SearchType.NONE) {
            locationDataRepository.setHomeAddress(null);
            view.gotoSearchByAddressAux();
            return true;
        }
        return false;
    }

    @Override
    public void resultGotoAccountLogout() {
        // logout(false) goes through UserSessionManager; the menu and location check then restart
        // the flow for a logged-out user.
        logout();
        view.loadMenu();
        view.enablingStartSearch();
        view.checkLocationPermissions();

    }

    @Override
    public void resultGotoDeeplink() {
        // With no search type the user is sent to pick an address instead; otherwise the list is
        // refreshed with the deep link kept (false).
        if (!resultGotoValidationMap()) {
            swipeRefreshSearch(false);
        }
    }

    @Override
    public void resultGotoAddresses() {
        // The session's home address must be non-null here, since its city name is read;
        // setHomeAddressCity then replaces the selected city only when that name matches a city of
        // the selected country.
        currentState.setCountry(getSession().getSelectedCountry());
        currentState.setCity(getSession().getSelectedCity());
        currentState.setHomeAddress(getSession().getHomeAddress());

        setHomeAddressCity(getSession().getHomeAddress().getCityName());

        savePreferencesCity(getSession().getSelectedCity());
        contextWrapper.setPreferencesCountry(getSession().getSelectedCountry());

        // As in resultGotoSearchAddress, an empty session address list does not overwrite
        // currentState.
        if (!getSession().getMyLocations().isEmpty()) {
            currentState.setAddresses(getSession().getMyLocations());
        }
        resetSearch();
        executeSearchForAddress(currentState.getHomeAddress());
    }

    @Override
    public void resultGotoSwimlane(TrackingSwimlane trackingSwimlane) {
        // Returning from a swimlane detail is tracked as a LEAVE_SWIMLANE update with no origin.
        trackLeaveSwimlane(trackingSwimlane);
    }

    /**
     * The progress dialog stays up until swimlaneClickManager reports back through one of the
     * SwimlanesClickManagerCallback methods, each of which hides loading.
     */
    public void onPartnerClicked(long partnerId, int sectionPosition, TrackingSwimlane trackingSwimlane) {
        view.showProgressDialog();
        swimlaneClickManager.onPartnerClicked(partnerId, currentState.getPoint(), sectionPosition, trackingSwimlane, this);
    }

    @Override
    public void swipeRefreshSearch(boolean... param) {
        // Selected filters are cleared first, so a refresh always returns to the unfiltered list;
        // the optional flag is the first vararg or false, and swipeRefreshSearch(true) also clears
        // the session deep link before the search runs.
        shopFiltersManager.clearSelectedFilters();
        boolean isFromDeepLinkNext = extractBooleanParam(param);
        trackingWrapper.setUpdateAction(UpdateActions.REFRESH);
        if (currentState.getActualSearchType() != null) {
            resetSearchForFilters();
            resetDeeplink(isFromDeepLinkNext);
            tryExecuteSearchTask();
        } else {
            // With no search type there is nothing to refresh yet, so the location permission flow
            // decides how to search.
            onLocationPermissionResult();
        }
    }

    @Override
    public void resultUpdate(boolean forced) {
        // The list refreshes on its own only for the VERTICAL and EMPTY home types; any other type
        // refreshes only when forced is true.
        HomeTypeUI homeType = getHomeType();
        if (homeType == HomeTypeUI.VERTICAL
                || homeType == HomeTypeUI.EMPTY
                || forced) {
            swipeRefreshSearch();
        }
    }

    @Override
    public void onRefineOrderApply(@Nullable SortingOption sortingOption) {
        // A null sorting option is passed straight to shopFiltersManager, and the search then runs
        // filtered or plain depending on what is still selected.
        comesFromFilters = true;
        setUpdateAction(UpdateActions.FILTER);
        resetSearchForFilters();
        shopFiltersManager.setSelectedSortingOption(sortingOption);
        resolveSearchHasFilters();
    }

    @Override
    public void onRepeatableOrderDetailsSuccess(GetRepeatableOrderDetailsTask.ResponseValue responseValue) {
        view.cancelProgressDialog();
        view.gotoRepeatOrderDetails(responseValue.getRepeatableOrder());
    }

    @Override
    public void onRepeatableOrderDetailsNotFound(Long orderId) {
        view.cancelProgressDialog();
        view.gotoRepeatOrderDetailsNotFound(orderId);
    }

    @Override
    public void resultGotoSuggestedAddress() {
        // Without a home address the list is simply refreshed (deep link kept); with one, the full
        // saved-address search runs.
        if (getSession().getHomeAddress() == null) {
            swipeRefreshSearch(false);
        } else {
            resultGotoAddresses();
        }
    }

    @Override
    public void onOrderInProgressClicked(OrderInProgress order, int position) {
        // Active orders open their status detail by id, parsed from a string with Long.parseLong;
        // recently finished ones open the review screen with their list position.
        if (!order.getRecentlyFinished()) {
            view.gotoOrderStatusDetail(Long.parseLong(order.getId()));
        } else {
            view.gotoOrderStatusReview(order, position);
        }

    }

    @Override
    public void onRepeatOrderClicked(RepeatOrderBasicInfo repeatableOrder, int position) {
        view.showProgressDialog();
        // The progress dialog is closed by onRepeatableOrderDetailsSuccess,
        // onRepeatableOrderDetailsNotFound or onError.
        ordersManager.executeRepeatableOrderDetailsTask(repeatableOrder, position, shopFiltersManager.getBusinessType(), this);
    }

    @Override
    public void onLocationError() {
        // The view is checked here because a location failure can arrive after dropView; the
        // location method falls back to MANUAL.
        if (view != null) {
            locationDataRepository.setCurrentLocationMethod(LocationMethod.MANUAL);
            view.gotoSearchByAddressAux();
        }
    }

    // GetUserAddressesTaskCallback Implementation
    @Override
    public void onAddressesSuccess() {
        // Decision table: if the map must be shown, a validated address is searched, an
        // unvalidated one opens search by address prefilled, and no address opens it at the
        // current coordinates; if no map is needed, an address is searched and no address means a
        // current-location search.
        Address address = currentState.getHomeAddress();

        if (shouldShowMap()) {
            if (address != null && address.isValidated()) {
                trackAndExecuteSearchbyAddress(address);
            } else if (address != null) {
                view.gotoSearchByAddressAux(address);
            } else {
                final Location location = new Location(currentState.getLatitude(), currentState.getLongitude());
                view.gotoSearchByAddressAux(location);
            }
        } else if (address != null) {
            trackAndExecuteSearchbyAddress(address);
        } else {
            executeSearchForLocation();
        }
    }

    @Override
    public void onAddressesFail() {
        // A failed address lookup still searches, using the current coordinates.
        executeSearchForLocation();
    }
    // GetUserAddressesTaskCallback Implementation

    // GetLocationTaskCallback Implementation
    @Override
    public void onLocationSuccess(GetLocationTask.ResponseValue locationValue, boolean locationServicesEnabledInApp) {
        // Coordinates are stored before the API lookup is queued, because GetApiLocationInfoTask
        // reads them from currentState; the flag is kept for the location-activation tracking in
        // onApiLocationSuccess and onApiLocationError.
        currentState.setLatitude(locationValue.getLatitude());
        currentState.setLongitude(locationValue.getLongitude());
        executeGetApiLocationInfoTask();
        this.locationServicesEnabledInApp = locationServicesEnabledInApp;
    }
    // GetLocationTaskCallback Implementation

    // GetOrdersTaskCallback Implementation.
    @Override
    public void onOrdersSuccess(GetOrdersTask.ResponseValue responseValue) {
        // Both order callbacks finish initial data loading; only the success path also opens a
        // pending order status detail.
        processInitialDataSuccess();
        showOrderStatusDetailById();

    }

    @Override
    public void onOrdersContinue() {
        processInitialDataSuccess();
    }

    // GetOrdersTaskCallback Implementation.

    // Default API Error
    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        // Errors are routed by kind: featured-product and repeat-order errors go to a feature
        // error dialog, API location errors send the user to search by address, and every other
        // error is full-screen when no shops are shown or an inline cell when some are.
        view.cancelProgressDialog();
        if (errorDialogConfiguration == ErrorDialogConfiguration.FEATURED_PRODUCT_ERROR
                || errorDialogConfiguration == ErrorDialogConfiguration.REPEAT_ORDER_ERROR) {
            view.onFeatureError(errorDialogConfiguration, retriable);
        } else if (errorDialogConfiguration == ErrorDialogConfiguration.API_LOCATION_ERROR) {
            // API location errors go to search by address
            view.gotoSearchByAddressAux();
        } else if (shopList == null || shopList.size() == 0) {
            // If we don't have any content to show ...
            trackingWrapper.trackConnectionErrorView(getSession());
            view.hideLoadingOnError();
            view.onError(errorDialogConfiguration, retriable);
            // The error is logged even though the full-screen error already told the user about
            // it.
            reportHandlerInterface.getValue().logExceptionHandler(new Exception("ShopList suppressed error/exception"));
        } else {
            // If we have any content to show ...
            view.showErrorCell();
            // Paging is reopened so the next scroll retries the failed page.
            enablePaging();
        }
    }

    @Override
    public void onCategorySelected(FoodCategoryViewModel foodCategoryUiModel, int position, TrackingSwimlane swimlane, OpenOrigin origin) {
        // Filters are reset before the category toggle, so the new search starts from the first
        // page.
        resetSearchForFilters();

        trackingWrapper.setUpdateAction(UpdateActions.FILTER);
        if (foodCategoryUiModel != null) {
            trackingWrapper.trackCategoryClicked(foodCategoryUiModel, new ShopListEventData(position, shopFiltersManager.getBusinessType()), swimlane);

            // Toggles the category: a model already marked selected clears the category, any other
            // model becomes the selected category.
            resolveSelectedAndDeselectedCategory(foodCategoryUiModel);

            // The origin is recorded only when the category is being selected (it was not selected
            // before) and a non-null origin was passed; onCuisineItemClicked passes null, so it
            // never sets one.
            if (!foodCategoryUiModel.isSelected() && origin != null) {
                setOrigin(origin);
            }
        }
        resolveSearchHasFilters();

    }

    @Override
    public void onCuisineItemClicked(FoodCategoryViewModel foodCategoryUiModel, int itemPosition, TrackingSwimlane trackingSwimlane) {
        onCategorySelected(foodCategoryUiModel, itemPosition, trackingSwimlane, null);
    }

    @Override
    public void onCuisineViewAllClicked() {
        // A null argument opens the category filter screen with no preselected category.
        view.onFoodFilterClick(null);
    }

    @Override
    public void onFilterPriceApply(int min, int max) {
        // Both flags are set before the price filter is stored; the range is also recorded for
        // tracking, then the filtered or plain search runs.
        comesFromFilters = true;
        comesFromFilterPrice = true;
        setUpdateAction(UpdateActions.FILTER);
        resetSearchForFilters();
        shopFiltersManager.setPriceFilter(min, max);
        trackingWrapper.setPriceRangeSelectedOnShopListUpdated(min, max);
        resolveSearchHasFilters();
    }

    @Override
    public ShopFiltersManager getFiltersConfig() {
        return shopFiltersManager;
    }

    @Override
    public void onRefineApply(RefineOptions refineOptions) {
        // All refine options are applied before the single search runs;
        // setUpAllAvailablePaymentMethods is called after the selection is stored.
        comesFromFilters = true;
        resetSearchForFilters();
        shopFiltersManager.setSelectedPaymentMethod(refineOptions.getSelectedPaymentMethods());
        shopFiltersManager.setSelectedSortingOption(refineOptions.getSelectedSortingOption());
        shopFiltersManager.setFilterableChannels(refineOptions.getSelectedChannels());
        shopFiltersManager.setUpAllAvailablePaymentMethods();
        resolveSearchHasFilters();
    }

    @Override
    public void onCategoryReset() {
        // The category is cleared both on the manager and in its filter preference, which are kept
        // in step everywhere in this class.
        resetSearchForFilters();
        shopFiltersManager.setSelectedCategory(null);
        shopFiltersManager.getFilterPreference().setSelectedCategory(null);
        resolveSearchHasFilters();
    }

    public String getBusinessType() {
        return shopFiltersManager.getBusinessType();
    }

    @Override
    public void onFilterClick() {
        view.onFilterClick(false);
    }

    @Override
    public void onAnyProductClicked(FeaturedProduct featuredProduct, String sectionId, int itemPosition,
                                    int sectionPosition, String imageUrl, TrackingSwimlane trackingSwimlane) {
        // getRestaurant returns null when the product's restaurant is not in shopList, and that
        // null is what the click manager receives.
        final Shop shop = getRestaurant(featuredProduct.getRestaurantId());
        trackSwimLaneClicked(featuredProduct, sectionPosition, trackingSwimlane, ACTION_ITEM);
        swimlaneClickManager.resolveClickProduct(shop, featuredProduct, currentState.getPoint(), this);
    }

    @Override
    public void onFeaturedProductClicked(FeaturedProduct featuredProduct, String sectionId, int itemPosition,
                                         int sectionPosition, String trackingURL, TrackingSwimlane trackingSwimlane) {
        view.showProgressDialog();
        final Shop shop = getRestaurant(featuredProduct.getRestaurantId());
        // Unlike onAnyProductClicked, this path shows a progress dialog and tracks the click with
        // the product and restaurant ids but no action label.
        trackingWrapper.trackingSwimlaneClicked(trackingSwimlane, featuredProduct.getProductId(), sectionPosition, getHomeType(), featuredProduct.getRestaurantId());
        swimlaneClickManager.onFeaturedProductClicked(featuredProduct, itemPosition, shop, currentState.getPoint(), sectionId, sectionPosition, shopFiltersManager.getBusinessType(), trackingURL, this);
    }

    @Override
    public void gotoChanelDetails(Channel channel) {
        // The deep-link channel slug is set to an empty string; a missing area in queryParameters
        // is filled from the search info's int area id, widened to long.
        getSession().setDeepLinkChannelSlugName("");
        if (queryParameters.getArea() == null) {
            queryParameters.setArea((long) currentState.getSearchInfo().getAreaId());
        }

        view.gotoChannelDetails(channel,
                Collections.emptyList(), shopFiltersManager.getVerticalsToShowInWidget(), queryParameters);
    }

    public void gotoShopDetail(@NotNull Long shopId, int position, @NotNull String trackingUrl) {
        // The selected category's name is kept in filterState before the shop opens.
        if (shopFiltersManager.getSelectedCategory() != null) {
            filterState.setKeepFilterWord(shopFiltersManager.getSelectedCategory().getName());
        }
        // The tracking swimlane is a fresh empty object, since this click does not come from a
        // swimlane.
        navigateToShop(getRestaurant(shopId), position, trackingUrl, new TrackingSwimlane(), ShopDetailEnumOrigin.SHOP_LIST);
    }

    public CurrentState getCurrentState() {
        return currentState;
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void updateFavoriteByUser(long chainId, boolean isFavorite) {
        // The favorite update is queued on the scheduler and the cached initial data is
        // invalidated.
        final UpdateFavoriteTask.RequestValues requestValues = new UpdateFavoriteTask.RequestValues(chainId, isFavorite);
        getTaskScheduler().add(updateFavoriteTask.execute(requestValues, this));
        initialDataManager.invalidateData();
    }

    @Override
    public void categorySelectedFromSearchActivity(long categoryId) {
        // An unknown category id does nothing; for a known one the model is forced to unselected
        // first so the toggle always selects it, even if it was already selected in the list.
        final FoodCategoryViewModel foodCategoryUiModelServer = shopFiltersManager.getFoodCategoryUiModelById(categoryId);
        if (foodCategoryUiModelServer != null) {
            resetSearchForFilters();
            foodCategoryUiModelServer.setSelected(false);
            resolveSelectedAndDeselectedCategory(foodCategoryUiModelServer);
            resolveSearchHasFilters();
        }
    }

    @Override
    public void resetSearchType() {
        // NONE makes hasRequestLocationSearchType true, so the next permission result resolves the
        // location again.
        currentState.setActualSearchType(SearchType.NONE);
    }

    @Override
    public void onSwimlanesClickEmptyResult() {
        hideLoading();
    }

    @Override
    public void onSwimlanesClickError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        // Loading is hidden before onError, which then picks full-screen or inline handling from
        // shopList.
        hideLoading();
        onError(errorDialogConfiguration, retriable);
    }

    @Override
    public void acceptQualtrics(TargetingResult targetingResult) {
        trackingWrapper.trackModalCloseQualtricsContinue();
        targetingResult.recordClick();
        view.showQualtricsPoll(targetingResult.getSurveyUrl());
    }

    @Override
    public void notAcceptQualtrics() {
        trackingWrapper.trackModalCloseQualtricsClose();
    }

    @Override
    public void evaluationQualtrics(TargetingResult targetingResult) {
        // A failed targeting evaluation does nothing; a passing one is tracked and recorded as an
        // impression before choosing how to show the poll.
        if (targetingResult.passed()) {
            trackingWrapper.trackModalLoadedQualtrics();
            targetingResult.recordImpression();
            resolveQualtrics(targetingResult);
        }
    }

    @Override
    public void onSwimlanesClickError(ConnectionError error) {
        hideLoading();
    }

    @Override
    public void resultGotoSearchArea() {
        // The area chosen in the session becomes the search area; executeSearchForArea then
        // searches by the area's point or id.
        currentState.setCountry(getSession().getSelectedCountry());
        currentState.setCity(getSession().getSelectedCity());
        savePreferencesCity(getSession().getSelectedCity());
        contextWrapper.setPreferencesCountry(getSession().getSelectedCountry());
        currentState.setSearchArea(getSession().getSelectedArea());
        currentState.setHomeAddress(getSession().getHomeAddress());
        resetSearch();
        executeSearchForArea(currentState.getSearchArea());
    }

    @Override
    public void resultGotoSearchLocation() {
        view.enablingStartSearch();
        view.checkLocationPermissions();
    }

    @Override
    public void onSearchExpandedClick() {
        // Opens the expanded search with the channels, the current vertical and the verticals in
        // the widget.
        view.gotoSearchExpanded(initialDataManager.getShopListChannels(), shopFiltersManager.getCurrentVertical(), shopFiltersManager.getVerticalsToShowInWidget());
    }

    @Override
    public void onFinishPreOrderDialog(@NotNull Shop shop) {
        trackRestaurantClicked(shop);
        final boolean isPickupPoint = PickUpPointCampaign.isPickUpPoint(shop, currentState.getFwfPickupPoint());
        view.gotoShopDetail(shop, null, isPickupPoint, ShopDetailEnumOrigin.SHOP_LIST, getCategoryIdSelected(), getSearchValue());
    }

    @Override
    public void savedAddressClick() {
        // Same flow as resultGotoAddresses without copying country, city or saved addresses; the
        // session home address must be non-null.
        currentState.setHomeAddress(getSession().getHomeAddress());

        setHomeAddressCity(getSession().getHomeAddress().getCityName());

        savePreferencesCity(getSession().getSelectedCity());
        resetSearch();
        executeSearchForAddress(currentState.getHomeAddress());
    }

    @Override
    public void onSaveAddressError() {
        view.gotoSearchByAddressAux();
    }

    @Override
    public void proceedWithoutMap(Address address) {
        // Proceeding without the map keeps the address's own coordinates and runs the
        // validated-address search.
        searchValidateAddress(address);
    }

    @Override
    public void resetLocation() {
        // Unconfirming the location and setting the type to NONE makes the next permission result
        // run the device location flow again.
        currentState.setLocationConfirmed(false);
        resetSearchType();
    }

    @Override
    public void resultAfterLocationSettingsEnabledAtSearch() {
        // Marks that location services were switched on from search by address, for the activation
        // event sent after the next API location result.
        returnFromSearchByAddress = true;
    }

    @Override
    public void onApiLocationSuccess() {
        // The location method is recorded and the address submission is tracked before
        // resolveLocationFlow takes over in the subclass.
        locationDataRepository.setCurrentLocationMethod(LocationMethod.GEO_LOCALIZATION);
        locationTrackingManager.trackAddressSubmittedStarted(currentState.getLatitude(),
                currentState.getLongitude());

        // The activation event is sent only when both flags are set, and both are cleared so it
        // fires once per activation.
        if ((locationServicesEnabledInApp) && (returnFromSearchByAddress)) {
            locationTrackingManager.trackLocationActivationSuccess(true, currentState.getLatitude(), currentState.getLongitude(), currentState.getCountry(), currentState.getCity());
            this.locationServicesEnabledInApp = false;
            this.returnFromSearchByAddress = false;
        }

        resolveLocationFlow();
    }

    @Override
    public void onApiLocationError() {
        // On failure the user falls back to manual address entry; the activation event is still
        // sent, with null country and city.
        locationDataRepository.setCurrentLocationMethod(LocationMethod.MANUAL);
        view.gotoSearchByAddressAux();
        if ((locationServicesEnabledInApp) && (returnFromSearchByAddress)) {
            locationTrackingManager.trackLocationActivationSuccess(true, currentState.getLatitude(), currentState.getLongitude(), null, null);
            this.locationServicesEnabledInApp = false;
            this.returnFromSearchByAddress = false;
        }
    }

    @Override
    public void onLocationPermissionResult() {
        // Dispatch on search type: device location types reset and fetch the location,
        // ENTERED_STREET and SAVED_ADDRESS search by address, AREA re-runs the area search, and
        // any other type refreshes the list.
        if (hasRequestLocationSearchType()) {
            resetSearch();
            executeGetLocationTask();
        } else if (currentState.getActualSearchType() == SearchType.ENTERED_STREET || currentState.getActualSearchType() == SearchType.SAVED_ADDRESS) {
            showLoading();
            resolveSearchByAddress();
        } else if (currentState.getActualSearchType() == SearchType.AREA) {
            showLoading();
            resultGotoSearchArea();
        } else {
            swipeRefreshSearch(false);
        }
    }

    @Override
    public void resultGotoSettings() {
        // Only when location is no longer disabled is the search type reset to NONE, which makes
        // the following permission result fetch the device location.
        if (!contextWrapper.hasLocationDisabled()) {
            currentState.setActualSearchType(SearchType.NONE);
            onLocationPermissionResult();
        }
    }

    @Override
    public void resultGotoMyStamps() {
        resolveTriggerToChannel();
    }

    @Override
    public void onActivityResult(ShopListInstanceWrapper wrapper) {
        // The result is dispatched first, then a category id carried by the wrapper is applied.
        activityResultManager.manageActivityResult(wrapper, this);
        processFoodCategorySelected(wrapper);
    }

    @Override
    public void reloadSideMenu() {
        // Null-checked because the menu redraw runs from the asynchronous feature request, which
        // can finish after dropView.
        if (view != null)
            view.loadMenu();
    }

    @Deprecated
    public boolean isEnablePaymentMethod() {
        // True only when queryParameters has a vertical and the payment-method info card flag is
        // enabled.
        return enableFlag((FwfUtil) currentState.getGroceriesFlags().getFlagPaymentMethodInfoCard());
    }

    @Override
    public void trackResults() {
        // Each of these tracks its flag at most once, through trackFlag.
        trackNewVerticalsFlags();
        trackFlagHideVerticalBottomSheet();
    }

    @Deprecated
    boolean enableFeatureProductNewVertical() {
        return enableFlag((FwfUtil) currentState.getGroceriesFlags().getFlagFPNewVertical());
    }

    void showCategoriesView() {
        view.onFoodFilterClick(null);
    }

    boolean showCategorizedLayout() {
        // Depends on the current vertical, which falls back to the default vertical when none is
        // selected.
        return ShopListGroceriesLayout.haveToShowGroceriesLayout(getCurrentVertical().getBusinessType());
    }

    @Deprecated
    boolean isEnableVerticalBottomSheet(){
        final List<Vertical> verticals = initialDataManager.getVerticals();
        final FwfUtil fwfUtil = (FwfUtil) currentState.getGroceriesFlags().getFlagLauncherHideVerticalsBottomSheet();

        // With more than six verticals the flag is tracked once and its enabled state is returned;
        // for six or fewer, or no verticals, it returns false and nothing is tracked.
        if (verticals != null && verticals.size() > LIMIT_APPLY_AB_HIDE_VERTICALS) {
            trackFlag(fwfUtil);

            return FwfUtilSupport.isEnable(fwfUtil);
        }
        return false;
    }

    // TRACK

    void triggerChannelActivity() {
        Channel channel;
        // A deep-link channel slug takes priority and also sets the vertical from the deep link's
        // business type; otherwise the channel saved in the session's "my data" is used, and an
        // unknown slug opens nothing.
        if (getSession().getDeepLink().getChannelSlugName() != null) {
            channel = getDeepLinkChannel(getSession().getDeepLink().getChannelSlugName());
            if (channel != null) {
                configDeepLinkPartners(channel);
                gotoChanelDetails(channel);
            }
        } else {
            if (getSession().getChannelFromMyData().getChannelSlugName() != null) {
                channel = getDeepLinkChannel(getSession().getChannelFromMyData().getChannelSlugName());
                if (channel != null) {
                    gotoChanelDetails(channel);
                }
            }
        }
    }

    protected void trackPaging() {
        // A null shopList counts as zero items; the other paging figures come from pagingManager.
        int itemCounter = shopList != null ? shopList.size() : 0;
        trackingWrapper.trackPaging(new ShopListPageData(itemCounter, pagingManager.getTotalItems(), null, pagingManager.getPageSize(), pagingManager.getCurrentPage(), null));
    }

    protected void trackSearchResult(boolean isUrl, OpenOrigin origin, int totalPartners) {

        // Business categories are attached only for the categorized layout.
        final List<BusinessCategory> businessCategories = showCategorizedLayout() ?
                initialDataManager.getBusinessCategories() : null;

        final ShopListCollectionsData shopListCollectionsData = new ShopListCollectionsData(
                shopList.isEmpty() ? getSwimlanesPartners() : shopList,
                swimlanesManager.getProductSwimlane(),
                shopFiltersManager.getChannelsToShowInWidget(),
                getVisibleVerticals(),
                ordersManager.getRepeatableOrders(),
                ordersManager.getOrderInProgressList(),
                swimlanesManager.getTrackingSwimlanes(),
                businessCategories);

        final ShopListEventData shopListEventData = new ShopListEventData(shopFiltersManager.getFilterPreference(),
                shopFiltersManager.getBusinessType(),
                pagingManager.getTotalItems() > 0 ? pagingManager.getTotalItems() : totalPartners,
                currentState.getActualSearchType(),
                getSession().getDeepLink().getTrackingUrl(),
                isUrl,
                origin,
                currentState.getSearchInfo(),
                swimlaneTrackingHelper.getSwimlaneTrackingData(swimlanesManager.getSwimlanes()),
                swimlanesManager.getSwimlaneResultInfo() != null ? swimlanesManager.getSwimlaneResultInfo().getConfigName() : null,
                swimlanesManager.getSwimlaneResultInfo() != null ? swimlanesManager.getSwimlaneResultInfo().getRequestId() : null);

        // The pickup-shown value is attached only for the VERTICAL and ONLY_VERTICAL home types.
        if (getHomeType() == HomeTypeUI.VERTICAL || getHomeType() == HomeTypeUI.ONLY_VERTICAL) {
            shopListEventData.setPickupShown(shopListFwfManager.getPickupShown());
        }

        trackingWrapper.trackSearchResult(shopFiltersManager, shopListCollectionsData, shopListEventData);
    }

    protected void trackUpdate(TrackingSwimlane trackingSwimlane, OpenOrigin originList) {
        // Unlike trackSearchResult, shopList is sent as is even when empty, and no business
        // categories are sent.
        final ShopListCollectionsData shopListCollectionsData = new ShopListCollectionsData(shopList,
                swimlanesManager.getProductSwimlane(),
                shopFiltersManager.getChannelsToShowInWidget(),
                getVisibleVerticals(),
                ordersManager.getRepeatableOrders(),
                ordersManager.getOrderInProgressList(),
                swimlanesManager.getTrackingSwimlanes(),
                null);

        final ShopListEventData shopListEventData =
                new ShopListEventData(shopFiltersManager.getFilterPreference(),
                        shopFiltersManager.getBusinessType(),
                        pagingManager.getTotalItems(),
                        currentState.getActualSearchType(),
                        getSession().getDeepLink().getTrackingUrl(),
                        originList,
                        currentState.getSearchInfo(),
                        swimlaneTrackingHelper.getSwimlaneTrackingData(swimlanesManager.getSwimlanes()));


        trackingWrapper.trackSearchUpdate(shopListCollectionsData, shopListEventData, trackingSwimlane);
    }

    protected void trackServerFlags(List<InfoFlag> infoFlags) {
        trackingWrapper.trackServerFlags(infoFlags);
    }
    // TRACK

    @Deprecated
    private boolean enableFlag(@Nullable FwfUtil fwfUtil) {
        // Both the flag and a vertical in queryParameters are required; FwfUtilSupport.isEnable
        // receives a possibly null flag.
        final boolean isFlagEnable = FwfUtilSupport.isEnable(fwfUtil);
        final boolean hasVertical = queryParameters.getVertical() != null;
        return hasVertical && isFlagEnable;
    }

    private void trackFlagHideVerticalBottomSheet(){
        final List<Vertical> verticals = initialDataManager.getVerticals();

        // Same more-than-six check as isEnableVerticalBottomSheet, but it only tracks and returns
        // nothing.
        if (verticals != null && verticals.size() > LIMIT_APPLY_AB_HIDE_VERTICALS) {
            trackFlag((FwfUtil) currentState.getGroceriesFlags().getFlagLauncherHideVerticalsBottomSheet());
        }
    }

    private void trackFlag(@Nullable FwfUtil fwfUtil) {
        // A null flag is ignored; a flag not yet tracked is marked tracked and its result sent, so
        // each flag object produces a single event.
        final boolean trackState = FwfUtilSupport.trackState(fwfUtil);
        if (fwfUtil != null && !trackState) {
            fwfUtil.setTrackingState(true);
            trackingWrapper.trackFwfEvent(fwfUtil.getFwfResult());
        }
    }

    @Deprecated
    private void trackNewVerticalsFlags() {
        // The payment-method card flag is tracked only when the categorized layout is shown.
        if(showCategorizedLayout()){
            trackFlag((FwfUtil) currentState.getGroceriesFlags().getFlagPaymentMethodInfoCard());
        }
    }

    protected void verifyVerticalData(SimpleVertical vertical) {
        Vertical vert;
        // When either the query or the filter preference lacks a vertical, both are overwritten
        // together: from the given vertical's id when one is passed, otherwise with the default
        // vertical.
        if (queryParameters.getVertical() == null
                || shopFiltersManager.getFilterPreference().getSelectedVertical() == null) {
            vert = vertical != null
                    ? verticalTextManager.getVerticalByBusinessType(vertical.getId())
                    : initialDataManager.getDefaultVertical();
            queryParameters.setVertical(vert);
            shopFiltersManager.getFilterPreference().setVertical(vert);
        }
    }

    private void resetDeeplink(boolean isFromDeepLinkNext) {
        // Only a true flag clears the session deep link; a false flag keeps it for the next
        // search.
        if (isFromDeepLinkNext) {
            getSession().getDeepLink().clear();
        }
    }

    public void trackSwimLaneClicked(int position, TrackingSwimlane swimlane, boolean isVertical) {
        // With no product, restaurant and product ids are tracked as null.
        trackSwimLaneClicked(null, position, swimlane, isVertical ? ACTION_ITEM : ACTION_SEE_MORE);
    }

    private void trackSwimLaneClicked(@Nullable FeaturedProduct featuredProduct, int sectionPosition, TrackingSwimlane trackingSwimlane, String action) {
        final Long restaurantId = featuredProduct == null ? null : featuredProduct.getRestaurantId();
        final Long productId = featuredProduct != null ? featuredProduct.getProductId() : null;
        trackingWrapper.trackingSwimlaneClicked(trackingSwimlane, productId, sectionPosition, getHomeType(), restaurantId, action);
    }


    boolean shouldShowMap() {
        // The map is shown only when the location still needs confirmation and the screen is not
        // between onPause and onResume.
        return currentState.locationNeedsConfirmation() && !wasStopped;
    }

    private void setHomeAddressCity(final String cityName) {
        // The city is looked up by name among the selected country's cities; a name with no match
        // leaves session and state unchanged.
        final City homeAddressCity = CityUtils.getCityFromAddress(getSession().getSelectedCountry().getCities(), cityName);
        //if the city doesn't exist we don't modify it.
        if (homeAddressCity != null) {
            getSession().setSelectedCity(homeAddressCity);
            currentState.setCity(homeAddressCity);
        }
    }

    protected void savePreferencesCity(final City selectedCity) {
        // The city is saved before the feature request so the request works on the new city; the
        // side menu is redrawn when the request completes.
        contextWrapper.setPreferencesCity(selectedCity);
        shopListFwfManager.requestCountryDependantFeatures(() -> {
            reloadSideMenu();
            return Unit.INSTANCE;
        });
    }

    protected void saveVerticalsOnDB(List<Vertical> verticals) {
        // AsyncTask.execute runs the database update on AsyncTask's serial background executor,
        // off the main thread, and returns at once.
        AsyncTask.execute(() -> verticalTextManager.update(verticals));
    }

    private List<Shop> getSwimlanesPartners() {
        List<Shop> partners = new ArrayList<>();
        // Collects the items of every PARTNERS swimlane in swimlane order; with no such swimlane
        // the result is empty.
        for (Swimlane swimlane : swimlanesManager.getSwimlanes()) {
            if (swimlane.getType().equals(SwimlaneViewModelType.PARTNERS)) {
                partners.addAll(swimlane.getItems());
            }
        }
        return partners;
    }

    private boolean hasRequestLocationSearchType() {
        // A null type counts as needing location, like CURRENT_LOCATION and NONE.
        return currentState.getActualSearchType() == null
                || currentState.getActualSearchType() == SearchType.CURRENT_LOCATION
                || currentState.getActualSearchType() == SearchType.NONE;
    }

    protected void logout() {
        userSessionManager.logout(false);
    }

    private void requestPermissions() {
        contextWrapper.trackLocationPermissionsRequested();
        view.requestPermissions();
    }

    protected void executeSearchForLocation() {
        // The entered street is cleared so a later address resolution does not reuse it; the query
        // uses currentState's point and no area id.
        getSession().setEnteredStreet(null);
        currentState.setActualSearchType(SearchType.CURRENT_LOCATION);
        locationDataRepository.setCurrentLocationMethod(LocationMethod.GEO_LOCALIZATION);

        queryParameters.createQueryParams(currentState.getPoint(),
                getCountryId(),
                null,
                contextWrapper.getIncludePaymentMethods(getSession()),
                contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId());

        trackingWrapper.trackLastKnowLocation(getSession(), String.valueOf(currentState.getLatitude()), String.valueOf(currentState.getLongitude()));
        resolveSearchHasFilters();
    }

    private void executeSearchForAddress(Address address) {
        // The address's coordinates update currentState when present, and the query uses its point
        // and area id, so the address must have a non-null area.
        currentState.setActualSearchType(SearchType.SAVED_ADDRESS);
        updateCurrentLocation(address);
        trackingWrapper.setUpdateAction(UpdateActions.CHANGE_ADDRESS);

        queryParameters.createQueryParams(address.getPoint(),
                getCountryId(),
                address.getArea().getId(),
                contextWrapper.getIncludePaymentMethods(getSession()),
                contextWrapper.getGaDefaultTrackingId(),
                contextWrapper.getGaClientId());

        trackingWrapper.trackLastKnowLocation(getSession(), address.getLatitude(), address.getLongitude());
        resolveSearchHasFilters();
    }

    @Nullable
    private Long getCategoryIdSelected() {
        // A missing filter preference yields null rather than throwing.
        return shopFiltersManager.getFilterPreference() != null ? shopFiltersManager.getFilterPreference().getCategoryIdSelected() : null;
    }

    @Nullable
    private String getSearchValue() {
        return shopFiltersManager.getFilterPreference() != null ? shopFiltersManager.getFilterPreference().getSearchValue() : null;
    }

    private void executeSearchForArea(Area area) {
        currentState.setActualSearchType(SearchType.AREA);
        trackingWrapper.setUpdateAction(UpdateActions.CHANGE_ADDRESS);

        // Exactly one of point and area id is sent: an area with a point searches by point only,
        // an area without one by its id only.
        String point = area.hasPoint() ? area.getPoint() : null;
        Long areaId = !area.hasPoint() ? area.getId() : null;

        queryParameters.createQueryParams(point,
                getCountryId(),
                areaId,
                contextWrapper.getIncludePaymentMethods(getSession()),
                contextWrapper.getGaDefaultTrackingId(),
                contextWrapper.getGaClientId());


        trackingWrapper.trackLastKnowLocation(getSession(), String.valueOf(currentState.getLatitude()), String.valueOf(currentState.getLongitude()));
        resolveSearchHasFilters();
    }

    private void executeSearchForStreet(Street street) {
        // The query uses currentState's point (set from the street when resolving), while tracking
        // reports the street's own coordinates.
        currentState.setActualSearchType(SearchType.ENTERED_STREET);
        trackingWrapper.setUpdateAction(UpdateActions.CHANGE_ADDRESS);

        queryParameters.createQueryParams(currentState.getPoint(),
                getCountryId(),
                null,
                contextWrapper.getIncludePaymentMethods(getSession()),
                contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId());

        trackingWrapper.trackLastKnowLocation(getSession(), street.getLatitude(), street.getLongitude());
        resolveSearchHasFilters();
    }

    private void searchValidateAddress(Address address) {
        // The address becomes the repository's home address, the city is resolved from its city
        // name, and the search is reset before the saved-address search runs.
        locationDataRepository.setHomeAddress(address);
        currentState.setCity(getSession().getSelectedCity());

        setHomeAddressCity(address.getCityName());

        savePreferencesCity(getSession().getSelectedCity());
        resetSearch();
        executeSearchForAddress(address);
    }

    private void searchValidateAddress(Address address, double latitude, double longitude) {
        // The chosen coordinates are written into the address as strings and into currentState
        // before the search.
        address.setLatitude(String.valueOf(latitude));
        address.setLongitude(String.valueOf(longitude));

        currentState.setLatitude(latitude);
        currentState.setLongitude(longitude);

        searchValidateAddress(address);
    }

    private boolean extractBooleanParam(boolean... param) {
        // Returns the first vararg; an empty array throws ArrayIndexOutOfBoundsException and a
        // null array NullPointerException, both caught, so swipeRefreshSearch() behaves as
        // swipeRefreshSearch(false).
        try {
            return param[0];
        } catch (Exception e) {
            return false;
        }
    }

    protected long getCountryId() {
        // The country in currentState wins; without one the stored preference country supplies the
        // id.
        return currentState.getCountry() != null ? currentState.getCountry().getId() : contextWrapper.getPreferencesCountry().getId();
    }

    private void updateCurrentLocation(Address address) {
        // Coordinates are copied only when both strings are non-null and non-empty; otherwise
        // currentState keeps its previous position.
        if (address.getLatitude() != null && !address.getLatitude().isEmpty()
                && address.getLongitude() != null && !address.getLongitude().isEmpty()) {
            currentState.setLatitude(Double.parseDouble(address.getLatitude()));
            currentState.setLongitude(Double.parseDouble(address.getLongitude()));
        }
    }

    void executeOrdersTask() {
        // Orders are requested for the current business type, country and query point; results
        // come back through onOrdersSuccess or onOrdersContinue.
        ordersManager.executeOrdersTask(shopFiltersManager.getBusinessType(), getSession().returnCountryId(), queryParameters.getPoint(), this);
    }

    void executeGetUserAddressesTask() {
        // The request carries currentState and the session; the result comes back through
        // onAddressesSuccess or onAddressesFail.
        GetUserAddressesTask.RequestValues requestValues = new GetUserAddressesTask.RequestValues(currentState, getSession());
        getTaskScheduler().add(getUserAddressesTask.execute(requestValues, this));
    }

    void subscribeQualtrics() {
        // Subscribes at most once per session: the session flag set here makes the condition false
        // on later calls.
        if (getConditionSubscribe()) {
            view.subscribeQualtrics(getSession().getSelectedCountry().getCode().toUpperCase());
            getSession().setSubscribeQualtrics(true);
        }
    }

    private boolean getConditionSubscribe() {
        // Requires a user hash, no earlier subscription and the Qualtrics flag in currentState.
        return getSession().getUserHash() != null && !getSession().isSubscribeQualtrics() && currentState.getFwfQualtrics();
    }

    private boolean conditionExecuteVoucherUserInformation() {
        // True only for a logged-in session with the voucher flag on whose coupon data needs
        // refreshing.
        final boolean hasUserHash = getSession() != null && getSession().hasUserHash();
        final boolean fwfVoucherInit = currentState.getFwfVoucherInit();
        // Coupon data must be refreshed when missing or flagged for refresh
        final boolean needsCouponRefresh = getSession().getCouponSessionData() == null
                || getSession().getCouponSessionData().getRefresh().booleanValue();
        return hasUserHash && fwfVoucherInit && needsCouponRefresh;
    }

    private void executeGetLocationTask() {
        // The location result returns through onLocationSuccess or onLocationError.
        GetLocationTask.RequestValues requestValues = new GetLocationTask.RequestValues();
        getTaskScheduler().add(getLocationTask.execute(requestValues, this));
    }

    private void executeGetApiLocationInfoTask() {
        // Reads the coordinates stored by onLocationSuccess from currentState; the result returns
        // through onApiLocationSuccess or onApiLocationError.
        GetApiLocationInfoTask.RequestValues requestValues = new GetApiLocationInfoTask.RequestValues(currentState, getSession());
        getTaskScheduler().add(getApiLocationInfoTask.execute(requestValues, this));
    }

    private void executeSaveAddressTask(Address collection, String latitude, String longitude) {
        // The address id, the address and the new coordinates are saved; onSaveAddressSuccess or
        // onSaveAddressError follows.
        SaveValidatedAddressTask.RequestValues values =
                new SaveValidatedAddressTask.RequestValues(getSession(), collection.getId(), collection, latitude, longitude);
        getTaskScheduler().add(validatedAddressTask.execute(values, this));
    }

    private void processFoodCategorySelected(ShopListInstanceWrapper instanceWrapper) {
        // Only a non-null category id from the search screen selects a category and sets the
        // CATEGORY_IN_SEARCH origin.
        if (instanceWrapper.getFoodCategoryId() != null) {
            categorySelectedFromSearchActivity(instanceWrapper.getFoodCategoryId());
            setOrigin(OpenOrigin.CATEGORY_IN_SEARCH);
        }
    }

    private boolean canRetrieveRestaurants() {
        // compareAndSet returns true only for the call that moves the guard from false to true.
        return this.retrieveShopsInProgress.compareAndSet(false, true);
    }

    public void resolveSelectedAndDeselectedCategory(FoodCategoryViewModel foodCategory) {
        // A selected model clears the selection; an unselected or null model is stored, and with
        // the filter-combination flag it is also added to the swimlanes.
        if (foodCategory != null && foodCategory.isSelected()) {
            shopFiltersManager.setSelectedCategory(null);
            shopFiltersManager.getFilterPreference().setSelectedCategory(null);
        } else {
            shopFiltersManager.setSelectedCategory(foodCategory);
            shopFiltersManager.getFilterPreference().setSelectedCategory(foodCategory);
            if (currentState.getFwfFilterCombination()) {
                swimlanesManager.addCategoryInSwimlane(foodCategory);
            }
        }
    }

    protected void restartInitialLocationFlow() {
        // Disabled location restarts the manual flow; otherwise the device location flow restarts.
        if (contextWrapper.hasLocationDisabled()) {
            view.restartManualLocationFlow();
        } else {
            view.restartLocationFlow();
        }
    }

    void trackAndExecuteSearchbyAddress(Address address) {
        // The submission is tracked with the current area, city and country before the
        // saved-address search.
        locationTrackingManager.trackAddressSubmittedFinished(getSession(), address, currentState.getSearchArea(), currentState.getCity(), currentState.getCountry());
        executeSearchForAddress(address);
    }

    private void resolveSearchByAddress() {
        // Without an entered street the initial location flow restarts; a missing coordinate
        // becomes 0, and a nearby saved address is preferred over the raw street.
        final Street enteredStreet = getSession().getEnteredStreet();

        if (enteredStreet != null) {
            final double lat = enteredStreet.getLatitude() != null ? Double.parseDouble(enteredStreet.getLatitude()) : 0;
            final double lng = enteredStreet.getLongitude() != null ? Double.parseDouble(enteredStreet.getLongitude()) : 0;

            final Address result = AddressUtilities.nearFoundAddress(getSession(), currentState, lat, lng);

            if (result == null) {
                executeSearchForStreet(enteredStreet);
            } else {
                executeSearchForAddress(result);
            }
        } else {
            restartInitialLocationFlow();
        }
    }

    boolean isRestaurantBottomSheetAvailable() {
        // Requires the VERTICAL home, the restaurant business type and no selected filter.
        return getHomeType().equals(HomeTypeUI.VERTICAL) &&
                getCurrentVertical().getBusinessType().equals(BusinessType.RESTAURANT.getValue()) &&
                !shopFiltersManager.hasSelectedAnyFilter();
    }

    boolean isRestaurantsBannerAvailable() {
        // Same home type and business type as the bottom-sheet check, but gated by the shop-list
        // banner flag instead of filters.
        return getHomeType() == HomeTypeUI.VERTICAL
                && getCurrentVertical().getBusinessType().equals(BusinessType.RESTAURANT.getValue())
                && currentState.getFwfBannerShopList();
    }

    boolean isLauncherBannerAvailable() {
        // Only the LAUNCHER home with its banner flag shows the launcher banner.
        return getHomeType().equals(HomeTypeUI.LAUNCHER) && currentState.getFwfShowLauncherBanner();
    }

    boolean isNewLayoutFeatureProduct() {
        // A null flag value counts as false.
        Boolean newLayoutFeatureProduct = currentState.getFwfFeatureProductNewLayout();
        return newLayoutFeatureProduct != null && newLayoutFeatureProduct;
    }

    private void showOrderStatusDetailById() {
        // A pending order id above zero opens its status detail, using the id returned by
        // requestOrderId.
        if(ordersManager.getOrderId() > 0){
            view.gotoOrderStatusDetail(ordersManager.requestOrderId());
        }
    }

    private void resolveQualtrics(TargetingResult targetingResult) {
        // A feedback deep link opens the poll directly and is reset to the default type so it
        // opens once; otherwise a dialog asks first.
        if (getSession().getDeepLink().getType().equals(DeepLinkType.DEEPLINK_FEEDBACK)) {
            view.showQualtricsPoll(targetingResult.getSurveyUrl());
            getSession().getDeepLink().setType(DeepLinkType.DEEPLINK_DEFAULT);
        } else {
            view.showDialogQualtrics(targetingResult);

        }
    }

    protected void updateHeaderInfo() {
        // Each search type shows its own stored location in the header; for CURRENT_LOCATION the
        // home address wins, then a named entered street, otherwise default header data.
        switch (currentState.getActualSearchType()) {
            case CURRENT_LOCATION:
                if (locationDataRepository.getHomeAddress() != null) {
                    view.showHeaderLocationData(locationDataRepository.getHomeAddress());
                } else if (locationDataRepository.getEnteredStreet() != null
                        && !StringUtils.isNullOrEmptyString(locationDataRepository.getEnteredStreet().getName())) {
                    view.showHeaderLocationData(locationDataRepository.getEnteredStreet());
                } else {
                    view.showHeaderDefaultData();
                }
                break;
            case SAVED_ADDRESS:
                if (locationDataRepository.getHomeAddress() != null) {
                    view.showHeaderLocationData(locationDataRepository.getHomeAddress());
                }
                break;
            case ENTERED_STREET:
                if (locationDataRepository.getEnteredStreet() != null) {
                    view.showHeaderLocationData(locationDataRepository.getEnteredStreet());
                }
                break;
            case AREA:
                if (locationDataRepository.getSearchArea() != null) {
                    view.showHeaderLocationData(locationDataRepository.getSearchArea());
                }
                break;
            default:
                break;
        }
    }

    protected void resetRestaurantList(List<Shop> shopList) {
        // A new list is built each time from only the shops kept by SpreedlyUtils' filter; the
        // shared data manager is updated only for the VERTICAL home, with an empty business type
        // when no vertical is selected.
        this.shopList = new ArrayList<>();
        List<Shop> spreedlyShops = SpreedlyUtils.filterShopsWithSpreedlyPaymentMethod(shopList);
        this.shopList.addAll(spreedlyShops);
        final Vertical selectedVertical = shopFiltersManager.getCurrentVertical();
        if (getHomeType() == HomeTypeUI.VERTICAL) {
            final String businessType = selectedVertical == null ? "" : selectedVertical.getBusinessType();
            ShopListDataManager.setData(initialDataManager.getBusinessCategories(), spreedlyShops, businessType);
        }
    }

    protected Shop getRestaurant(long restaurantId) {
        // Linear scan with no early exit, so with duplicate ids the last match is returned; no
        // match or a null list returns null.
        Shop result = null;
        if (shopList != null) {
            for (Shop ritem : shopList) {
                if (ritem.getId() == restaurantId) {
                    result = ritem;
                }
            }
        }
        return result;
    }

    private void configDeepLinkPartners(Channel channel) {
        // The vertical comes from the deep link's business type.
        queryParameters.setVertical(verticalTextManager.getVerticalByBusinessType(
                getSession().getDeepLink().getBusinessType()));
    }

    @Override
    public void onPartnerItemClicked(long partnerId, int itemPosition, TrackingSwimlane trackingSwimlane) {
        // The click is handled first, then tracked with the partner id and no product id.
        onPartnerClicked(partnerId, itemPosition, trackingSwimlane);
        trackingWrapper.trackingSwimlaneClicked(trackingSwimlane, null, itemPosition, getHomeType(), partnerId);
    }

    @Override
    public void onPartnerViewAllClicked(String partnerTitle, TrackingSwimlane trackingSwimlane) {
        trackEnterSwimlane(trackingSwimlane, OpenOrigin.LAUNCHER_SWIMLANE_ALL_TEXT);
        // The query's vertical is used when present, otherwise the default vertical.
        final Vertical currentVertical = queryParameters.getVertical() != null ? queryParameters.getVertical() : initialDataManager.getDefaultVertical();
        view.gotoSwimlaneDetails(partnerTitle, currentVertical, trackingSwimlane);
    }

    private void trackRestaurantClicked(Shop shop) {
        trackingWrapper.trackRestaurantClicked(shop);
    }

    private void trackEnterSwimlane(TrackingSwimlane trackingSwimlane, OpenOrigin originList) {
        // Entering a swimlane is tracked as an update with the given origin.
        trackingWrapper.setUpdateAction(UpdateActions.ENTER_SWIMLANE);
        trackUpdate(trackingSwimlane, originList);
    }

    private void trackLeaveSwimlane(TrackingSwimlane trackingSwimlane) {
        trackingWrapper.setUpdateAction(UpdateActions.LEAVE_SWIMLANE);
        trackUpdate(trackingSwimlane, null);
    }

    private void navigateToShop(Shop shop, int sectionPosition, String trackingUrl, TrackingSwimlane trackingSwimlane, ShopDetailEnumOrigin enumOrigin) {
        // A null shop does nothing; otherwise the click is tracked and a pickup point shows its
        // dialog first, then a pre-order shop its dialog, and only other shops open detail
        // directly.
        if (shop != null) {
            trackShopClicked(shop, sectionPosition, trackingUrl, trackingSwimlane, enumOrigin);

            boolean isPickupPoint = PickUpPointCampaign.isPickUpPoint(shop, currentState.getFwfPickupPoint());

            if (isPickupPoint) {
                view.showPickUpPointDialog(shop, getCurrentVertical());
            } else if (shop.isPreorderAvailable()) {
                view.showPreOrderDialog(shop, getCurrentVertical());
            } else {
                trackRestaurantClicked(shop);
                view.gotoShopDetail(shop, null, false, enumOrigin, getCategoryIdSelected(), getSearchValue());
            }
        }
    }

    private void trackShopClicked(Shop shop, int sectionPosition, String trackingUrl, TrackingSwimlane trackingSwimlane, ShopDetailEnumOrigin enumOrigin) {
        // An empty cuisine name is sent when no business category is selected.
        BusinessCategory mSelectedBusinessCategory = ShopListDataManager.getSelectedCategories();
        String cuisineName = mSelectedBusinessCategory == null ? "" : mSelectedBusinessCategory.getName();

        final ShopListEventData shopListEventData =
                new ShopListEventData(shopFiltersManager.getFilterPreference(),
                        currentState.getActualSearchType(),
                        sectionPosition,
                        trackingUrl,
                        currentState.getPoint(),
                        getSession().getDeepLink().getTrackingUrl(),
                        shopFiltersManager.getBusinessType(),
                        enumOrigin.getValue(),
                        currentState.getSearchInfo());

        shopListEventData.setCuisineSelected(cuisineName);

        final ShopListCollectionsData shopListCollectionsData = new ShopListCollectionsData(shop, initialDataManager.getShopListChannels());

        trackingWrapper.trackShopClicked(shopListCollectionsData, shopListEventData, trackingSwimlane);

    }

    protected void buildFilters(List<FoodCategory> categories) {
        // Filters are built only when the manager allows it: categories, refine options, widget
        // channels and verticals.
        if (shopFiltersManager.canInitFilters()) {
            shopFiltersManager.setUpFoodCategories(contextWrapper.getAllCategoriesText(), categories);
            shopFiltersManager.setUpFiltersForRefine(initialDataManager.getChannels(),
                    contextWrapper.getSortingConfiguration(getSession()));
            shopFiltersManager.setUpChannelsToShowInWidget(initialDataManager.getFilteredChannels());
            shopFiltersManager.setUpVerticalsToShow(initialDataManager.getVerticals());
        }
    }

    /**
     * Hooks each subclass implements; the flows above call them, for example
     * resolveSearchHasFilters calls resolveExecuteSearch or resolveExecuteSearchWithFilters.
     */
    protected abstract Channel getDeepLinkChannel(String channelSlugName);

    protected abstract List<Vertical> getVisibleVerticals();

    protected abstract HomeTypeUI getHomeType();

    protected abstract void loadDelayMessage();

    protected abstract void loadRestaurantList();

    protected abstract void processInitialDataSuccess();

    protected abstract void hideLoading();

    protected abstract void resolveTriggerToChannel();

    protected abstract void tryExecuteSearchTask();

    protected abstract void resolveDeepLink();

    protected abstract void resetPagingManager();

    protected abstract void resolveLocationFlow();

    protected abstract void showLoading();

    protected abstract void resolveExecuteSearch();

    protected abstract void resolveExecuteSearchNextPage();

    protected abstract void resolveExecuteSearchWithFilters();

    protected abstract void resetSearch();

    protected abstract void resetSearchForFilters();

    protected abstract void updateFilterPreference();

    @Nullable
    protected VerticalUIModel getCurrentVerticalUIModel() {
        // Null when there is neither a selected nor a default vertical.
        return getCurrentVertical() == null ? null : new VerticalUIModel(getCurrentVertical(), verticalTextManager);
    }

    @Nullable
    protected Vertical getCurrentVertical() {
        // The selected vertical wins; otherwise the default vertical from initial data.
        return shopFiltersManager.getCurrentVertical() == null ? initialDataManager.getDefaultVertical() : shopFiltersManager.getCurrentVertical();
    }

    protected void resolveSearchHasFilters() {
        // The filtered search runs only when the manager has search filters available and at least
        // one is selected; otherwise the plain search runs.
        if (shopFiltersManager.hasShopAvailableSearchFilters() && shopFiltersManager.hasSelectedAnyFilter()) {
            resolveExecuteSearchWithFilters();
        } else {
            resolveExecuteSearch();
        }
    }
}
