/*
 * Callback for a filtered shop search run as a retriable task: the listener receives the initial
 * data, the search results, or a separate signal when the search finds nothing.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.shoplist.ui.presenter.tasks.SearchFilteredTask;

@SuppressWarnings("PMD.ShortMethodName")
public interface SearchFilteredTaskCallback extends RetriableTask.RetriableTaskCallback {

    /**
     * Initial data success.
     */
    void onFilteredSearchInitialDataSuccess(SearchFilteredTask.ResponseValue response);

    /**
     * Search returns no results.
     */
    void onSearchEmpty();

    /**
     * Search success.
     */
    void onSearchSuccess(SearchFilteredTask.ResponseValue response);
}
