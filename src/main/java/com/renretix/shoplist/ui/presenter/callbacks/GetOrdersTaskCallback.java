/*
 * Results of the orders task: a continue signal and a success carrying GetOrdersTask's response,
 * added to the task and base error callbacks.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.shoplist.ui.presenter.tasks.GetOrdersTask;

public interface GetOrdersTaskCallback extends Task.TaskCallback, BaseErrorCallback {
    void onOrdersContinue();

    void onOrdersSuccess(GetOrdersTask.ResponseValue responseValue);
}
