/*
 * Drives a screen that lists the shops of a single swimlane, chosen by code, loading them page by
 * page through GetSwimlaneTask and reporting shop clicks to tracking. start() must attach the view
 * before init(), because init() and every callback call methods on the view. init() resets the
 * shared PagingManager and requests the first page. Results come back through onSwimlaneSuccess,
 * onSwimlaneEmpty or onError. A shop click goes to SwimlaneClickManager, which calls back into
 * proceedToRestaurantDetail or one of the onSwimlanesClick methods. The touchedZone field carries
 * the click zone from the click to that callback. An AtomicBoolean makes sure only one paging
 * request is started at a time.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.gtmtracking.shoplist.UpdateActions;
import com.renretix.gtmtracking.shoplist.datamodels.ShopClickOrigin;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData;
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetSwimlaneTaskCallback;
import com.renretix.shoplist.ui.presenter.callbacks.SwimlanesClickManagerCallback;
import com.renretix.shoplist.ui.presenter.contact.SwimlaneDetailContract;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.ui.presenter.tasks.GetSwimlaneTask;
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask;
import com.renretix.shoplist.ui.vo.PartnersViewModel;
import com.renretix.shoplist.utils.SwimlanePartnerConverter;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class SwimlaneDetailPresenter extends BasePresenter
        implements SwimlaneDetailContract.Presenter<SwimlaneDetailContract.View>, GetSwimlaneTaskCallback, SwimlanesClickManagerCallback {

    /**
     * Set in gotoRestaurantDetail and read later in the proceedToRestaurantDetail callback,
     * because SwimlaneClickManager's callback does not pass the zone back.
     */
    private String touchedZone;
    private CurrentState currentState;
    private SwimlaneDetailContract.View view;
    private RestaurantsForFilterQueryParameters queryParameters;
    private Vertical vertical;
    private GetSwimlaneTask swimlaneTask;
    private String code;
    private TrackingSwimlane trackingSwimlane;

    /**
     * Holds the shops of every page loaded so far. A first-page success replaces it, and each
     * later page is appended to it.
     */
    private List<Shop> shopList;
    private PagingManager pagingManager;
    /**
     * Stays false while a new page may be requested. canRetrieveRestaurants flips it to true, and
     * enablePaging sets it back to false after a later-page result or a later-page error.
     */
    private AtomicBoolean retrieveShopsInProgress = new AtomicBoolean(false);
    private UpdateFavoriteTask updateFavoriteTask;

    private SwimlaneClickManager swimlaneClickManager;
    private SwimlanePartnerConverter converter;
    private ShopListTrackingWrapper trackingWrapper;
    private ShopListContextWrapper contextWrapper;

    @Inject
    public SwimlaneDetailPresenter(Session session, TaskScheduler taskScheduler, CurrentState currentState, RestaurantsForFilterQueryParameters queryParameters, PagingManager pagingManager, SwimlanePartnerConverter converter, SwimlaneClickManager swimlaneClickManager, ShopListContextWrapper contextWrapper, ShopListTrackingWrapper trackingWrapper) {
        super(session, taskScheduler);
        this.currentState = currentState;
        this.queryParameters = queryParameters;
        this.pagingManager = pagingManager;
        // The two tasks come from the Koin container, not from constructor parameters, so the
        // Dagger factory never supplies them.
        swimlaneTask = KoinJavaComponent.get(GetSwimlaneTask.class);
        updateFavoriteTask = KoinJavaComponent.get(UpdateFavoriteTask.class);
        this.swimlaneClickManager = swimlaneClickManager;
        this.converter = converter;
        this.trackingWrapper = trackingWrapper;
        this.contextWrapper = contextWrapper;
    }

    @Override
    public void dropView() {
        view = null;
        getTaskScheduler().clear();
    }

    @Override
    public void proceedToRestaurantDetail(Shop shop, int pos, TrackingSwimlane swimlane) {
        view.cancelProgressDialog();
        navigateToShop(shop, pos, touchedZone, swimlane);
    }

    @Override
    public void onSwimlanesClickEmptyResult() {
        view.cancelProgressDialog();
    }

    @Override
    public void onSwimlanesClickError(ErrorDialogConfiguration dialogConfiguration, Retriable onRetry) {
        view.cancelProgressDialog();
    }

    @Override
    public void onSwimlanesClickError(ConnectionError connectionError) {
        view.cancelProgressDialog();
    }

    @Override
    public void proceedToRestaurantDetail(Shop partner, long shopId) {

    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    @Override
    public void gotoRestaurantDetail(PartnersViewModel partnersViewModel, int pos, String touchedZone) {
        try {
            view.showProgressDialog();
            Shop shop = partnersViewModel.getShop();
            this.touchedZone = touchedZone;
            swimlaneClickManager.onPartnerClicked(shop.getId(), getPoint(), pos, trackingSwimlane, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void init(String code, Vertical vertical, TrackingSwimlane trackingSwimlane) {
        view.showProgressDialog();
        this.code = code;
        this.vertical = vertical;
        this.trackingSwimlane = trackingSwimlane;
        shopList = new ArrayList<>();
        // Changes the TrackingSwimlane object the caller passed in, so the caller's copy is
        // labelled "swimlane" as well.
        trackingSwimlane.setView("swimlane");
        pagingManager.resetPageNumber();
        queryParameters.createQueryParams(getCurrentStatePoint(), getCountryId(),
                null, contextWrapper.getIncludePaymentMethods(getSession()), contextWrapper.getGaDefaultTrackingId(), contextWrapper.getGaClientId());
        executeTask();
    }

    private boolean canRetrieveRestaurants() {
        // Returns true only for the caller that moves the flag from false to true, so two quick
        // paging calls cannot both start a request.
        return retrieveShopsInProgress.compareAndSet(false, true);
    }

    private void enablePaging() {
        retrieveShopsInProgress.set(false);
    }

    private void executeTask() {
        // Passes the shared pagingManager itself, and the success and error callbacks read its
        // current page.
        GetSwimlaneTask.RequestValues requestValues = new GetSwimlaneTask.RequestValues(code, getCurrentStatePoint(), contextWrapper.getIncludePaymentMethods(getSession()), getCountryId(), pagingManager, getVerticalBusinessType());
        getTaskScheduler().add(swimlaneTask.execute(requestValues, this));
    }

    private long getCountryId() {
        // Uses the country from the current state when there is one. Otherwise it falls back to
        // the country stored in preferences.
        return currentState.getCountry() != null ?
                currentState.getCountry().getId() : contextWrapper.getPreferencesCountry().getId();
    }

    private String getCurrentStatePoint() {
        // Stays null when there is no search type or the type is not one of the four cases handled
        // here.
        String point = null;
        if (currentState.getActualSearchType() != null) {
            switch (currentState.getActualSearchType()) {
                case CURRENT_LOCATION:
                    // For example, latitude 40.4 and longitude -3.7 give the point "40.4,-3.7".
                    point = currentState.getLatitude() + "," + currentState.getLongitude();
                    break;
                case ENTERED_STREET:
                    point = currentState.getEnteredStreet().getPoint();
                    break;
                case AREA:
                    point = currentState.getSearchArea().getPoint();
                    break;
                case SAVED_ADDRESS:
                    point = currentState.getHomeAddress().getPoint();
            }
        }
        return point;
    }

    private String getPoint() {
        // Unlike getCurrentStatePoint, this ignores the search type and always uses the raw
        // latitude and longitude. For example, latitude 0.0 and longitude 5.0 still give
        // "0.0,5.0".
        if (currentState != null) {
            // Only a known location yields a point
            if (!(currentState.getLatitude() == 0.0 && currentState.getLongitude() == 0.0)) {
                return currentState.getLatitude() + "," + currentState.getLongitude();
            }
        }

        return null;
    }

    private String getVerticalBusinessType() {
        return vertical != null ? vertical.getBusinessType() : null;
    }

    private void navigateToShop(Shop shop, int pos, String touchedZone, TrackingSwimlane swimlane) {
        // A null shop does nothing. For any other shop, the shop click is tracked before the
        // branch.
        if (shop != null) {
            trackShopClicked(shop, pos, touchedZone, swimlane);

            if (shop.isPreorderAvailable()) {
                // For a preorder shop, the restaurant-click tracking and the navigation are put
                // off until onFinishPreOrderDialog.
                view.showPreOrderDialog(shop, vertical);
            } else {
                trackRestaurantClicked(shop);
                view.gotoRestaurantDetail(shop);
            }
        }
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable onRetry) {
        view.cancelProgressDialog();
        // When the first page fails, there is nothing on screen yet, so the view shows the full
        // error with a retry action. When a later page fails, the list stays visible with an error
        // cell, and paging is re-enabled so the next pagingInvoked asks again.
        if (pagingManager.getCurrentPage() == 1) {
            view.onError(errorDialogConfiguration, onRetry);
        } else {
            view.showErrorCell();
            enablePaging();
        }
    }

    @Override
    public void onFinishPreOrderDialog(Shop shop) {
        trackRestaurantClicked(shop);
        view.gotoRestaurantDetail(shop);
    }

    @Override
    public void onPreRetry() {
        view.hideErrorView();
        view.showProgressDialog();
    }

    @Override
    public void onSwimlaneEmpty() {
        view.cancelProgressDialog();
        view.loadEmptyResultView(swimlaneTask);
    }

    @Override
    public void onSwimlaneSuccess(GetSwimlaneTask.ResponseValue response) {
        // On the first page, the loaded list replaces shopList, the update action is set before
        // the items are loaded, and the initial progress dialog is closed. Later pages are
        // appended and tracked as paging. Either way, the converter gets the whole list together
        // with the flag saying whether more pages exist.
        if (pagingManager.isShowingFirstPage()) {
            shopList = response.getSwimlanePartnerResult().getShops();
            trackingWrapper.setUpdateAction(UpdateActions.ENTER_SWIMLANE);
            view.loadItems(converter.getFullList(shopList, pagingManager.hasMorePages()), trackingSwimlane);
            view.cancelProgressDialog();
        } else {
            shopList.addAll(response.getSwimlanePartnerResult().getShops());
            trackPaging();
            view.updateItems(converter.getFullList(shopList, pagingManager.hasMorePages()));
        }
        // Re-opens paging only after the view has been updated, so a paging call made during the
        // update is ignored.
        enablePaging();
    }

    @Override
    public void pagingInvoked() {
        // Does nothing while a request is in flight. Otherwise it requests the next page and shows
        // a paging cell at the end of the list.
        if (canRetrieveRestaurants()) {
            executeTask();
            view.showPagingCell();
        }
    }

    private void trackPaging() {
        // Reports 0 loaded items when shopList is null. The label sent with the page data is the
        // swimlane code.
        int loadedItemsSize = shopList != null ? shopList.size() : 0;
        trackingWrapper.trackPaging(new ShopListPageData(loadedItemsSize, pagingManager.getTotalItems(), null, pagingManager.getPageSize(), pagingManager.getCurrentPage(), code));
    }

    private void trackRestaurantClicked(Shop shop) {
        trackingWrapper.trackRestaurantClicked(shop);
    }

    private void trackShopClicked(Shop shop, int position, String zone, TrackingSwimlane swimlane) {
        trackingWrapper.trackShopClicked(new ShopListCollectionsData(shop, null), new ShopListEventData(null, currentState.getActualSearchType(), position, zone, currentState.getPoint(), ShopClickOrigin.SWIMLANE.getValue(), currentState.getSearchInfo()), swimlane);
    }

    @Override
    public void updateFavoriteByUser(long id, boolean isAdded) {
        // Marks the favourites as changed in the shared current state as soon as the task is
        // queued, before the task reports any result.
        UpdateFavoriteTask.RequestValues request = new UpdateFavoriteTask.RequestValues(id, isAdded);
        getTaskScheduler().add(updateFavoriteTask.execute(request, this));
        currentState.setChangeFavorites(true);
    }

    @Override
    public void start(SwimlaneDetailContract.View view) {
        // Must run before init() or any callback, because those methods call the view without
        // checking it.
        this.view = view;
    }
}
