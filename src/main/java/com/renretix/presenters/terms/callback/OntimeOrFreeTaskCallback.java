package com.renretix.presenters.terms.callback;

import com.renretix.models.models.campaign.OntimeOrFree;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;

/**
 * Implemented by the presenters that run OntimeOrFreeTask: the campaign on success, the errors through
 * BaseErrorCallback.
 */
public interface OntimeOrFreeTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onOnTimeOrFreeSuccess(OntimeOrFree ontimeOrFree);
}
