/*
 * Injectable collaborator passed to the newsfeed list adapter; its banner-binding method has an
 * empty body, so calling it changes nothing.
 */
package com.renretix.listadapters.newsfeed;

import com.appboy.models.cards.BannerImageCard;
import com.renretix.listadapters.newsfeed.viewholders.NewsfeedBannerViewHolder;

import javax.inject.Inject;

public class NewsfeedViewHolderBinder {

    @Inject
    public NewsfeedViewHolderBinder() {

    }

    public void bindBanner(NewsfeedBannerViewHolder viewHolder, BannerImageCard card) {

    }

}
