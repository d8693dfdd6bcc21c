/*
 * Wraps a ConnectionManager to build the initial-data request for a country as an Observable.
 */
package com.renretix.services.initialdata;

import com.renretix.models.results.InitialDataResult;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InitialDataConnectionManager {

    private ConnectionManager<InitialDataResult, GetInitialDataInterface> connectionManager;

    public InitialDataConnectionManager(ConnectionManager<InitialDataResult, GetInitialDataInterface> connectionManager){
        this.connectionManager = connectionManager;
    }

    public Observable<InitialDataResult> getObservable(long countryId, boolean isFD){
        // The caller does the subscribing. subscribeOn puts the request on the IO scheduler and
        // observeOn delivers the result on the Android main thread.
        return this.connectionManager.createRequest(GetInitialDataInterface.class).getRxChannels(countryId, true, isFD, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
