/*
 * Callback for a search run through LauncherTask, with retry on error: four success methods, told
 * apart only by name, each take a LauncherTask.ResponseValue, and an empty result carries no
 * value.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.shoplist.ui.presenter.tasks.LauncherTask;

public interface ShopListTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onSearchEmpty();

    void onSearchLauncherSuccess(LauncherTask.ResponseValue responseValue);

    void onSearchPagingSuccess(LauncherTask.ResponseValue responseValue);

    void onSearchShopListSuccess(LauncherTask.ResponseValue responseValue);

    void onSearchVerticalSuccess(LauncherTask.ResponseValue responseValue);
}
