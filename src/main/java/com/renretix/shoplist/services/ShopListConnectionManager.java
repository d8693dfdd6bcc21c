/*
 * Builds shop-list requests through ShopListInterface and runs them. getBaseObservable sends the
 * fields of a ShopListRequestDataModel as fixed search parameters. getFilterObservable sends the
 * preference's createQueryMap result plus the analytics tracking ids. getObservable returns the
 * search stream with schedulers applied. invoke and filter instead pass their streams to the
 * ConnectionManager and return its Disposable, which the caller keeps to cancel the request.
 */
package com.renretix.shoplist.services;

import com.renretix.models.results.ShopListResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.shoplist.ui.presenter.datamodel.ShopListRequestDataModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopListConnectionManager {

    private ConnectionManager<ShopListResult, ShopListInterface> connectionManager;

    public ShopListConnectionManager(ConnectionManager<ShopListResult, ShopListInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Observable<ShopListResult> getObservable(ShopListRequestDataModel model) {
        // subscribeOn(Schedulers.io()) runs the request on the io scheduler wherever it sits in
        // the chain, and observeOn delivers results on the Android main thread.
        return getBaseObservable(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public Disposable invoke(ShopListRequestDataModel model, ConnectionCallback<ShopListResult> callback) {
        Observable<ShopListResult> searchObservable = getBaseObservable(model);
        return connectionManager.executeService(searchObservable, callback);
    }

    /**
     * The query map is built during this call, so later changes to the preference do not alter
     * this request.
     */
    public Disposable filter(ShopListFilterPreference preference, String gaTrackingId, String gaClientId, ConnectionCallback<ShopListResult> callback) {
        Observable<ShopListResult> filterObservable = getFilterObservable(preference, gaTrackingId, gaClientId);
        return connectionManager.executeService(filterObservable, callback);
    }


    /**
     * withFilters is always sent as true for this search, whatever the model holds.
     */
    private Observable<ShopListResult> getBaseObservable(ShopListRequestDataModel model) {
        return connectionManager.createRequest(ShopListInterface.class).
                search(model.point,
                        model.country,
                        model.area,
                        model.includePaymentMethods,
                        model.offsetList,
                        model.pageSizeList,
                        model.offsetSwimlanes,
                        model.pageSizeSwimlanes,
                        true, // withFilters
                        model.vertical,
                        model.gaTrackingId,
                        model.gaClientId);
    }

    private Observable<ShopListResult> getFilterObservable(ShopListFilterPreference preference, String gaTrackingId, String gaClientId) {
        Map<String, String> params = preference.createQueryMap();
        return connectionManager.createRequest(ShopListInterface.class).
                filter(params, gaTrackingId, gaClientId);


    }
}
