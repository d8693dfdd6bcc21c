/*
 * Drives an expanded search screen: it builds query parameters and a filter preference for the
 * current vertical, runs a filtered shop search as a scheduled task, and renders results, extra
 * pages, errors and the empty state through the attached view. Typing a text or picking a recent
 * entry resets the accumulated shop list and the paging, then starts a new search. On success the
 * text is stored in the recent-search repository unless the response was a suggested fallback. The
 * first response after a new search rebuilds the filter configuration, and later responses only
 * update it. An atomic flag lets only one paging request run at a time, and a feature flag fetched
 * in initView decides whether fallback suggestions are shown or treated as zero results. Search
 * and paging call the view without a null check, so start must attach a view before they run.
 */
package com.renretix.shoplist.ui.presenter;

import androidx.annotation.NonNull;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.gtmtracking.shoplist.UpdateActions;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.extensions.FwfUtilSupport;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.campaign.PickUpPointCampaign;
import com.renretix.models.models.db.RecentlySearchText;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.RefineOptions;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.models.utils.FwfUtil;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.payment.utils.SpreedlyUtils;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.servicecore.repositories.RecentlySearchRepository;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.models.models.filter.UserRestaurantFilterPreference;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.converter.ShopListDataEntity;
import com.renretix.shoplist.search.SearchExpandedContract;
import com.renretix.shoplist.search.suggestedSearch.SearchConverter;
import com.renretix.shoplist.ui.presenter.callbacks.SearchFilteredTaskCallback;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.presenter.tasks.SearchFilteredTask;
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask;
import com.renretix.shoplist.ui.vo.VerticalUIModel;
import com.renretix.shoplist.utils.ShopListGroceriesLayout;
import com.renretix.shoplist.wrappers.SaveInstanceWrapper;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;
import com.renretix.utils.StringFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class SearchExpandedPresenter extends BasePresenter implements SearchExpandedContract.Presenter<SearchExpandedContract.View>, SearchFilteredTaskCallback {
    /**
     * Cap on fallback shops when no-result suggestions are enabled; for example, a fallback of 20
     * shops is cut to its first 12.
     */
    private static final int LIMIT_SHOPS_BY_FALLBACK = 12;
    /**
     * Used as a plain zero throughout: the empty-list size check, the guest userId and the shop
     * count when the list is null.
     */
    private static final int OFFSET_SHOPS = 0;
    /**
     * Feature flag key read in invokeFlags; its state is copied into isEnableNoResultSuggestions.
     */
    private static final String FLAG_NO_RESULT_SEARCH_VIEW = "and-rest-noresult-searchview";

    private SearchExpandedContract.View view;
    private CurrentState currentState;
    private UserRestaurantFilterPreference filterPreference;
    private SearchFilteredTask filteredTask;
    private UpdateFavoriteTask updateFavoriteTask;
    private PagingManager pagingManager;
    private RestaurantsForFilterQueryParameters queryParameters;
    /**
     * Accumulates shops across pages: each successful response appends to it and resetSearch
     * clears it. Lookups by id, tracking counts and the UI entity all read this whole list, not
     * just the latest page.
     */
    private List<Shop> shopList = new ArrayList<>();
    private ShopListContextWrapper contextWrapper;
    private ShopListConverter shopListConverter;
    private ShopFiltersManager shopFiltersManager;
    private ShopListTrackingWrapper trackingWrapper;
    /**
     * Guards against overlapping paging requests. It is set by canRetrieveRestaurants and cleared
     * by enablePaging after a successful page, an error or a search reset, so only one paging
     * request runs at a time.
     */
    private AtomicBoolean retrieveRestaurantsInProgress = new AtomicBoolean(false);
    /**
     * Handle of the latest search task, kept so resetSearch can dispose it before a new query or
     * filter starts.
     */
    private Disposable searchRequest;
    /**
     * An empty value means the screen was not opened from a channel, which getTrackingOrigin
     * checks first.
     */
    private String channelName = "";
    /**
     * While true, updateFilters leaves the price filter data as it is; each initial search success
     * sets it back to false.
     */
    private boolean comesFromFilterPrice = false;
    private InitialDataManager initialDataManager;
    private List<Channel> channels;
    private SearchInfo searchInfo;
    /**
     * Recent entry that started the current search, or null when the text was typed; tracking
     * reports whether one was used.
     */
    private RecentlySearchText selectedItem;
    private RecentlySearchRepository recentlySearchRepository;
    /**
     * Owner of the recent-search entries; it is 0 when the session has no user hash.
     */
    private long userId;
    private String searchText;
    private List<Vertical> verticals;
    /**
     * Set by searchText so that the next initial-success response rebuilds the filters from
     * scratch instead of merging into them.
     */
    private boolean isNewSearch;
    private VerticalTextManager verticalTextManager;
    private VerticalUIModel verticalUIModel;
    private SearchConverter searchConverter;
    private Vertical currentVertical;
    private FwfExecutor fwfExecutor;
    /**
     * Stays false until the flag callback in invokeFlags runs; while false, a suggested fallback
     * response is shown as zero results.
     */
    private boolean isEnableNoResultSuggestions = false;

    @Inject
    public SearchExpandedPresenter(final Session session, final TaskScheduler taskScheduler, CurrentState currentState,
                                   RestaurantsForFilterQueryParameters queryParameters, PagingManager pagingManager,
                                   ShopListContextWrapper contextWrapper, ShopListConverter shopListConverter,
                                   ShopFiltersManager shopFiltersManager, ShopListTrackingWrapper trackingWrapper, InitialDataManager initialDataManager,
                                   SearchConverter searchConverter, FwfExecutor fwfExecutor) {
        super(session, taskScheduler);
        this.currentState = currentState;
        // The search task, the favorite task, the recent-search repository and the vertical text
        // manager come from the Koin container rather than from the injected constructor
        // arguments.
        this.filteredTask = KoinJavaComponent.<SearchFilteredTask>get(SearchFilteredTask.class);
        this.updateFavoriteTask = KoinJavaComponent.<UpdateFavoriteTask>get(UpdateFavoriteTask.class);
        this.pagingManager = pagingManager;
        this.queryParameters = queryParameters;
        this.contextWrapper = contextWrapper;
        this.shopListConverter = shopListConverter;
        this.shopFiltersManager = shopFiltersManager;
        this.trackingWrapper = trackingWrapper;
        this.recentlySearchRepository = KoinJavaComponent.<RecentlySearchRepository>get(RecentlySearchRepository.class);
        this.initialDataManager = initialDataManager;
        this.verticalTextManager = KoinJavaComponent.<VerticalTextManager>get(VerticalTextManager.class);
        this.searchConverter = searchConverter;
        this.fwfExecutor = fwfExecutor;
    }

    @Override
    public void initView(Vertical vertical) {
        // Channels and launcher verticals are read once here and reused for the UI entity and for
        // tracking.
        channels = initialDataManager.getChannels();
        verticals = initialDataManager.getLauncherVerticals();
        this.currentVertical = vertical;
        verticalUIModel = new VerticalUIModel(vertical, verticalTextManager);
        userId = getSession().hasUserHash() ? getSession().getUserId() : OFFSET_SHOPS;
        // The location point comes from the active search type and is null when that type is
        // missing or unknown. The payment methods and tracking ids come from the context wrapper.
        queryParameters.createQueryParams(getCurrentStatePoint(), getCountryId(),
                null, contextWrapper.getIncludePaymentMethods(getSession()),
                contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId());
        queryParameters.setVertical(vertical);
        // The preference is built over the same queryParameters and pagingManager instances that
        // this class changes later, and every search request is built from it.
        this.filterPreference = new UserRestaurantFilterPreference(queryParameters, pagingManager);
        this.shopFiltersManager.setFilterPreference(filterPreference);
        // Recent items load through a callback, so the suggestions reach the view only if one is
        // attached when the callback runs.
        loadRecentlySearchItems();
        invokeFlags();
    }

    @Override
    public void setOnlinePaymentMethodIds(String onlinePaymentMethodIds) {
        shopFiltersManager.setOnlinePaymentMethodIds(onlinePaymentMethodIds);
    }

    private long getCountryId() {
        // Prefers the country in the current state and falls back to the country stored in
        // preferences.
        return (currentState.getCountry() != null ? currentState.getCountry().getId() : contextWrapper.getPreferencesCountry().getId());
    }

    private String getCurrentStatePoint() {
        // Current location is joined as "lat,lng"; for example, a latitude of 40.4 and a longitude
        // of -3.7 give "40.4,-3.7". The other types return their stored point, and any other case
        // returns null.
        if (currentState.getActualSearchType() != null) {
            switch (currentState.getActualSearchType()) {
                case CURRENT_LOCATION:
                    return currentState.getLatitude() + "," + currentState.getLongitude();
                case ENTERED_STREET:
                    return currentState.getEnteredStreet().getPoint();
                case AREA:
                    return currentState.getSearchArea().getPoint();
                case SAVED_ADDRESS:
                    return currentState.getHomeAddress().getPoint();
                default:
            }
        }
        return null;
    }

    @Override
    public void onPreRetry() {
        view.showLoader();
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        // With no shops shown yet, the whole screen becomes a retryable error. With shops already
        // listed, only an error cell is added and the paging flag is released so the user can try
        // the next page again.
        if (shopList == null || shopList.size() == OFFSET_SHOPS) {
            trackingWrapper.trackConnectionErrorView(getSession());
            view.hideLoader();
            view.showError(retriable);
        } else {
            view.showErrorCell();
            enablePaging();
        }
    }

    @Override
    public void onFilteredSearchInitialDataSuccess(SearchFilteredTask.ResponseValue responseValue) {
        // When suggestions are disabled, a suggested fallback is treated as no results. For
        // example, with the flag off and isSuggestedFallBack true, onSearchEmpty runs and nothing
        // is added to shopList.
        if (!isEnableNoResultSuggestions && responseValue.isSuggestedFallBack()) {
            onSearchEmpty();
        } else {
            onInitialSearchSuccess(responseValue);
        }
    }

    @Override
    public void onFinishPreOrderDialog(Shop selected) {
        trackRestaurantClicked(selected);
        // Decides whether the shop detail should open focused on its pickup point.
        boolean shouldFocusPickUpPoint = PickUpPointCampaign.isPickUpPoint(selected, currentState.getFwfPickupPoint());
        view.gotoShopDetail(selected, shouldFocusPickUpPoint, this.filterPreference.getCategoryIdSelected(), this.filterPreference.getSearchValue());
    }

    @Override
    public void onSearchSuccess(SearchFilteredTask.ResponseValue responseValue) {
        // Unlike the initial path, this does not touch the filters or hide the loader; it
        // refreshes the list with components built from every accumulated shop.
        ArrayList<Object> components = processSearchResponse(responseValue);
        boolean pagingActive = hasMorePages(responseValue);
        view.updateRestaurantsList(components, pagingActive);
        // Releasing the flag only after the list is updated keeps a second page request from
        // starting while this one is still being applied.
        enablePaging();
        trackPaging();
        trackingWrapper.trackServerFlags(responseValue.getInfoFlags());

        // Fallback results don't count as a real match, so only non-fallback searches are saved as
        // recent.
        insertRecentlySearch(responseValue.isSuggestedFallBack());
    }



    private ArrayList<Object> processSearchResponse(SearchFilteredTask.ResponseValue responseValue) {
        searchInfo = responseValue.getSearchInfo();
        boolean isSuggested = responseValue.isSuggestedFallBack();
        // Appends the new page to shopList, so the components cover every shop loaded so far.
        ShopListDataEntity shopListDataEntity = getShopListEntity(responseValue.getShops(), isSuggested);
        hideFilterOnFallback(isSuggested);
        return getComponents(shopListDataEntity, isSuggested);
    }

    @Override
    public void onSearchEmpty() {
        // Clears the loader, shows the zero-results state, and tracks the update along with a
        // filters error view.
        view.hideLoader();
        view.showZeroResults();
        trackSearchUpdate();
        trackingWrapper.trackFiltersErrorView(getSession());
    }

    private void onInitialSearchSuccess(SearchFilteredTask.ResponseValue responseValue) {
        // Runs before the shop entity is built, because that entity reads its totals and filter
        // counts from shopFiltersManager.
        updateFilters(responseValue.getRestaurantAvailableSearchFilters());
        currentState.setLastCountryCodeSearch();
        List<Object> shops = processInitialSearchResponse(responseValue);
        boolean pagingActive = hasMorePages(responseValue);
        view.showResults(shops, shopFiltersManager.getTotalShopsQuantity(), pagingActive);
        enablePaging();
        trackSearchUpdate();
        trackingWrapper.trackServerFlags(responseValue.getInfoFlags());
        insertRecentlySearch(responseValue.isSuggestedFallBack());
        // Ends any price-filter exception, so the next update refreshes the price filter again.
        comesFromFilterPrice = false;
    }

    private boolean hasMorePages(SearchFilteredTask.ResponseValue responseValue) {
        boolean isSuggested = responseValue.isSuggestedFallBack();
        // Fallback results are never paged, whatever the paging manager reports.
        return pagingManager.hasMorePages() && !isSuggested;
    }

    private List<Object> processInitialSearchResponse(SearchFilteredTask.ResponseValue responseValue) {
        searchInfo = responseValue.getSearchInfo();
        boolean isSuggested = responseValue.isSuggestedFallBack();
        // Only the initial path hides the loader here; paging responses leave the loader as it is.
        view.hideLoader();
        ShopListDataEntity shopListDataEntity = getShopListEntity(responseValue.getShops(), isSuggested);
        // Tracking records the update as a fallback search or a regular search, matching the
        // response.
        updateTrackingActionByFallback(isSuggested);
        hideFilterOnFallback(isSuggested);
        return getComponents(shopListDataEntity, isSuggested);
    }

    private void insertRecentlySearch(boolean isSuggested) {
        if (!isSuggested) {
            insertRecentlySearch(this.searchText);
        }
    }

    private void hideFilterOnFallback(boolean isSuggested) {
        if (isSuggested) {
            view.hideFilter();
        }
    }

    @NonNull
    private ArrayList<Object> getComponents(ShopListDataEntity shopListDataEntity, boolean isSuggest) {
        // The suggested layout is used only when the response is a fallback and suggestions are
        // enabled; every other case gets the full search list.
        return isSuggest && isEnableNoResultSuggestions ? shopListConverter.getSuggested(shopListDataEntity) : shopListConverter.getSearchFullUiModelList(shopListDataEntity);
    }

    private void updateTrackingActionByFallback(boolean isSuggested) {
        trackingWrapper.setUpdateAction(isSuggested ? UpdateActions.SEARCH_FALLBACK : UpdateActions.SEARCH);
    }

    @NonNull
    private ShopListDataEntity getShopListEntity(List<Shop> shops, boolean isSuggest) {
        // Caps a fallback page, keeps only the shops returned by the Spreedly payment filter, and
        // appends them. The entity is then built over the whole accumulated list.
        List<Shop> shopListLimit = withLimitByFallback(shops, isSuggest);
        shopList.addAll(SpreedlyUtils.filterShopsWithSpreedlyPaymentMethod(shopListLimit));
        return getShopListDataEntity(shopList);
    }

    private ShopListDataEntity getShopListDataEntity(List<Shop> shopList) {
        return ShopListDataEntity.builder()
                .withShopList(shopList)
                .withChannels(channels)
                .withVerticalUIModel(verticalUIModel)
                .withShopsQuantity(shopFiltersManager.getTotalShopsQuantity())
                .withShowCategorizedLayout(showCategorizedLayout())
                .withEnablePaymentMethodInfoCard(isEnablePaymentMethodInfoCard())
                .withQuantityFilterApplied(shopFiltersManager.getSelectedQuantity(true, true))
                .build();
    }

    private void trackSearchUpdate() {
        // Collects the accumulated shops, the widget channels and the verticals, together with the
        // result totals, the search type, whether a recent entry was used, the origin and the
        // search info.
        final ShopListCollectionsData collectionData = new ShopListCollectionsData(shopList, new ArrayList<>(), shopFiltersManager.getChannelsToShowInWidget(), verticals);
        final String businessName = currentVertical != null ? currentVertical.getBusinessType() : null;
        final ShopListEventData eventData = new ShopListEventData(filterPreference, pagingManager.getTotalItems(),
                currentState.getActualSearchType(), selectedItem != null, businessName, getTrackingOrigin(), searchInfo, getSession().getDeepLink().getCompleteUrl(), channelName);
        trackingWrapper.trackSearchUpdate(collectionData, eventData, new TrackingSwimlane());
    }

    private OpenOrigin getTrackingOrigin() {
        // A channel takes precedence over a vertical, and a screen with no vertical counts as a
        // launcher search.
        if (!channelName.isEmpty()) {
            return OpenOrigin.CHANNEL;
        }
        if (currentVertical == null) {
            return OpenOrigin.LAUNCHER_SEARCH;
        }
        return OpenOrigin.VERTICAL;

    }

    private boolean isEnablePaymentMethodInfoCard() {
        // The groceries flag is cast to FwfUtil before it is checked through FwfUtilSupport.
        FwfUtil fwfUtilPaymentMethodInfo = (FwfUtil) currentState.getGroceriesFlags().getFlagPaymentMethodInfoCard();
        return FwfUtilSupport.isEnable(fwfUtilPaymentMethodInfo);
    }

    private void trackShopClicked(Shop shop, int listPosition, String tabDescription, String userSearchedText) {
        final ShopListCollectionsData collectionData = new ShopListCollectionsData(shop, channels);
        final ShopListEventData eventData = new ShopListEventData(filterPreference, currentState.getActualSearchType(),
                listPosition, tabDescription, currentState.getPoint(), userSearchedText, searchInfo, channelName, getSession().getDeepLink().getCompleteUrl());
        trackingWrapper.trackShopClicked(collectionData, eventData, new TrackingSwimlane());
    }

    private void trackRestaurantClicked(Shop shop) {
        trackingWrapper.trackRestaurantClicked(shop);
    }

    private void updateFilters(RestaurantAvailableSearchFilters restaurantFiltersResponse) {
        // A new search resets and rebuilds the filters once, then clears the flag. Later
        // responses, such as after a refine, only update the available filters, and the price
        // filter is updated unless comesFromFilterPrice is set.
        if (isNewSearch) {
            isNewSearch = false;
            rebuildFilters(restaurantFiltersResponse);
        } else {
            shopFiltersManager.updateShopAvailableSearchFilters(restaurantFiltersResponse);
            if (!comesFromFilterPrice) {
                shopFiltersManager.updateShopAvailableSearchFiltersPrice(restaurantFiltersResponse);
            }
        }
    }

    @Override
    public SaveInstanceWrapper onSaveInstance(SaveInstanceWrapper bundle) {
        // Only the current vertical is saved; the shops and filters are rebuilt by a new search.
        bundle.saveData(currentVertical);
        return bundle;
    }

    private void rebuildFilters(RestaurantAvailableSearchFilters restaurantAvailableSearchFilters) {
        // The order matters: reset, restore the search text, load the available filters, push
        // their payment method ids into the query, then compute the filtered channels. The refine
        // and widget setup happen only if the manager reports that the filters can be initialized.
        shopFiltersManager.resetFilterConfiguration();
        shopFiltersManager.setSelectedSearchText(searchText);
        shopFiltersManager.setShopAvailableSearchFilters(restaurantAvailableSearchFilters);
        queryParameters.setOnlinePaymentMethodsIdList(shopFiltersManager.getAllAvailablePaymentMethodsIdList());
        initialDataManager.calculateFilteredChannels(shopFiltersManager);
        if (shopFiltersManager.canInitFilters()) {
            shopFiltersManager.setUpFiltersForRefine(initialDataManager.getChannels(), contextWrapper.getSortingConfiguration(getSession()));
            shopFiltersManager.setUpChannelsToShowInWidget(initialDataManager.getFilteredChannels());
        }
    }

    @Override
    public void processUnavailableError() {
        this.view.processUnavailableError();
    }

    @Override
    public ShopFiltersManager getFiltersConfig() {
        return shopFiltersManager;
    }

    @Override
    public void start(final SearchExpandedContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        // Clears the scheduled tasks, including pending searches and favorite updates, before
        // detaching the view.
        getTaskScheduler().clear();
        this.view = null;
    }

    @Override
    public void setCurrentChannel(String channelName) {
        this.channelName = channelName;
    }

    protected boolean showCategorizedLayout() {
        return queryParameters.getVertical() != null && ShopListGroceriesLayout.haveToShowGroceriesLayout(queryParameters.getVertical().getBusinessType());
    }

    @Override
    public void gotoRestaurantDetail(Long shopId, int position, String tabDescription, String userSearchedText) {
        // An id that is not in the accumulated list does nothing. Otherwise the pickup-point
        // dialog comes first, then the pre-order dialog, and only a plain shop opens its detail
        // directly.
        final Shop shop = getRestaurant(shopId);
        if (shop != null) {
            trackShopClicked(shop, position, tabDescription, userSearchedText);
            if (PickUpPointCampaign.isPickUpPoint(shop, currentState.getFwfPickupPoint())) {
                view.showPickUpPointDialog(shop);
            } else if (shop.isPreorderAvailable()) {
                view.showPreOrderDialog(shop);
            } else {
                trackRestaurantClicked(shop);
                view.gotoShopDetail(shop, false, this.filterPreference.getCategoryIdSelected(), this.filterPreference.getSearchValue());
            }
        }
    }

    private Shop getRestaurant(final long shopId) {
        // Linear scan of the accumulated shops; the first shop with a matching id is returned.
        if (shopList != null) {
            for (final Shop shop : shopList) {
                if (shop.getId() == shopId) {
                    return shop;
                }
            }
        }
        return null;
    }

    private void trackPaging() {
        // Reports the number of shops loaded so far, together with the paging manager's totals,
        // page size and current page.
        int shopListCount = shopList != null ? shopList.size() : OFFSET_SHOPS;
        ShopListPageData shopListPageData = new ShopListPageData(shopListCount, pagingManager.getTotalItems(), null, pagingManager.getPageSize(), pagingManager.getCurrentPage(), null);
        trackingWrapper.trackPaging(shopListPageData);
    }

    @Override
    public void updateFavoriteByUser(long shopId, boolean isFavorite) {
        final UpdateFavoriteTask.RequestValues requestValues = new UpdateFavoriteTask.RequestValues(shopId, isFavorite);
        // The favorite update is scheduled so that dropView can clear it, and this presenter
        // receives its callbacks.
        getTaskScheduler().add(updateFavoriteTask.execute(requestValues, this));
    }

    @Override
    public void onRefineApply(RefineOptions refineOptions) {
        // Resets the list and paging first, then applies the refine choices. isNewSearch is not
        // set, so the response updates the filters instead of rebuilding them.
        resetSearch();
        trackingWrapper.setUpdateAction(UpdateActions.FILTER);
        shopFiltersManager.setSelectedPaymentMethod(refineOptions.getSelectedPaymentMethods());
        shopFiltersManager.setSelectedSortingOption((refineOptions.getSelectedSortingOption()));
        shopFiltersManager.setFilterableChannels(refineOptions.getSelectedChannels());
        shopFiltersManager.setUpAllAvailablePaymentMethods();
        executeSearchWithFiltersTask();
    }

    @Override
    public void pagingInvoked() {
        // Only the caller that wins the atomic flag starts a page request; calls made while a
        // request runs are ignored until enablePaging.
        if (canRetrieveRestaurants()) {
            executeSearchWithFiltersTask();
            view.showPagingCell();
        }
    }

    @Override
    public void setChannelsIds(String channelsIds) {
        shopFiltersManager.setChannelsIds(channelsIds);
    }

    private boolean canRetrieveRestaurants() {
        // compareAndSet returns true only for the call that flips the flag from false to true, so
        // concurrent callers can't both proceed.
        return retrieveRestaurantsInProgress.compareAndSet(false, true);
    }

    private void enablePaging() {
        retrieveRestaurantsInProgress.set(false);
    }

    private void executeSearchWithFiltersTask() {
        // The request reads the current filter preference and paging state; the returned
        // disposable is stored for resetSearch and also registered with the scheduler.
        final SearchFilteredTask.RequestValues requestValues = new SearchFilteredTask.RequestValues(filterPreference,
                contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId(), pagingManager);
        searchRequest = filteredTask.execute(requestValues, this);
        getTaskScheduler().add(searchRequest);
    }

    private void loadRecentlySearchItems() {
        // Recent entries are scoped by user and by the vertical's business type, or by the generic
        // type when there is no vertical.
        recentlySearchRepository.getItems(userId, currentVertical != null ? currentVertical.getBusinessType() : BusinessType.GENERIC.getValue(),
                value -> {
                    if (view != null) {
                        view.loadSuggested(new ArrayList<>(value));
                    }
                    trackingWrapper.trackSearchExpandedLoaded(currentVertical, value.size(), channelName, getSession().getDeepLink().getCompleteUrl());
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void deleteRecently(RecentlySearchText selectedItem) {
        // After deleting, the list is reloaded so the view shows the remaining entries, and the
        // load is tracked again.
        recentlySearchRepository.deleteData(selectedItem);
        recentlySearchRepository.getItems(userId, currentVertical != null ? currentVertical.getBusinessType() : BusinessType.GENERIC.getValue(),
                value -> {
                    if (view != null) {
                        view.loadSuggested(new ArrayList<>(value));
                    }
                    trackingWrapper.trackSearchExpandedLoaded(currentVertical, value.size(), channelName, getSession().getDeepLink().getCompleteUrl());
                    return Unit.INSTANCE;
                });
        trackingWrapper.trackSearchExpandedDeleted(currentVertical, selectedItem.getText());
    }

    @Override
    public void searchRecently(RecentlySearchText selectedItem) {
        // The search field is filled with the entry's text, and the entry is kept so tracking
        // knows a recent item started this search.
        view.updateSearchText(selectedItem.getText());
        this.selectedItem = selectedItem;
        searchText(selectedItem.getText());
    }

    @Override
    public void search(String text) {
        selectedItem = null;
        // Typed text is capitalized before the search; text from recent entries is used as stored.
        searchText(StringFormatter.capitalizeAllText(text));
    }

    @Override
    public void updateSuggested(String text) {
        // Reloads the scoped recent entries and lets the converter pick suggestions that match the
        // current text.
        recentlySearchRepository.getItems(userId, currentVertical != null ? currentVertical.getBusinessType() : BusinessType.GENERIC.getValue(),
                value -> {
                    if (view != null) {
                        view.updateSuggested(searchConverter.getListSuggested(value, text));
                    }
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void clearSearchText() {
        // Records the removal as its own update action without starting a new search.
        trackingWrapper.setUpdateAction(UpdateActions.REMOVE_SEARCH);
        trackSearchUpdate();
    }

    private void searchText(String text) {
        // isNewSearch must be set before the request so its response rebuilds the filters; the
        // filter configuration is reset and given the new text first.
        isNewSearch = true;
        trackingWrapper.setUpdateAction(UpdateActions.SEARCH);
        resetSearch();
        shopFiltersManager.resetFilterConfiguration();
        shopFiltersManager.setSelectedSearchText(text);
        this.searchText = text;
        executeSearchWithFiltersTask();

    }

    private void resetSearch() {
        // Disposes the previous request, releases the paging flag, shows the loader, clears the
        // accumulated shops and resets the page number. It calls the view, so a view must be
        // attached.
        if (searchRequest != null) {
            searchRequest.dispose();
        }
        enablePaging();
        view.showLoader();
        shopList.clear();
        pagingManager.resetPageNumber();
    }

    private void createSearchRecently(String text) {
        // A new entry is stamped with the current time and scoped by user and business type.
        final RecentlySearchText recentlySearchText = new RecentlySearchText(text, Calendar.getInstance().getTime(), userId, currentVertical != null ? currentVertical.getBusinessType() : BusinessType.GENERIC.getValue());
        recentlySearchRepository.insertData(recentlySearchText);
    }

    private void updateSearchRecently(RecentlySearchText recentlySearchText) {
        // An existing entry only gets its updated date refreshed, so repeated searches don't add
        // duplicates.
        recentlySearchText.setUpdatedDate(Calendar.getInstance().getTime());
        recentlySearchRepository.updateData(recentlySearchText);
    }

    private void insertRecentlySearch(String text) {
        // Looks the text up first so insertRecentlySearch can choose between creating and
        // updating.
        recentlySearchRepository.getItemByText(text, userId, value -> {
            insertRecentlySearch(value, text);
            return Unit.INSTANCE;
        });

    }

    private void insertRecentlySearch(RecentlySearchText value, String text) {
        if (value == null) {
            createSearchRecently(text);
        } else {
            updateSearchRecently(value);
        }
    }

    // Suggested fallback results are capped when no-result suggestions are enabled
    private List<Shop> withLimitByFallback(List<Shop> shops, boolean isSuggestedFallBack) {
        // For example, with the flag on, a fallback of 15 shops returns its first 12. With the
        // flag off, or for a non-fallback response, the list is returned unchanged.
        return isEnableNoResultSuggestions && isSuggestedFallBack && shops.size() > LIMIT_SHOPS_BY_FALLBACK ? shops.subList(0, LIMIT_SHOPS_BY_FALLBACK) : shops;
    }

    public void callDeliveryCostAB() {
        // Requests the delivery cost feature with a default of false; the result arrives in
        // onFwfResponse.
        ArrayList<FwfFeature> fwdFeatures = new ArrayList<>();
        fwdFeatures.add(new FwfFeature(Features.DELIVERY_COST_FILTER.getValue(), false));
        fwfExecutor.getListFeatures(fwdFeatures, true, fetchFeatures -> {
            onFwfResponse(fetchFeatures);
            return null;
        });
    }

    private void onFwfResponse(@NotNull HashMap<String, FwfResult> fetchFeatures) {
        // Nothing happens unless the response contains the key. The view is told true only when
        // the result is non-null and enabled, and the result is tracked either way.
        if (fetchFeatures.containsKey(Features.DELIVERY_COST_FILTER.getValue())) {
            FwfResult deliveryCoast = fetchFeatures.get(Features.DELIVERY_COST_FILTER.getValue());
            tackFwfResult(deliveryCoast);
            if (view != null) {
                view.onDeliveryCostABReady((deliveryCoast != null) && deliveryCoast.isEnabled());
            }
        }
    }

    private void tackFwfResult(FwfResult result) {
        trackingWrapper.trackFwfEvent(result);
    }


    private void invokeFlags() {
        final SearchExpandedPresenter presenter = this;
        // The callback stores the flag state on the presenter; until it runs, fallback responses
        // are treated as empty.
        fwfExecutor.getFeature(FLAG_NO_RESULT_SEARCH_VIEW, false, true, true, state -> {
            presenter.isEnableNoResultSuggestions = state.isEnabled();
            return Unit.INSTANCE;
        });
    }
}
