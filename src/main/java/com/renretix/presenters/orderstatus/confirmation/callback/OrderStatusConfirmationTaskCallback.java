/*
 * Receives the confirmation poll options. Failures come through the retriable task callbacks it
 * extends.
 */
package com.renretix.presenters.orderstatus.confirmation.callback;

import com.renretix.models.results.GetConfirmationPollOptionsResult;
import com.renretix.presenters.base.RetriableTask;

public interface OrderStatusConfirmationTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onGetConfirmationPollOptions(GetConfirmationPollOptionsResult result);
}
