/*
 * Results of GetRepeatableOrderDetailsTask on top of the retriable task callbacks: either the
 * details were found, or none exist for the given shop id.
 */
package com.renretix.presenters.common.callback;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask;

public interface GetRepeatableOrderDetailsTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onRepeatableOrderDetailsNotFound(Long shopId);

    void onRepeatableOrderDetailsSuccess(GetRepeatableOrderDetailsTask.ResponseValue responseValue);
}
