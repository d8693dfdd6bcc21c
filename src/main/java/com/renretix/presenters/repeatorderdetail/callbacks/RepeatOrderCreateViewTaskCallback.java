/*
 * Reports the parts of the repeat-order screen as they are worked out: a note, a notice from three
 * flags, the built view, the total, a confirm button with a product count, and a menu button.
 */
package com.renretix.presenters.repeatorderdetail.callbacks;

import com.renretix.presenters.base.Task;
import com.renretix.presenters.repeatorderdetail.RepeatOrderCreateViewTask;

public interface RepeatOrderCreateViewTaskCallback extends Task.TaskCallback {

    void shouldShowNote(String note);

    void shouldShowNotification(boolean notRepeatable, boolean deliverHere, boolean shopOpen);

    void createViewSuccess(RepeatOrderCreateViewTask.ResponseValue responseValue);

    void showConfirmButton(int productsToConfigureCount);

    void showMenuButton();

    void showTotal(double total);
}
