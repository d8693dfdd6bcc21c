package com.renretix.utils.filterlist;

/**
 * Tells whether an item stays in the list.
 */
public interface ConditionalFilter<T> {
    boolean isMatched(T one);
}
