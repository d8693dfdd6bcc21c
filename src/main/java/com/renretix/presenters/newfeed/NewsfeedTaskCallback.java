package com.renretix.presenters.newfeed;

import com.renretix.models.models.newsfeed.NewsFeedCategory;
import com.renretix.presenters.base.RetriableTask;

import java.util.List;

/**
 * Outcome of NewsfeedTask: the country's news feed categories.
 */
public interface NewsfeedTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onLoadNewsfeedCategory(List<NewsFeedCategory> categories);
}
