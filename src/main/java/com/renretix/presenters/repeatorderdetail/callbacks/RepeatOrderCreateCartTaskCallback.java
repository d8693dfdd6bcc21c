/*
 * Callback contract for the repeat-order cart task: it reports a product needing configuration, a
 * created cart with the task's response value, or a cart error.
 */
package com.renretix.presenters.repeatorderdetail.callbacks;

import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.presenters.base.Task;
import com.renretix.presenters.repeatorderdetail.RepeatOrderCreateCartTask;

public interface RepeatOrderCreateCartTaskCallback extends Task.TaskCallback {
    void needConfigureSomeProduct(MenuProduct menuProduct);

    void createCartSuccess(RepeatOrderCreateCartTask.ResponseValue responseValue);

    void createCartError();


}
