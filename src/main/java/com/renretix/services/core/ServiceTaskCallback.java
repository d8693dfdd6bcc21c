package com.renretix.services.core;

/**
 * Result of a legacy JSONClient task, delivered on the main thread.
 */
public interface ServiceTaskCallback<T> {

    void onSuccess(T result);

    void onFail();

    /**
     * The token was rejected; the caller renews it and sends the request again.
     */
    void onRefreshToken();
}
