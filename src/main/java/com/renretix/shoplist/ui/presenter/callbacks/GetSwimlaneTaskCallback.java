/*
 * Results of the swimlane task: an empty case and a success with GetSwimlaneTask's response, added
 * to the retriable callback.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.shoplist.ui.presenter.tasks.GetSwimlaneTask;

public interface GetSwimlaneTaskCallback extends RetriableTask.RetriableTaskCallback {
    void onSwimlaneEmpty();

    void onSwimlaneSuccess(GetSwimlaneTask.ResponseValue response);
}
