/*
 * Creates Retrofit service interfaces from a shared builder and runs their Observables, turning
 * results and failures into callbacks. createRequest takes the base URL from the interface's
 * ServiceInfo annotation. executeService subscribes on the io scheduler, delivers events on the
 * main thread and routes errors through the ConnectionErrorHandler.
 */
package com.renretix.services.core.connection;

import com.renretix.models.results.WSResult;
import com.renretix.servicecore.internal.utils.NoNetworkException;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import retrofit2.HttpException;
import retrofit2.Retrofit;

public class ConnectionManagerImpl<T extends WSResult, W> implements ConnectionManager<T, W>, Serializable {

    // region - Members

    private Retrofit.Builder retrofit;
    private ConnectionErrorHandler errorHandler;

    // endregion

    // region - Contrcutors/Destructrs

    public ConnectionManagerImpl(Retrofit.Builder builder, ConnectionErrorHandler connectionErrorHandler) {
        retrofit = builder;
        errorHandler = connectionErrorHandler;
    }

    // endregion

    // region - Methdos

    private String getServiceUrl(Class<W> restService) {
        // The service interface must carry ServiceInfo; without it getAnnotation returns null and
        // this line throws NullPointerException.
        return restService.getAnnotation(ServiceInfo.class).url();
    }

    // endregion

    @Override
    public W createRequest(Class<W> restService) {
        String serviceUrl = getServiceUrl(restService);
        // baseUrl sets the URL on the shared builder itself, so each request replaces the base URL
        // used by later builds from that builder.
        Retrofit retrofitClient = retrofit.baseUrl(serviceUrl).build();
        return retrofitClient.create(restService);
    }

    @Override
    public Disposable executeService(Observable<? extends T> observable, ConnectionCallback<T> callback) {
        // observeOn makes both callbacks run on the main thread while the upstream work runs on
        // io. The returned Disposable lets the caller cancel the subscription.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback::serviceDidSuccess, throwable -> {
                    if (throwable instanceof HttpException) {
                        ConnectionError error = errorHandler.handleServiceError(throwable);
                        // Only an HTTP 503 reaches this branch, because the handler assigns
                        // UNAVAILABLE_ERROR for that status alone.
                        if (error.isUnavailableError()) {
                            callback.serviceUnavailable();
                        } else {
                            callback.serviceDidFail(error);
                        }
                    } else {
                        // Failures without an HTTP response get an empty message: NO_NETWORK for
                        // NoNetworkException and UNAVAILABLE_CONNECTION for anything else.
                        int error = throwable instanceof NoNetworkException ?
                                ConnectionError.NO_NETWORK : ConnectionError.UNAVAILABLE_CONNECTION;
                        ConnectionError connectionError = new ConnectionError("", error);
                        callback.serviceDidFail(connectionError);
                    }
                });
    }
}
