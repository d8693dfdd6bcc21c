package com.renretix.utils.filterlist;

/**
 * Tells whether an item stays in the list, compared with a condition.
 */
public interface Filter<T, C> {
    boolean isMatched(T one, C condition);
}
