// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): a card with an
// image and a caption.
package com.appboy.models.cards;

import java.util.Map;

public class CaptionedImageCard extends Card {
    private final String imageUrl;
    private final String title;

    public CaptionedImageCard(String url, Map<String, String> extras, String imageUrl) {
        this(url, extras, imageUrl, null);
    }

    public CaptionedImageCard(String url, Map<String, String> extras, String imageUrl, String title) {
        super(url, extras);
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
