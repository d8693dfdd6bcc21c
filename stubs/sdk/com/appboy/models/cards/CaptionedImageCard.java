// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): a card with an
// image and a caption.
package com.appboy.models.cards;

import java.util.Map;

public class CaptionedImageCard extends Card {
    private final String imageUrl;

    public CaptionedImageCard(String url, Map<String, String> extras, String imageUrl) {
        super(url, extras);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
