package com.renretix.presenters.common.callback;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.common.GetServerDateTask;

/**
 * Outcome of GetServerDateTask: the server's time, or a failure.
 */
public interface GetServerDateTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onServerDateSuccess(GetServerDateTask.ResponseValue response);

    void onServerDateFail();
}
