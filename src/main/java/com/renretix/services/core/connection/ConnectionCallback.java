/*
 * Outcome of an executeService call: result, ConnectionError or unavailability.
 */
package com.renretix.services.core.connection;

public interface ConnectionCallback<T> {

    void serviceDidSuccess(T result);

    void serviceDidFail(ConnectionError error);

    void serviceUnavailable();
}
