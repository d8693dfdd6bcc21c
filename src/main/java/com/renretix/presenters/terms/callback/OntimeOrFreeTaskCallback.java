package com.renretix.presenters.terms.callback;

import com.renretix.models.models.campaign.OntimeOrFree;
import com.renretix.presenters.base.RetriableTask;

/**
 * Implemented by the presenters that run OntimeOrFreeTask: the campaign on success, the errors (with the task to
 * retry) through RetriableTaskCallback.
 */
public interface OntimeOrFreeTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onOnTimeOrFreeSuccess(OntimeOrFree ontimeOrFree);
}
