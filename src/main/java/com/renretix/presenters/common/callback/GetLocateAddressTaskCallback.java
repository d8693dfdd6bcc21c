package com.renretix.presenters.common.callback;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.common.GetLocateAddressTask;

/**
 * Outcomes of GetLocateAddressTask by how many streets matched the typed address: one, several or none.
 */
public interface GetLocateAddressTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onLocateAddressSuccess(GetLocateAddressTask.ResponseValue response);

    void onLocateMultipleAddressSuccess(GetLocateAddressTask.ResponseValue response);

    void onLocateZeroAddressSuccess(GetLocateAddressTask.ResponseValue response);
}
