/*
 * Results of the repeatable orders task: success brings GetRepeatableOrdersTask's response and
 * failure a ConnectionError, next to the task and base error callbacks.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.shoplist.ui.presenter.tasks.GetRepeatableOrdersTask;

public interface GetRepeatableOrdersTaskCallback extends Task.TaskCallback, BaseErrorCallback {
    void onRepeatableOrdersError(ConnectionError exception);

    void onRepeatableOrdersSuccess(GetRepeatableOrdersTask.ResponseValue responseValue);
}
