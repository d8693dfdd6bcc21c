/*
 * Loads the shop list, optionally together with the country's initial data, and routes the results
 * to a ShopListTaskCallback through ShopListTask. execute stores the request values and callback.
 * When the request asks for initial data, both observables go to BiParallelOperationHelper, whose
 * success callback receives both results and passes them to shopListTask.resolveInitialCall;
 * otherwise the call goes straight to shopListTask.execute. The paging methods reuse the stored
 * request values and callback, so execute must have run first. ResponseValue carries the combined
 * results, and RequestValues exposes the filter parameters plus separate paging state for the list
 * and the swimlanes.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import androidx.annotation.Nullable;

import com.renretix.home.enums.HomeTypeUI;
import com.renretix.models.models.filter.shops.BusinessCategory;
import com.renretix.models.models.filter.shops.FoodCategory;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.SimpleVertical;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.InfoFlag;
import com.renretix.models.models.shopping.shop.SearchInfo;
import com.renretix.models.models.shopping.shop.Swimlane;
import com.renretix.models.results.InitialDataResult;
import com.renretix.models.results.ShopListResult;
import com.renretix.models.results.SwimlaneResultInfo;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.BiParallelOperationHelper;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.initialdata.InitialDataConnectionManager;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.shoplist.ui.presenter.callbacks.ShopListTaskCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LauncherTask extends RetriableTask<LauncherTask.RequestValues, ShopListTaskCallback> {

    private InitialDataConnectionManager initialDataConnectionManager;
    private ShopListTask shopListTask;
    /**
     * One helper instance is created per task and reused by every execute that needs initial data.
     */
    private BiParallelOperationHelper<ShopListResult, InitialDataResult, ResponseValue> biOperationHelper;

    public LauncherTask(ConnectionManagerProvider connectionManagerProvider, ShopListTask shopListTask) {
        this.initialDataConnectionManager = connectionManagerProvider.getInitialDataManager();
        this.shopListTask = shopListTask;
        biOperationHelper = new BiParallelOperationHelper<>();
    }

    /**
     * On failure the task passes itself to onError so the caller can retry the whole launch. On
     * success the ResponseValue handed back to the helper is empty; the real results reach the
     * callback through resolveInitialCall, which receives the same callback captured here.
     */
    private BiParallelOperationHelper.ParallelOperationCallback<ShopListResult, InitialDataResult, ResponseValue> getBiWrapperCallback(final ShopListTaskCallback callback) {
        return new BiParallelOperationHelper.ParallelOperationCallback<ShopListResult, InitialDataResult, ResponseValue>() {
            @Override
            public void operationDidFail() {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, LauncherTask.this);
            }

            @Override
            public ResponseValue operationDidSuccess(ShopListResult shopResultDataModel,
                                                     InitialDataResult initialDataResultDataModel) {
                // The arguments are passed in the opposite order from this method's parameters:
                // initial data first, then the shop list.
                shopListTask.resolveInitialCall(initialDataResultDataModel, shopResultDataModel, callback);
                return new ResponseValue();

            }
        };
    }

    /**
     * List paging is delegated to ShopListTask with the stored request values, whose
     * shopListPaging tracks the position; execute must have been called before this.
     */
    public Disposable executeListNextPage() {
        return shopListTask.executeListNextPage(requestValues, callback);
    }

    /**
     * Same as list paging but for swimlanes, using the request's separate swimlanesPaging state.
     */
    public Disposable executeSwimlanesNextPage() {
        return shopListTask.executeSwimlanesNextPage(requestValues, callback);
    }

    private Disposable executeShopListTask() {
        return shopListTask.execute(requestValues, callback);
    }

    @Override
    public Disposable execute(RequestValues requestValues, ShopListTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;

        // With the flag set, the shop list and initial data requests share one helper callback.
        // Without it only ShopListTask runs, and it alone reports to the callback.
        if (requestValues.shouldCallInitialData()) {
            return biOperationHelper.executeParallelOperation(
                    shopListTask.getObservable(requestValues),
                    initialDataConnectionManager.getObservable(requestValues.getCountry(), true),
                    getBiWrapperCallback(callback));
        } else {
            return executeShopListTask();
        }
    }

    /**
     * The no-argument constructor leaves every field null. The eight-argument one leaves channels,
     * food and business categories, and verticals null. Only the twelve-argument form fills every
     * field.
     */
    public static class ResponseValue extends Task.ResponseValue {

        private List<InfoFlag> serverFlags;
        private ArrayList<Shop> shops;
        private List<Swimlane> swimlanes;
        private List<FoodCategory> foodCategories;
        private List<BusinessCategory> businessCategories;
        private List<Channel> channels;
        private List<Vertical> verticals;
        private RestaurantAvailableSearchFilters restaurantAvailableSearchFilters;
        private SearchInfo info;
        private List<SimpleVertical> availableVerticals;
        private HomeTypeUI hometypeui;
        private SwimlaneResultInfo swimlaneResultInfo;

        public ResponseValue() {
        }

        public ResponseValue(ArrayList<Shop> shops,
                             List<Swimlane> swimlanes,
                             SearchInfo info,
                             List<InfoFlag> serverFlags,
                             RestaurantAvailableSearchFilters restaurantAvailableSearchFilters,
                             List<SimpleVertical> availableVerticals,
                             HomeTypeUI hometypeui,
                             SwimlaneResultInfo swimlaneResultInfo) {
            this.shops = shops;
            this.swimlanes = swimlanes;
            this.info = info;
            this.serverFlags = serverFlags;
            this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters;
            this.availableVerticals = availableVerticals;
            this.hometypeui = hometypeui;
            this.swimlaneResultInfo = swimlaneResultInfo;
        }

        public ResponseValue(ArrayList<Shop> shops,
                             List<Swimlane> swimlanes,
                             List<Channel> channels,
                             SearchInfo info,
                             List<InfoFlag> serverFlags,
                             RestaurantAvailableSearchFilters restaurantAvailableSearchFilters,
                             List<FoodCategory> foodCategories,
                             List<BusinessCategory> businessCategories,
                             List<Vertical> verticals,
                             List<SimpleVertical> availableVerticals,
                             HomeTypeUI hometypeui,
                             SwimlaneResultInfo swimlaneResultInfo) {
            this.shops = shops;
            this.swimlanes = swimlanes;
            this.channels = channels;
            this.info = info;
            this.serverFlags = serverFlags;
            this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters;
            this.foodCategories = foodCategories;
            this.businessCategories = businessCategories;
            this.verticals = verticals;
            this.availableVerticals = availableVerticals;
            this.hometypeui = hometypeui;
            this.swimlaneResultInfo = swimlaneResultInfo;
        }

        public List<SimpleVertical> getAvailableVerticals() {
            return availableVerticals;
        }

        public List<BusinessCategory> getBusinessCategories() {
            return businessCategories;
        }

        public List<Channel> getChannels() {
            return channels;
        }

        public List<FoodCategory> getFoodCategories() {
            return foodCategories;
        }

        public HomeTypeUI getHometypeui() {
            return hometypeui;
        }

        public SearchInfo getInfo() {
            return info;
        }

        public RestaurantAvailableSearchFilters getRestaurantAvailableSearchFilters() {
            return restaurantAvailableSearchFilters;
        }

        public List<InfoFlag> getServerFlags() {
            return serverFlags;
        }

        public ArrayList<Shop> getShops() {
            return shops;
        }

        public SwimlaneResultInfo getSwimlaneResultInfo() {
            return swimlaneResultInfo;
        }

        public List<Swimlane> getSwimlanes() {
            return swimlanes;
        }

        public List<Vertical> getVerticals() {
            return verticals;
        }

        /**
         * Only channels and verticals are checked. A value built with the eight-argument
         * constructor returns false, while the twelve-argument one returns true whenever both
         * lists passed in are non-null, even if they are empty.
         */
        public boolean hasInitialData() {
            return channels != null && verticals != null;
        }

    }

    /**
     * Keeps a reference to the filter query parameters and reads through it, so its getters
     * reflect any later changes to that object. The two PagingManager instances keep list and
     * swimlane paging independent.
     */
    public static class RequestValues extends Task.RequestValues {

        private RestaurantsForFilterQueryParameters queryParameters;
        private PagingManager shopListPaging;
        private PagingManager swimlanesPaging;
        private boolean shouldCallInitialData;

        public RequestValues(RestaurantsForFilterQueryParameters queryParameters, PagingManager shopListPaging,
                PagingManager swimlanesPaging, boolean shouldCallInitialData) {
            this.queryParameters = queryParameters;
            this.shopListPaging = shopListPaging;
            this.swimlanesPaging = swimlanesPaging;
            this.shouldCallInitialData = shouldCallInitialData;
        }

        public Long getArea() {
            return queryParameters.getArea();
        }

        public Long getCountry() {
            return queryParameters.getCountryId();
        }

        public String getGaClientId() {
            return queryParameters.getGaClientId();
        }

        public String getGaTrackingId() {
            return queryParameters.getGaTrackingId();
        }

        public String getIncludePaymentMethods() {
            return queryParameters.getIncludedPaymentMethods();
        }

        @Nullable
        public Integer getMaximumPrice() {
            return queryParameters.getMaximumPrice();
        }

        @Nullable
        public Integer getMinimumPrice() {
            return queryParameters.getMinimumPrice();
        }

        public String getPoint() {
            return queryParameters.getPoint();
        }

        public PagingManager getShopListPaging() {
            return shopListPaging;
        }

        public PagingManager getSwimlanesPaging() {
            return swimlanesPaging;
        }

        /**
         * Returns the vertical's business type string, or null when no vertical is set, rather
         * than the Vertical object itself.
         */
        public String getVertical() {
            return queryParameters.getVertical() == null ? null : queryParameters.getVertical().getBusinessType();
        }

        /**
         * Checked on every execute to choose between the combined launch with initial data and the
         * plain shop list call.
         */
        public boolean shouldCallInitialData() {
            return shouldCallInitialData;
        }
    }
}
