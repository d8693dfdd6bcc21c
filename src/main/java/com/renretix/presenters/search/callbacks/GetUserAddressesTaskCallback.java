package com.renretix.presenters.search.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;

/**
 * Outcomes of GetUserAddressesTask; on success the addresses are already on the session.
 */
public interface GetUserAddressesTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onAddressesSuccess();

    void onAddressesFail();
}
