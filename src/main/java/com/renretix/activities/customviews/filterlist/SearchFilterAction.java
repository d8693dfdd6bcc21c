package com.renretix.activities.customviews.filterlist;

/**
 * Receives the text typed in a SearcheableHeaderView, trimmed; empty when the search is closed.
 */
public interface SearchFilterAction {

    void onFilter(String text);
}
