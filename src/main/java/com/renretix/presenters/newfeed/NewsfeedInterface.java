/*
 * Contract for the news feed screen. The presenter is bound to its view through initPresenter,
 * loads the feed, sends load and click tracking, and turns deeplink data into an Intent for the
 * view to open. The view shows loading, the cards, an empty state or a retriable error.
 */
package com.renretix.presenters.newfeed;

import android.content.Intent;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.newsfeed.NewsfeedListCard;
import com.renretix.models.tracking.NewsfeedDataTracking;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

import java.util.ArrayList;

/**
 * Contract pairing the news feed presenter with its view.
 */
public interface NewsfeedInterface {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void initPresenter(View view);

        void getAllNewsfeed();

        void sendTrackEventLoaded();

        void sendTrackEventClick(NewsfeedDataTracking newsfeedDataTracking);

        void buildDeeplink(String data);
    }

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void onError(ErrorDialogConfiguration dialogConfiguration, Retriable retriable);

        /**
         * Takes an ArrayList, so callers must pass that concrete type rather than any List.
         */
        void onNewsfeedLoaded(ArrayList<NewsfeedListCard> items);

        void loadEmptyResult();

        void openDeeplink(Intent deeplink);
    }
}
