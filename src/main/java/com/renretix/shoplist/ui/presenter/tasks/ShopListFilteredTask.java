/*
 * Runs a filtered shop-list request through ShopListConnectionManager and reports the result to a
 * ShopListFilteredTaskCallback. execute records the request values and callback on the task and
 * calls filter with the preference and the two tracking ids. The callback from getCallback reads
 * the stored request values when the reply arrives and uses them to advance the PagingManager.
 * Empty shop lists go to onSearchEmpty, non-empty ones become a ResponseValue holding the shops,
 * the area id and the available filters, and failures go to onError with this task.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.ShopListResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.shoplist.services.ShopListConnectionManager;
import com.renretix.shoplist.services.ShopListFilterPreference;
import com.renretix.shoplist.ui.presenter.callbacks.ShopListFilteredTaskCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The type shop list filtered task.
 */
public class ShopListFilteredTask extends RetriableTask<ShopListFilteredTask.RequestValues, ShopListFilteredTaskCallback> {

    /**
     * Taken from the provider once, at construction.
     */
    private ShopListConnectionManager connectionManager;

    /**
     * Instantiates a new shop list filtered task.
     *
     * @param connectionManagerProvider the connection manager provider
     */
    public ShopListFilteredTask(ConnectionManagerProvider connectionManagerProvider) {
        connectionManager = connectionManagerProvider.getShopListConnectionManager();
    }

    /**
     * The returned callback closes over the given callback but reads requestValues from the task
     * field, so it relies on execute having stored them first.
     */
    private ConnectionCallback<ShopListResult> getCallback(final ShopListFilteredTaskCallback callback) {

        return new ConnectionCallbackWrapper<ShopListResult>(callback) {

            @Override
            public void serviceDidSuccess(ShopListResult result) {
                if (result.getListShops().isEmpty()) {
                    callback.onSearchEmpty();
                } else {
                    // Paging advances and the total is recorded before the first-page check, so
                    // isShowingFirstPage sees the state after this reply; only non-empty replies
                    // change paging.
                    requestValues.getPagingManager().incrementPageNumber();
                    requestValues.getPagingManager().setTotalItems(result.getListNumberOfRestaurantsInvolvedInQuery());
                    // Only the area id is kept from the result's info, so that info must be
                    // non-null for a non-empty reply.
                    ResponseValue responseValue = new ResponseValue(result.getListShops(), result.getInfo().getAreaId(), result.getListRestaurantAvailableSearchFilters());
                    if (requestValues.getPagingManager().isShowingFirstPage()) {
                        callback.onFilteredSearchInitialDataSuccess(responseValue);
                    } else {
                        callback.onSearchSuccess(responseValue);
                    }
                }

            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                // Every connection error maps to the network-error dialog configuration, and the
                // task is passed along to the handler.
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, ShopListFilteredTask.this);
            }
        };
    }

    /**
     * The type Response value.
     */
    public static class ResponseValue extends Task.ResponseValue {

        private ArrayList<Shop> shops;
        /**
         * Holds the area id read from the result's info, not the info object itself.
         */
        private long info;
        private RestaurantAvailableSearchFilters restaurantAvailableSearchFilters;

        /**
         * Constructor ResponseValue.
         *
         * @param shops the shops
         * @param info  the info
         * @param restaurantAvailableSearchFilters  the filters reference
         */
        public ResponseValue(ArrayList<Shop> shops, long info, RestaurantAvailableSearchFilters restaurantAvailableSearchFilters) {
            this.shops = shops;
            this.info = info;
            this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters;
        }

        /**
         * Gets info.
         *
         * @return the info
         */
        public long getInfo() {
            return info;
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
         * Gets shops.
         *
         * @return the shops
         */
        public ArrayList<Shop> getShops() {
            return shops;
        }
    }

    /**
     * The type Request values.
     */
    public static class RequestValues extends Task.RequestValues {

        private ShopListFilterPreference filterPreference;
        private PagingManager pagingManager;
        private String gaTrackingId;
        private String gaClientId;

        /**
         * Instantiates a new Request values.
         *
         * @param filterPreference the filter preference
         * @param pagingManager    the paging manager
         */
        public RequestValues(ShopListFilterPreference filterPreference, PagingManager pagingManager, String gaTrackingId, String gaClientId) {
            // The paging manager comes second here and the tracking id comes before the client id,
            // which differs from SearchFilteredTask.RequestValues.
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
        public ShopListFilterPreference getFilterPreference() {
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

    @SuppressWarnings("unchecked")
    @Override
    public Disposable execute(final RequestValues requestValues, ShopListFilteredTaskCallback callback) {
        // Stored before the request so that the success handler can reach the paging manager.
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.filter(requestValues.getFilterPreference(), requestValues.getGaTrackingId(),
                requestValues.getGaClientId(), getCallback(callback));
    }
}
