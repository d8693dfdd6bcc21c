/*
 * Callback for a filtered shop search with retry on error: initial data and search results both
 * arrive as ShopListFilteredTask.ResponseValue, while an empty search carries no value.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.shoplist.ui.presenter.tasks.ShopListFilteredTask;

public interface ShopListFilteredTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onFilteredSearchInitialDataSuccess(ShopListFilteredTask.ResponseValue responseValue);

    void onSearchEmpty();

    void onSearchSuccess(ShopListFilteredTask.ResponseValue responseValue);
}
