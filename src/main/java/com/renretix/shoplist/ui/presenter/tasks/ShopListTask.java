/*
 * Loads the shop list and swimlanes for the home screen through ShopListConnectionManager, and
 * routes each reply, packed as a LauncherTask.ResponseValue, to a ShopListTaskCallback. Every call
 * builds the same request model from LauncherTask.RequestValues and its two pagers, one for the
 * list and one for the swimlanes. execute handles the first load and picks a home type from the
 * reply, while executeListNextPage and executeSwimlanesNextPage fetch further pages. getObservable
 * lets the caller run the request itself and later hand the result, optionally with an
 * InitialDataResult, to resolveInitialCall. Each entry point stores requestValues on the task
 * first, because building responses and calculating the home type read it.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.google.common.base.Strings;
import com.renretix.home.enums.HomeTypeUI;
import com.renretix.models.models.filter.shops.SimpleVertical;
import com.renretix.models.models.filter.shops.VerticalType;
import com.renretix.models.results.InitialDataResult;
import com.renretix.models.results.ShopListResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.shoplist.services.ShopListConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.ShopListTaskCallback;
import com.renretix.shoplist.ui.presenter.datamodel.ShopListRequestDataModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopListTask extends RetriableTask<LauncherTask.RequestValues, ShopListTaskCallback> {

    private ShopListConnectionManager connectionManager;

    public ShopListTask(ConnectionManagerProvider connectionManagerProvider) {
        connectionManager = connectionManagerProvider.getShopListConnectionManager();
    }

    /**
     * Merges the initial data (channels, food and business categories, verticals) with the shop
     * reply; the other overload leaves those initial-data fields out.
     */
    private LauncherTask.ResponseValue createResponse(InitialDataResult initialResult,
                                                      final ShopListResult shopResult,
                                                      final HomeTypeUI homeType) {
        // Paging is updated before the response is built, so every response produced here has
        // already advanced both pagers.
        setPagingValues(shopResult);
        return new LauncherTask.ResponseValue(
                shopResult.getListShops(),
                shopResult.getSwimlanes(),
                initialResult.getChannels(),
                shopResult.getInfo(),
                shopResult.getInfo().getFlags(),
                shopResult.getListRestaurantAvailableSearchFilters(),
                initialResult.getFoodCategories(),
                initialResult.getBusinessCategories(),
                initialResult.getVerticals(),
                shopResult.getVerticals(),
                homeType, shopResult.getSwimlaneInfo()
        );
    }

    private ConnectionCallback<ShopListResult> getListCallback(final ShopListTaskCallback callback) {

        return new ConnectionCallbackWrapper<ShopListResult>(callback) {
            @Override
            public void serviceDidSuccess(final ShopListResult shopListResult) {
                // Next-page replies skip the home-type calculation and the empty check, and are
                // always labelled VERTICAL.
                callback.onSearchPagingSuccess(createResponse(shopListResult, HomeTypeUI.VERTICAL));
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, ShopListTask.this);
            }
        };
    }

    /**
     * Builds a new model on each call; offsets and page sizes come from the two separate pagers.
     */
    private ShopListRequestDataModel getRequestDataModel(final LauncherTask.RequestValues requestValues) {
        final ShopListRequestDataModel requestDataModel = new ShopListRequestDataModel();
        requestDataModel.area = requestValues.getArea();
        requestDataModel.country = requestValues.getCountry();
        requestDataModel.includePaymentMethods = requestValues.getIncludePaymentMethods();
        requestDataModel.offsetList = requestValues.getShopListPaging().getOffset();
        requestDataModel.pageSizeList = requestValues.getShopListPaging().getPageSize();
        requestDataModel.offsetSwimlanes = requestValues.getSwimlanesPaging().getOffset();
        requestDataModel.pageSizeSwimlanes = requestValues.getSwimlanesPaging().getPageSize();
        requestDataModel.point = requestValues.getPoint();
        requestDataModel.gaTrackingId = requestValues.getGaTrackingId();
        requestDataModel.gaClientId = requestValues.getGaClientId();
        requestDataModel.vertical = requestValues.getVertical();

        // The price range is copied only when both bounds are present; with just one bound,
        // neither is set on the model.
        if (null != requestValues.getMaximumPrice() && null != requestValues.getMinimumPrice()) {
            requestDataModel.maximumPrice = requestValues.getMaximumPrice();
            requestDataModel.minimumPrice = requestValues.getMinimumPrice();
        }
        return requestDataModel;
    }

    private ConnectionCallback<ShopListResult> getShopListCallback(final ShopListTaskCallback callback) {
        return new ConnectionCallbackWrapper<ShopListResult>(callback) {
            @Override
            public void serviceDidSuccess(final ShopListResult shopListResult) {
                // The first load carries no initial data, so resolveInitialCall falls back to the
                // shop-only response.
                resolveInitialCall(null, shopListResult, callback);
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, ShopListTask.this);
            }
        };
    }

    private ConnectionCallback<ShopListResult> getSwimlanesCallback(final ShopListTaskCallback callback) {

        return new ConnectionCallbackWrapper<ShopListResult>(callback) {
            @Override
            public void serviceDidSuccess(final ShopListResult shopListResult) {
                // Swimlane pages are labelled LAUNCHER whatever the reply contains.
                callback.onSearchPagingSuccess(createResponse(shopListResult, HomeTypeUI.LAUNCHER));
            }

            @Override
            public void serviceDidFail(ConnectionError error) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, ShopListTask.this);
            }
        };
    }

    /**
     * Zeroes both totals without advancing the page numbers, then signals an empty search.
     */
    private void onEmptyResult(final ShopListTaskCallback callback) {
        requestValues.getShopListPaging().setTotalItems(0);
        requestValues.getSwimlanesPaging().setTotalItems(0);
        callback.onSearchEmpty();
    }

    private LauncherTask.ResponseValue resolveResponse(final InitialDataResult initialResult,
                                                       final ShopListResult shopResponse, final HomeTypeUI homeType) {
        // A null initialResult selects the shop-only overload; otherwise the initial data is
        // merged in.
        return initialResult == null ? createResponse(shopResponse, homeType) : createResponse(initialResult, shopResponse, homeType);
    }

    private void setPagingValues(final ShopListResult shopResponse) {
        requestValues.getShopListPaging().incrementPageNumber();
        // Both pagers advance on every response, including a list-only or a swimlane-only next
        // page.
        requestValues.getSwimlanesPaging().incrementPageNumber();

        requestValues.getShopListPaging().setTotalItems(shopResponse.getListNumberOfRestaurantsInvolvedInQuery());
        requestValues.getSwimlanesPaging().setTotalItems(shopResponse.getSwimlanesNumberOfRestaurantsInvolvedInQuery());
    }

    /**
     * Decides the layout from the reply: several verticals give LAUNCHER, and exactly one gives
     * EMPTY if its id matches VerticalType.COURIER and ONLY_VERTICAL otherwise. With no verticals
     * but some shops, the result is VERTICAL when the request named a vertical and ONLY_VERTICAL
     * when it did not, and nothing at all gives EMPTY. For example, two verticals give LAUNCHER
     * even when the shop list is empty.
     */
    public HomeTypeUI calculateHomeType(ShopListResult response) {
        final List<SimpleVertical> verticals = response.getVerticals();
        if (verticals != null && !verticals.isEmpty()) {
            return verticals.size() == 1 ? verticals.get(0).getId().equals(VerticalType.COURIER.toString()) ? HomeTypeUI.EMPTY : HomeTypeUI.ONLY_VERTICAL : HomeTypeUI.LAUNCHER;
        } else if (response.getListShops() != null && !response.getListShops().isEmpty()) {
            return !Strings.isNullOrEmpty(requestValues.getVertical()) ? HomeTypeUI.VERTICAL : HomeTypeUI.ONLY_VERTICAL;
        } else {
            return HomeTypeUI.EMPTY;
        }
    }

    public Disposable executeListNextPage(LauncherTask.RequestValues requestValues, ShopListTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.invoke(getRequestDataModel(requestValues), getListCallback(callback));
    }

    public Disposable executeSwimlanesNextPage(LauncherTask.RequestValues requestValues, ShopListTaskCallback callback) {
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.invoke(getRequestDataModel(requestValues), getSwimlanesCallback(callback));
    }

    /**
     * Stores requestValues but not callback; a caller subscribing to this can pass the result to
     * resolveInitialCall, which depends on the request values stored here.
     */
    public Observable<ShopListResult> getObservable(LauncherTask.RequestValues requestValues) {
        this.requestValues = requestValues;
        return connectionManager.getObservable(getRequestDataModel(requestValues));
    }

    /**
     * Public so it can also take a result obtained through getObservable. It reads requestValues
     * through calculateHomeType and the paging updates, so those values must already be stored.
     */
    public void resolveInitialCall(final InitialDataResult initialResponse, final ShopListResult shopResponse,
                                          final ShopListTaskCallback callback) {

        final HomeTypeUI homeType = calculateHomeType(shopResponse);
        switch (homeType) {
            case LAUNCHER:
                callback.onSearchLauncherSuccess(resolveResponse(initialResponse, shopResponse, HomeTypeUI.LAUNCHER));
                break;
            case VERTICAL:
                callback.onSearchShopListSuccess(resolveResponse(initialResponse, shopResponse, HomeTypeUI.VERTICAL));
                break;
            case ONLY_VERTICAL:
                callback.onSearchVerticalSuccess(resolveResponse(initialResponse, shopResponse, HomeTypeUI.ONLY_VERTICAL));
                break;
            // EMPTY, and any home type not listed above, clears the paging totals and reports an
            // empty search instead of a response.
            default:
                onEmptyResult(callback);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Disposable execute(final LauncherTask.RequestValues requestValues,
                              final ShopListTaskCallback callback) {
        // Storing both fields first lets the success callback and resolveInitialCall reach the
        // pagers.
        this.requestValues = requestValues;
        this.callback = callback;
        return connectionManager.invoke(getRequestDataModel(requestValues), getShopListCallback(callback));
    }

    /**
     * Builds the response from the shop reply alone, after advancing both pagers; the reply's info
     * must be non-null, since its flags are read.
     */
    private LauncherTask.ResponseValue createResponse(final ShopListResult response, final HomeTypeUI homeType) {
        setPagingValues(response);
        return new LauncherTask.ResponseValue(
                response.getListShops(),
                response.getSwimlanes(),
                response.getInfo(),
                response.getInfo().getFlags(),
                response.getListRestaurantAvailableSearchFilters(),
                response.getVerticals(),
                homeType, response.getSwimlaneInfo()
        );
    }

}
