/*
 * Runs a filtered restaurant search through the filter connection manager and turns its reply into
 * a ResponseValue for a SearchFilteredTaskCallback. execute stores the request values and callback
 * on the task, then starts the request with the filter preference and the two tracking ids. The
 * connection callback built by getInvokeRestaurantCallback reads those stored request values when
 * the reply arrives, and uses them to advance the shared PagingManager. An empty shop list goes to
 * onSearchEmpty without touching paging, a non-empty one goes to the initial-data or page
 * callback, and any failure goes to onError with this task. RequestValues carries the inputs, and
 * ResponseValue carries the shops, search info, area id, available filters and info flags.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.Fallback;
import com.renretix.models.models.shopping.shop.InfoFlag;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.restaurantfilter.RestaurantFilterConnectionManager;
import com.renretix.models.models.filter.UserRestaurantFilterPreference;
import com.renretix.shoplist.ui.presenter.callbacks.SearchFilteredTaskCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The type Search filtered task.
 */
public class SearchFilteredTask extends RetriableTask<SearchFilteredTask.RequestValues, SearchFilteredTaskCallback> {

    /**
     * Obtained from the provider once, in the constructor, and reused by every execute call on
     * this task.
     */
    private RestaurantFilterConnectionManager restaurantFilterConnectionManager;

    /**
     * Instantiates a new Search filtered task.
     *
     * @param connectionManagerProvider the connection manager provider
     */
    public SearchFilteredTask(ConnectionManagerProvider connectionManagerProvider) {
        restaurantFilterConnectionManager = connectionManagerProvider.getRestaurantFilterConnectionManager();
    }

    /**
     * Builds the callback for one request. It captures the caller's callback, but it reads
     * requestValues from the task field at reply time, so a later execute on the same task changes
     * which paging manager a pending reply updates.
     */
    private ConnectionCallback<SearchRestaurantsResult> getInvokeRestaurantCallback(final SearchFilteredTaskCallback callback) {

        return new ConnectionCallbackWrapper<SearchRestaurantsResult>(callback) {

            @Override
            public void serviceDidSuccess(SearchRestaurantsResult result) {
                // An empty reply skips the paging update and builds no ResponseValue.
                if (result.getShops().isEmpty()) {
                    callback.onSearchEmpty();
                } else {
                    // The page number is advanced and the total is stored before
                    // isShowingFirstPage is asked, so that check sees the paging state after this
                    // reply has been counted; moving the check above these two lines can change
                    // which callback fires.
                    requestValues.getPagingManager().incrementPageNumber();
                    requestValues.getPagingManager().setTotalItems(result.getNumberOfRestaurantsInvolvedInQuery());
                    ResponseValue responseValue = new ResponseValue(result.getShops(), result.getInfo(), result.getRestaurantAvailableSearchFilters(), result.getInfoFlags());
                    if (requestValues.getPagingManager().isShowingFirstPage()) {
                        callback.onFilteredSearchInitialDataSuccess(responseValue);
                    } else {
                        callback.onSearchSuccess(responseValue);
                    }
                }

            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                // Every failure, whatever the ConnectionError, is reported with the generic
                // network-error configuration, and the task itself is passed so the handler has
                // access to it and its stored request values.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, SearchFilteredTask.this);
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public Disposable execute(final RequestValues requestValues, SearchFilteredTaskCallback callback) {
        // Both fields must be set before the request starts, because the success handler reads
        // requestValues when the reply arrives.
        this.requestValues = requestValues;
        this.callback = callback;
        return restaurantFilterConnectionManager.executeFilter(requestValues.getFilterPreference(), requestValues.getGaTrackingId(), requestValues.getGaClientId(), getInvokeRestaurantCallback(callback));
    }
    /**
     * The type Response value.
     */
    public static class ResponseValue extends Task.ResponseValue {

        private ArrayList<Shop> shops;
        private SearchInfo searchInfo;
        /**
         * Kept apart from searchInfo so that callers get a number even when no search info came
         * back.
         */
        private long areaId;
        private RestaurantAvailableSearchFilters restaurantAvailableSearchFilters;
        private List<InfoFlag> infoFlags;

        /**
         * Constructor ResponseValue.
         *
         * @param shops the shops
         */
        public ResponseValue(ArrayList<Shop> shops, @Nullable SearchInfo searchInfo, RestaurantAvailableSearchFilters restaurantAvailableSearchFilters, List<InfoFlag> infoFlags) {
            this.shops = shops;
            this.searchInfo = searchInfo;
            // A null searchInfo gives an area id of 0; otherwise the primitive id is copied once
            // here.
            this.areaId = searchInfo == null ? 0 : searchInfo.getAreaId();
            this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters;
            this.infoFlags = infoFlags;
        }

        public long getAreaId() {
            return areaId;
        }

        public List<InfoFlag> getInfoFlags() {
            return infoFlags;
        }

        /**
         * Gets restaurants available search filters.
         *
         * @return the restaurants available search filters
         */
        public RestaurantAvailableSearchFilters getRestaurantAvailableSearchFilters() {
            return restaurantAvailableSearchFilters;
        }

        /**
         * Gets search info.
         *
         * @return the search info
         */
        public SearchInfo getSearchInfo() {
            return searchInfo;
        }
        /**
         * Gets shops.
         *
         * @return the shops
         */
        public ArrayList<Shop> getShops() {
            return shops;
        }

        /**
         * True only when search info and its fallback are both present and the fallback reports it
         * was triggered; for example, a reply without search info, or with info but no fallback,
         * yields false.
         */
        public boolean isSuggestedFallBack() {
            if (null == searchInfo) {
                return false;
            } else {
                Fallback fallback = searchInfo.getFallback();
                if (null == fallback) {
                    return false;
                } else {
                    return fallback.getTriggered();
                }
            }
        }
    }
    /**
     * The type Request values.
     */
    public static class RequestValues extends Task.RequestValues {

        private UserRestaurantFilterPreference filterPreference;
        private PagingManager pagingManager;
        private String gaTrackingId;
        private String gaClientId;

        /**
         * Instantiates a new Request values.
         *
         * @param filterPreference the filter preference
         * @param pagingManager    the paging manager
         */
        public RequestValues(UserRestaurantFilterPreference filterPreference, String gaTrackingId, String gaClientId, PagingManager pagingManager) {
            // The two tracking ids come between the preference and the paging manager here, unlike
            // ShopListFilteredTask.RequestValues; both are Strings, so swapping them still
            // compiles.
            this.filterPreference = filterPreference;
            this.pagingManager = pagingManager;
            this.gaTrackingId = gaTrackingId;
            this.gaClientId = gaClientId;
        }

        /**
         * Gets filter preference.
         *
         * @return the filter preference
         */
        public UserRestaurantFilterPreference getFilterPreference() {
            return filterPreference;
        }

        public String getGaClientId() {
            return gaClientId;
        }

        public String getGaTrackingId() {
            return gaTrackingId;
        }

        /**
         * Gets paging manager.
         *
         * @return the paging manager
         */
        public PagingManager getPagingManager() {
            return pagingManager;
        }
    }
}
