package com.renretix.detail.businesslogic.filter;

/**
 * An item that can be found by its query text.
 */
public interface Searched {
    String getQuery();
}
