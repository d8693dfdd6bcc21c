package com.renretix.presenters.search.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.search.selectarea.GetAreasTask;

/**
 * Outcomes of GetAreasTask; a failure comes through onError with the task as the retry handle.
 */
public interface GetAreasTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onAreasSuccess(GetAreasTask.ResponseValue response);
}
