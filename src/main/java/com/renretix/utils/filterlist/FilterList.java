/*
 * Both overloads walk the list once, adding matched items to a fresh ArrayList. The second passes
 * one caller-given condition to every isMatched call, so a single Filter can test against
 * different conditions. An empty list yields an empty result.
 */
package com.renretix.utils.filterlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a new list with the items that the filter keeps, in their order.
 */
public class FilterList<T> {

    public List<T> filterList(List<T> list, ConditionalFilter<T> filter) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (filter.isMatched(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public <C> List<T> filterList(List<T> list, Filter<T, C> filter, C condition) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (filter.isMatched(item, condition)) {
                result.add(item);
            }
        }
        return result;
    }
}
