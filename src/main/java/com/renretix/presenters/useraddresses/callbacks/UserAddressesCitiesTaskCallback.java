/*
 * Receives the outcome of the cities task: onSuccessCities gets the task's response value and
 * onErrorCities signals a failure, on top of the inherited task and error callbacks.
 */
package com.renretix.presenters.useraddresses.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.useraddresses.UserAddressesCitiesTask;

/**
 * Outcomes of UserAddressesCitiesTask.
 */
public interface UserAddressesCitiesTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onSuccessCities(UserAddressesCitiesTask.ResponseValue response);

    void onErrorCities();
}
