/*
 * Success carries the task's response. onErrorRestaurant is separate from the general error
 * callback this interface also extends.
 */
package com.renretix.presenters.repeatorderdetail.callbacks;

import com.renretix.presenters.BaseErrorCallback;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.repeatorderdetail.RepeatOrderRestaurantTask;

public interface RepeatOrderRestaurantTaskCallback extends Task.TaskCallback, BaseErrorCallback {

    void onErrorRestaurant();

    void onSuccessRestaurant(RepeatOrderRestaurantTask.ResponseValue responseValue);
}
