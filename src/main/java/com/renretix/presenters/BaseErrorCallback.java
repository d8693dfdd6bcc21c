package com.renretix.presenters;

/**
 * Told when a service answers that it is unavailable (503).
 */
public interface BaseErrorCallback {

    void processUnavailableError();
}
