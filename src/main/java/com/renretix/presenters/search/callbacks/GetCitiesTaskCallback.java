package com.renretix.presenters.search.callbacks;

import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.search.selectcity.GetCitiesTask;

/**
 * Outcomes of GetCitiesTask; a failure comes through onError with the task as the retry handle.
 */
public interface GetCitiesTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onCitiesSuccess(GetCitiesTask.ResponseValue response);
}
