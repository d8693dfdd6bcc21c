// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): a banner card.
package com.appboy.models.cards;

import java.util.Map;

public class BannerImageCard extends Card {
    private final String imageUrl;

    public BannerImageCard(String url, Map<String, String> extras, String imageUrl) {
        super(url, extras);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
