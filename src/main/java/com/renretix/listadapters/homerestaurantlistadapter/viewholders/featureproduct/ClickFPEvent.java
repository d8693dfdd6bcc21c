/*
 * Carries one click on a featured-product card as a plain data holder:
 * FeatureProductItemViewHolder builds it when the swimlane type equals the PRODUCTS value, fills
 * every field except the swimlane through the constructor, then sets the swimlane and sends the
 * event on RxBus.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct;

import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.tracking.TrackingSwimlane;

public class ClickFPEvent {

    private int count;
    private String discountTrack;
    /**
     * Not a constructor argument, so this stays null until setTrackingSwimlane is called.
     */
    private TrackingSwimlane trackingSwimlane;
    private FeaturedProduct featuredProduct;
    private int position;
    /**
     * Which part of the card was hit, as "image", "name" or "infocard", recorded by the view
     * holder.
     */
    private String touchedZone;

    public ClickFPEvent(FeaturedProduct featuredProduct, int count, int position, String touchedZone, String discountTrack) {
        this.featuredProduct = featuredProduct;
        this.count = count;
        this.position = position;
        this.touchedZone = touchedZone;
        this.discountTrack = discountTrack;
    }

    public int getCount() {
        return count;
    }

    public String getDiscountTrack() {
        return discountTrack;
    }

    public FeaturedProduct getFeaturedProduct() {
        return featuredProduct;
    }

    public int getPosition() {
        return position;
    }

    public String getTouchedZone() {
        return touchedZone;
    }

    public TrackingSwimlane getTrackingSwimlane() {
        return trackingSwimlane;
    }

    public void setTrackingSwimlane(TrackingSwimlane trackingSwimlane) {
        this.trackingSwimlane = trackingSwimlane;
    }
}
