/*
 * Delivers a loaded order receipt. Failures arrive through the inherited retriable task callbacks.
 */
package com.renretix.presenters.orderstatus.receipt.callback;

import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.presenters.base.RetriableTask;

public interface OrderStatusReceiptTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onReceiptSuccess(OrderStatusReceipt responseValue);
}
