package com.renretix.gtmtracking.base;

/**
 * Base of the dispatchers that queue tracking work on a GTM service.
 */
public abstract class BaseDispatcher {
}
