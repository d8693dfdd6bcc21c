package com.renretix.converters.newsfeed;

import com.renretix.models.models.newsfeed.NewsfeedListCard;

import java.util.Comparator;

/**
 * Orders the newsfeed's category groups by their category's order, lowest first.
 */
public class NewsfeedListCardComparator implements Comparator<NewsfeedListCard> {

    @Override
    public int compare(NewsfeedListCard first, NewsfeedListCard second) {
        return Integer.compare(first.getOrder(), second.getOrder());
    }
}
