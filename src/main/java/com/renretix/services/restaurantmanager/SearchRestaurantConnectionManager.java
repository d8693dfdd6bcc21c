/*
 * Searches restaurants from a SearchRequestDataModel in two forms that send identical parameters.
 * getSearchObservable returns a scheduled Observable for the caller to subscribe to.
 * invokeRestaurants hands the same request to the shared ConnectionManager, which runs it and
 * reports to a callback. A change to the parameter mapping has to be made in both methods to keep
 * them in step.
 */
package com.renretix.services.restaurantmanager;

import com.renretix.models.results.SearchRestaurantsResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.shoplist.ui.presenter.datamodel.SearchRequestDataModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchRestaurantConnectionManager {

    private ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager;

    public SearchRestaurantConnectionManager(ConnectionManager<SearchRestaurantsResult, SearchRestaurantsInterface> connectionManager) {

        this.connectionManager = connectionManager;
    }

    public Observable<SearchRestaurantsResult> getSearchObservable(SearchRequestDataModel searchRequestDataModel) {
        // withFilters is always sent as true, and the model's vertical fills the businessType
        // query. Once subscribed, the request runs on the io scheduler and results arrive on the
        // Android main thread.
        return connectionManager.createRequest(SearchRestaurantsInterface.class).searchRestaurants(
                searchRequestDataModel.point,
                searchRequestDataModel.country,
                searchRequestDataModel.area,
                searchRequestDataModel.includePaymentMethods,
                searchRequestDataModel.offset,
                searchRequestDataModel.pageSize,
                true,
                searchRequestDataModel.vertical,
                searchRequestDataModel.gaTrackingId,
                searchRequestDataModel.gaClientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Disposable invokeRestaurants(SearchRequestDataModel searchRequestDataModel, ConnectionCallback<SearchRestaurantsResult> callback) {

        Observable<SearchRestaurantsResult> observable = connectionManager.createRequest(SearchRestaurantsInterface.class).searchRestaurants(
                searchRequestDataModel.point,
                searchRequestDataModel.country,
                searchRequestDataModel.area,
                searchRequestDataModel.includePaymentMethods,
                searchRequestDataModel.offset,
                searchRequestDataModel.pageSize,
                true,
                searchRequestDataModel.vertical,
                searchRequestDataModel.gaTrackingId,
                searchRequestDataModel.gaClientId);

        // The Disposable comes from executeService, and this method applies no schedulers of its
        // own.
        return connectionManager.executeService(observable, callback);

    }
}
