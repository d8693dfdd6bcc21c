/*
 * Receives the result of sending the poll. Errors arrive through the retriable task callbacks it
 * inherits.
 */
package com.renretix.presenters.orderstatus.confirmation.callback;

import com.renretix.models.results.InsertPollResult;
import com.renretix.presenters.base.RetriableTask;

public interface OrderStatusSavePollTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onSendPollSuccess(InsertPollResult result);
}
