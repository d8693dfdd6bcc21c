/*
 * Hands over the fetched order tracking. Failures go through the retriable task callbacks it
 * inherits.
 */
package com.renretix.presenters.orderstatus.tracking.callback;

import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.presenters.base.RetriableTask;

public interface OrderStatusTrackingTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onGetTracking(OrderStatusTracking orderStatusTracking);
}
