/*
 * Callback for a groups request with retry on error; the empty and non-empty outcomes both receive
 * the whole GroupsResultNode.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.models.results.GroupsResultNode;
import com.renretix.presenters.base.RetriableTask;

public interface GroupTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onGroupEmpty(GroupsResultNode responseValue);

    void onGroupSuccess(GroupsResultNode responseValue);
}
