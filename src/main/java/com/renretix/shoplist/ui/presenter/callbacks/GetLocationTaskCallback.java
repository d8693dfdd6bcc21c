/*
 * Results of the location task; success carries GetLocationTask's response value and whether
 * location services are enabled in the app.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.Task;
import com.renretix.shoplist.ui.presenter.tasks.GetLocationTask;

public interface GetLocationTaskCallback extends Task.TaskCallback {
    void onLocationError();

    void onLocationSuccess(GetLocationTask.ResponseValue locationValue, boolean locationServicesEnabledInApp);
}
