package com.renretix.services.core.connection;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * T is the result type, W the Retrofit interface annotated with ServiceInfo.
 */
public interface ConnectionManager<T, W> {

    W createRequest(Class<W> restService);

    Disposable executeService(Observable<? extends T> observable, ConnectionCallback<T> callback);
}
