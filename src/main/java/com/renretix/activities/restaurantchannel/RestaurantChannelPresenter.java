/*
 * Drives a screen that lists the shops of one selected channel, loading them page by page through
 * RestaurantsForChannelManager and rendering them on the view. Refresh and next-page requests
 * share one callback. It tracks the page, advances the PagingManager and appends the shops to an
 * accumulated list. It then shows the full list, appends to it, shows the empty message or shows
 * an error. An atomic flag keeps only one retrieval running at a time. A screen-state code
 * remembers the last outcome, so start() can re-render cached results and the empty-state button
 * knows whether to retry or go back. Taps, favourites and channel entry or exit are passed on to
 * the view, a favourite task and the tracking wrapper.
 */
package com.renretix.activities.restaurantchannel;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.campaign.PickUpPointCampaign;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.presenters.base.Task;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.services.restaurantmanager.restaurantforchannelmanager.RestaurantsForChannelManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.converter.ShopListDataEntity;
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask;
import com.renretix.shoplist.ui.vo.VerticalUIModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RestaurantChannelPresenter implements RestaurantChannelContract.Presenter, Task.TaskCallback {
    /**
     * Screen-state codes held in currentScreenState. LOADING is the initial value and no path sets
     * it again, so it only means no request has finished yet.
     */
    private static final int LOADING = 0;
    private static final int RESTAURANTS_LOADED = 1;
    private static final int EMPTY_RESULT = 2;
    private static final int ERROR = 3;
    private List<Vertical> verticalsList;
    private RestaurantsForFilterQueryParameters queryParameters;
    private RestaurantChannelContract.View channelView;
    private RestaurantsForChannelManager restaurantsForChannelManager;
    /**
     * Shops gathered across every page loaded since the last refresh. Lookups by id and all
     * tracking calls read this list.
     */
    private List<Shop> restaurantsOfChannelsList;
    private List<Channel> channelList;
    private Channel channelSelected;
    private ShopListConverter shopListConverter;
    private PagingManager pagingManager;
    private Session session;
    private RestaurantChannelTrackingWrapper trackingWrapper;
    private boolean comeFromDetail = false;
    private RestaurantAvailableSearchFilters filtersAvailable;
    private UpdateFavoriteTask updateFavoriteTask;
    private CompositeDisposable subscriptions;
    /**
     * Holds only requests started by retrieveNextPage, so needRefreshRestaurants can remove a
     * pending page before starting over. The refresh request itself is not kept here.
     */
    private Disposable nextPageDisposable;
    /**
     * Set by canRetrieveRestaurants() and needRefreshRestaurants(). Cleared by every callback path
     * through retrieveDidFinish().
     */
    private AtomicBoolean retrieveRestaurantsInProgress = new AtomicBoolean(false);
    private int currentScreenState = LOADING;
    private CurrentState currentState;
    private VerticalTextManager verticalTextManager;
    private CheckoutStateRepository checkoutStateRepository;
    /**
     * Card position of the shop whose preorder dialog was opened. onFinishPreOrderDialog receives
     * only the shop, so it reports the click with this position.
     */
    private int lastSelectedPosition = 0;

    public RestaurantChannelPresenter(Session session, RestaurantChannelTrackingWrapper trackingWrapper, UpdateFavoriteTask updateFavoriteTask,
                                      List<Channel> channelList, List<Vertical> verticalsList,
                                      RestaurantsForChannelManager restaurantsForChannelManager, RestaurantsForFilterQueryParameters queryParameters,
                                      RestaurantChannelContract.View channelView, ShopListConverter shopListConverter,
                                      PagingManager pagingManager, Channel channelSelected, CurrentState currentState,
                                      VerticalTextManager verticalTextManager, CheckoutStateRepository checkoutStateRepository) {
        this.session = session;
        this.trackingWrapper = trackingWrapper;
        this.shopListConverter = shopListConverter;
        this.updateFavoriteTask = updateFavoriteTask;
        this.channelList = channelList;
        this.channelView = channelView;
        this.restaurantsForChannelManager = restaurantsForChannelManager;
        this.queryParameters = queryParameters;
        this.pagingManager = pagingManager;
        restaurantsOfChannelsList = new ArrayList<>();
        filtersAvailable = new RestaurantAvailableSearchFilters();
        subscriptions = new CompositeDisposable();
        // The view receives this presenter during construction. If it calls back inside
        // setPresenter, channelSelected, verticalsList, currentState, verticalTextManager and
        // checkoutStateRepository are still null at that moment.
        this.channelView.setPresenter(this);
        this.channelSelected = channelSelected;
        this.verticalsList = verticalsList;
        // Fixes the page size at 50 on the shared PagingManager before any page is requested.
        this.pagingManager.setPageSize(50);
        this.currentState = currentState;
        this.verticalTextManager = verticalTextManager;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    private boolean canRetrieveRestaurants() {
        // Atomically flips the flag from false to true, so only the first of several callers gets
        // true. The others get false until retrieveDidFinish clears it.
        return retrieveRestaurantsInProgress.compareAndSet(false, true);
    }

    /**
     * Linear scan over the loaded shops. With duplicate ids the last match wins, and an unknown id
     * returns null.
     */
    private Shop getRestaurant(long restaurantId) {
        Shop shopFound = null;
        if (restaurantsOfChannelsList != null) {
            for (Shop restaurant : restaurantsOfChannelsList) {
                if (restaurant.getId() == restaurantId) {
                    shopFound = restaurant;
                }
            }
        }
        return shopFound;
    }

    @Override
    public BusinessType getBusinessType() {
        return channelSelected.getBusinessType();
    }

    @Override
    public List<Channel> getChannels() {
        return channelList;
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public boolean hasMorePages() {
        return pagingManager.hasMorePages();
    }

    /**
     * The page number is reset and the list cleared first, so the response is treated as the first
     * page and holds only new shops. This path cancels any page request in flight and takes the
     * in-progress flag itself.
     */
    @Override
    public void needRefreshRestaurants() {
        // CompositeDisposable.remove also disposes the removed request, so a pending page result
        // is dropped instead of landing in the list cleared below.
        if (nextPageDisposable != null) {
            subscriptions.remove(nextPageDisposable);
        }
        // Set directly rather than through compareAndSet, so a refresh runs even while another
        // retrieval holds the flag.
        retrieveRestaurantsInProgress.set(true);
        pagingManager.resetPageNumber();
        restaurantsOfChannelsList.clear();
        retrieveRestaurants();
    }

    @Override
    public void onEmptyButtonTapped() {
        // In ERROR the button retries from the first page and in EMPTY_RESULT it leaves the
        // screen. In LOADING or RESTAURANTS_LOADED it does nothing.
        if (currentScreenState == ERROR) {
            needRefreshRestaurants();
        }
        if (currentScreenState == EMPTY_RESULT) {
            channelView.goBack();
        }
    }

    @Override
    public void onFinishPreOrderDialog(Shop shop) {
        trackingWrapper.trackInfoCardClickEvent(shop, lastSelectedPosition, channelList, currentState.getPoint(), session.getDeepLink().getCompleteUrl());

        boolean isPPBTForCheckoutDetail = PickUpPointCampaign.isPickUpPoint(shop, currentState.getFwfPickupPoint());
        channelView.showShopDetail(shop, isPPBTForCheckoutDetail);
    }

    @Override
    public void onRecyclerViewListClicked(Long restaurantId, int position) {
        Shop shopToGoDetail = getRestaurant(restaurantId);
        // A tap on an id that is not in the loaded list is ignored, without tracking.
        if (shopToGoDetail == null) {
            return;
        }
        trackingWrapper.trackInfoCardClickEvent(shopToGoDetail, position, channelList, currentState.getPoint(), session.getDeepLink().getCompleteUrl());
        // Pick-up point shops get their dialog first, then preorder shops get the advice dialog,
        // and only the rest open the detail directly.
        if (PickUpPointCampaign.isPickUpPoint(shopToGoDetail, currentState.getFwfPickupPoint())) {
            channelView.showPickUpPointDialog(shopToGoDetail, getVertical());
        } else {
            if (shopToGoDetail.isPreorderAvailable()) {
                lastSelectedPosition = position;
                channelView.showPreorderAdviceDialog(shopToGoDetail, getVertical());
            } else {
                // Marks the detail navigation so the next start() sends the come-back-from-detail
                // event once.
                comeFromDetail = true;
                channelView.showShopDetail(shopToGoDetail, false);
            }
        }
    }

    @Override
    public void processUnavailableError() {
        channelView.goToUnavailableService();
    }

    @Override
    public void retrieveNextPage() {
        // If a refresh or another page is already loading, this call is dropped rather than
        // queued.
        if (canRetrieveRestaurants()) {
            Disposable disposable = getRestaurantsChannelDisposable();
            nextPageDisposable = disposable;
            subscriptions.add(disposable);
        }
    }

    private Disposable getRestaurantsChannelDisposable() {
        // One callback serves both refresh and next-page requests. Every branch ends in
        // retrieveDidFinish, so the in-progress flag is released on success, failure and
        // unavailability alike.
        return restaurantsForChannelManager.retrieveRestaurants(queryParameters, new RestaurantsForChannelManager.RestaurantsForChannelCallback() {

            @Override
            public void processUnavailableError() {
                currentScreenState = ERROR;
                channelView.hideLoadingIndicator();
                channelView.goToUnavailableService();
                retrieveDidFinish();
            }

            @Override
            public void restaurantsForChannelDidFail(ConnectionError connectionError) {
                // Setting ERROR makes onEmptyButtonTapped act as a retry.
                currentScreenState = ERROR;
                channelView.showErrorMessage();
                retrieveDidFinish();
            }

            @Override
            public void restaurantsForChannelDidSuccess(List<Shop> shopList, RestaurantAvailableSearchFilters filters, int totalItems) {
                // trackPaging runs before the page number is incremented and before the shops are
                // appended, so it reports the count loaded before this page. For example, a second
                // page of 50 after a first page of 50 is tracked with shopsLoaded 50, not 100.
                trackPaging(shopList);
                pagingManager.incrementPageNumber();
                pagingManager.setTotalItems(totalItems);
                processRestaurantsRetrieveDidSuccess(shopList, filters);
                retrieveDidFinish();
            }
        });
    }

    private void processRestaurantsRetrieveDidSuccess(List<Shop> shopList, RestaurantAvailableSearchFilters filters) {
        // Appends rather than replaces. needRefreshRestaurants clears the list beforehand, so
        // after a refresh the list holds only the new page.
        restaurantsOfChannelsList.addAll(shopList);
        this.filtersAvailable = filters;
        if (restaurantsOfChannelsList.size() > 0) {
            currentScreenState = RESTAURANTS_LOADED;
            // Checked after the page number was incremented in the callback. The first page
            // replaces the whole view content together with the filters. Later pages go through
            // loadRestaurants with the full gathered list, not only the new shops.
            if (pagingManager.isShowingFirstPage()) {
                channelView.showRestaurants(shopListConverter.getChannelsFullViewModelList(new ShopListDataEntity(restaurantsOfChannelsList, channelList, getVerticalUIModel(), pagingManager.getTotalItems())), this.filtersAvailable, getVerticalUIModel(), pagingManager.hasMorePages());
            } else {
                channelView.loadRestaurants(shopListConverter.getChannelsFullViewModelList(new ShopListDataEntity(restaurantsOfChannelsList, channelList, getVerticalUIModel(), pagingManager.getTotalItems())), pagingManager.hasMorePages());
            }
        } else {
            // Reached only when the gathered list is empty, which on a later page means every
            // earlier page was empty too.
            currentScreenState = EMPTY_RESULT;
            channelView.showNoRestaurantMessage();
        }
    }

    private VerticalUIModel getVerticalUIModel() {
        return new VerticalUIModel(getVertical(), verticalTextManager);
    }

    /**
     * A vertical from verticalsList is used when its business type equals the selected channel's
     * business type value. When the list is null or empty, the deep-link branch applies. Every
     * other case, including a non-empty list with no match or a null channelSelected, returns the
     * fake vertical.
     */
    private Vertical getVertical() {
        if (channelSelected != null) {
            if (verticalsList != null && !verticalsList.isEmpty()) {
                for (Vertical vertical : verticalsList) {
                    if (vertical.getBusinessType().equals(channelSelected.getBusinessType().getValue())) {
                        return vertical;
                    }
                }
            } else if (session.getDeepLink() != null && session.getDeepLink().getBusinessType().equals(channelSelected.getBusinessType().getValue())) {
                // Without a verticals list, a matching deep link resolves the vertical by business type
                return verticalTextManager.getVerticalByBusinessType(channelSelected.getBusinessType().getValue());
            }
        }
        return Vertical.getFakeVertical();
    }

    private void retrieveDidFinish() {
        retrieveRestaurantsInProgress.set(false);
    }

    private void retrieveRestaurants() {
        // Shown before subscribing; of the callback branches, only the unavailable-service one
        // hides it directly.
        channelView.showLoadingIndicator();
        Disposable disposable = getRestaurantsChannelDisposable();
        subscriptions.add(disposable);
    }

    @Override
    public void start() {
        // The come-back event is sent once per detail visit and carries a null channel key name.
        if (comeFromDetail) {
            comeFromDetail = false;
            trackingWrapper.trackRestaurantChannelComeFromRestaurantDetail(restaurantsOfChannelsList, channelList, verticalsList, null, pagingManager.getTotalItems());
        }
        if (currentScreenState == RESTAURANTS_LOADED) {
            // Re-renders cached results without a new request, building the ShopListDataEntity
            // without a vertical model, unlike the success path. In LOADING and ERROR this method
            // shows nothing.
            channelView.showRestaurants(shopListConverter.getChannelsFullViewModelList(new ShopListDataEntity(restaurantsOfChannelsList, channelList, pagingManager.getTotalItems())), filtersAvailable, getVerticalUIModel(), pagingManager.hasMorePages());
        } else if (currentScreenState == EMPTY_RESULT) {
            channelView.showNoRestaurantMessage();
        }
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending page and favourite request but keeps the container usable,
        // so later calls can still add to it.
        subscriptions.clear();
    }

    @Override
    public void updateFavoriteByUser(long shopId, boolean isFavorite) {
        UpdateFavoriteTask.RequestValues requestValues = new UpdateFavoriteTask.RequestValues(shopId, isFavorite);
        // The favourite request goes into the same container, so unsubscribe cancels it along with
        // page loads.
        subscriptions.add(updateFavoriteTask.execute(requestValues, this));
    }

    @Override
    public void userDidEnterToChannel() {
        String channelKeyName = null;
        // The key name is sent only for non-restaurant channels. For RESTAURANT the tracker gets
        // null as its short code.
        if (channelSelected.getBusinessType() != BusinessType.RESTAURANT) {
            channelKeyName = channelSelected.getKeyName();
        }
        trackingWrapper.trackEnterChannel(restaurantsOfChannelsList, channelList, verticalsList, channelKeyName, session.getDeepLink().getCompleteUrl(), pagingManager.getTotalItems());
    }

    @Override
    public void userWillLeaveChannel() {
        trackingWrapper.trackLeaveChannel(restaurantsOfChannelsList, channelList, verticalsList, pagingManager.getTotalItems(), session.getDeepLink().getCompleteUrl());
    }

    private void trackPaging(List<Shop> shopList) {
        // Null guards turn a missing list or page into a count of 0. A null channel name is
        // replaced inside the wrapper.
        int shopsLoaded = restaurantsOfChannelsList != null ? restaurantsOfChannelsList.size() : 0;
        int shopsInPage = shopList != null ? shopList.size() : 0;
        String channelName = null;
        if (channelSelected != null) {
            channelName = channelSelected.getShortName();
        }
        trackingWrapper.trackPaging(shopsLoaded, pagingManager.getTotalItems(), channelName, shopsInPage, pagingManager.getCurrentPage());
    }

}
