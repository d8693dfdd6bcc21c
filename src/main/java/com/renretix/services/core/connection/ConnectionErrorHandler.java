package com.renretix.services.core.connection;

/**
 * Turns a failed legacy service call into a ConnectionError.
 */
public interface ConnectionErrorHandler {

    ConnectionError handleServiceError(Throwable throwable);
}
