/*
 * Results of the restaurant task: an empty result, a success with its response and a pre-retry
 * hook, added to the retriable callback.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.shoplist.ui.presenter.tasks.GetRestaurantTask;

public interface GetRestaurantTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onGetRestaurantEmptyResult();

    void onGetRestaurantSuccess(GetRestaurantTask.ResponseValue response);

    void onPreRetry();
}
