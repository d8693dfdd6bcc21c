package com.renretix.listadapters.newsfeed;

import com.renretix.models.models.newsfeed.NewsfeedCard;
import com.renretix.models.tracking.NewsfeedDataTracking;

/**
 * Told of taps on the news feed cards.
 */
public interface NewsfeedListListener {

    void onItemClicked(NewsfeedCard card, NewsfeedDataTracking dataTracking);

    void onItemTermsAndCondClicked(String terms);
}
