package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.shoplist.ui.presenter.tasks.GetOrderInProgressListTask;

/**
 * Interface to be implemented by ShopListPresenter in order to listen the get users orders list in progress event and errors.
 */
public interface GetOrderInProgressListCallback extends Task.TaskCallback, BaseErrorCallback {

    /**
     * Called with the task's result on success; failures arrive through onErrorGetOrderStatusList
     * instead.
     */
    void onGetOrderStatusList(GetOrderInProgressListTask.ResponseValue responseValue);

    /**
     * Receives the connection error from a failed request, in place of a result.
     */
    void onErrorGetOrderStatusList(ConnectionError error);
}
