/*
 * Combines the task callbacks and the shared error callback with a success that carries the task
 * response and a separate failure signal.
 */
package com.renretix.presenters.common.callback;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.common.SaveValidatedAddressTask;

/**
 * Outcomes of SaveValidatedAddressTask.
 */
public interface SavedValidatedAddressTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onSaveAddressSuccess(SaveValidatedAddressTask.ResponseValue response);

    void onSaveAddressError();
}
