package com.renretix.presenters.billing.task;

import com.renretix.models.results.RegisterUpdateUserResult;
import com.renretix.presenters.base.RetriableTask;

/**
 * Outcome of PutUpdateUserTask: the updated user, or a retriable error (onError of
 * RetriableTaskCallback).
 */
public interface PutUpdateUserTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onSuccessUpdateUser(RegisterUpdateUserResult updateUserResult);
}
