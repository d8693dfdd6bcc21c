/*
 * Shared parent for payment callbacks, adding nothing to RetriableTaskCallback.
 */
package com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks;

import com.renretix.presenters.base.RetriableTask;

public interface OnlinePaymentTokenManagerCallback extends RetriableTask.RetriableTaskCallback {

}
