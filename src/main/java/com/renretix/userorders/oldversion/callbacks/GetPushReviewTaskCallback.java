/*
 * Callbacks of GetPushReviewTask: success carries its ResponseValue and failure carries nothing.
 * Task and error callbacks are inherited.
 */
package com.renretix.userorders.oldversion.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.userorders.oldversion.tasks.GetPushReviewTask;

public interface GetPushReviewTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onPushReviewSuccess(GetPushReviewTask.ResponseValue responseValue);

    void onPushReviewFail();
}
