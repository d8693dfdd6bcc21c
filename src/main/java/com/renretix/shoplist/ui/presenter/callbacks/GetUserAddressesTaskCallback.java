/*
 * Callback for an addresses request: success and failure carry no data, and errors can also arrive
 * through BaseErrorCallback.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;

public interface GetUserAddressesTaskCallback extends Task.TaskCallback, BaseErrorCallback {
    void onAddressesFail();

    void onAddressesSuccess();
}
