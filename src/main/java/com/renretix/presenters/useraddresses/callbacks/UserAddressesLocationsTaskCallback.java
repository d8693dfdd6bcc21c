/*
 * Receives the outcome of the locations task: onSuccessLocations gets its response value and
 * onErrorLocations reports a failure, in addition to the inherited task and error callbacks.
 */
package com.renretix.presenters.useraddresses.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.useraddresses.UserAddressesLocationsTask;

/**
 * Outcomes of UserAddressesLocationsTask.
 */
public interface UserAddressesLocationsTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onSuccessLocations(UserAddressesLocationsTask.ResponseValue response);

    void onErrorLocations();
}
