package com.renretix.services.core.connection;

import com.renretix.presenters.BaseErrorCallback;

/**
 * A ConnectionCallback that hands the unavailable service to the screen's BaseErrorCallback.
 */
public abstract class ConnectionCallbackWrapper<T> implements ConnectionCallback<T> {

    private final BaseErrorCallback errorCallback;

    public ConnectionCallbackWrapper(BaseErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void serviceUnavailable() {
        errorCallback.processUnavailableError();
    }
}
