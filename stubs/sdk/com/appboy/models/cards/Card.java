// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): a news feed
// card.
package com.appboy.models.cards;

import java.util.Map;

public class Card {
    private final String url;
    private final Map<String, String> extras;
    private boolean viewed;
    private boolean read;

    public Card(String url, Map<String, String> extras) {
        this.url = url;
        this.extras = extras;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public boolean getViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public boolean isRead() {
        return read;
    }

    public boolean logImpression() {
        return true;
    }

    public boolean logClick() {
        read = true;
        return true;
    }
}
