/*
 * Results of the API location info task: one error and one success method, added to the retriable
 * task callback.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.RetriableTask;

public interface GetApiLocationInfoTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onApiLocationError();

    void onApiLocationSuccess();
}
