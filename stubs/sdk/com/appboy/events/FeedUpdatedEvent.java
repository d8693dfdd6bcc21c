// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): the news feed
// as it was refreshed.
package com.appboy.events;

import com.appboy.models.cards.Card;

import java.util.List;

public class FeedUpdatedEvent {
    private final List<Card> feedCards;

    public FeedUpdatedEvent(List<Card> feedCards) {
        this.feedCards = feedCards;
    }

    public List<Card> getFeedCards() {
        return feedCards;
    }

    public int getUnreadCardCount() {
        int count = 0;
        for (Card card : feedCards) {
            if (!card.isRead()) {
                count++;
            }
        }
        return count;
    }
}
