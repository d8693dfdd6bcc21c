/*
 * Receives the click events of the shop list items: repeat orders, orders in progress, featured
 * products, cuisines and partners. The cuisine-item, partner and product handlers also receive a
 * TrackingSwimlane, and the two "view all" handlers receive no item.
 */
package com.renretix.shoplist.ui.presenter.callbacks;

import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.FoodCategoryViewModel;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.tracking.TrackingSwimlane;

public interface ShopListRxEventsCallback {
    void onRepeatOrderClicked(RepeatOrderBasicInfo data, int position);

    void onOrderInProgressClicked(OrderInProgress data, int position);

    /**
     * Product clicks receive the target url, the visibility percentage, the scroll amount and a
     * title instead of a list position; onAnyProductClicked takes the same arguments.
     */
    void onFeaturedProductClicked(FeaturedProduct data, String url, int visibilityPercentage, int scrolled, String title,
            TrackingSwimlane trackingSwimlane);

    void onAnyProductClicked(FeaturedProduct data, String url, int visibilityPercentage, int scrolled, String title,
            TrackingSwimlane trackingSwimlane);

    void onCuisineItemClicked(FoodCategoryViewModel data, int position, TrackingSwimlane trackingSwimlane);

    void onCuisineViewAllClicked();

    void onPartnerItemClicked(long shopId, int position, TrackingSwimlane trackingSwimlane);

    void onPartnerViewAllClicked(String title, TrackingSwimlane trackingSwimlane);
}
