/*
 * Carries the collections a shop list tracking event reads, held in public mutable fields that any
 * caller may read or replace. The eight-list constructor fills every list. The four-list
 * constructor passes null for repeatable orders, orders in progress, swimlanes and business
 * categories. The shop-and-channels constructor fills only those two fields. Readers must
 * therefore expect null in any field that the constructor used did not set.
 */
package com.renretix.gtmtracking.shoplist.datamodels;

import com.renretix.models.models.banner.FeaturedProduct;
import com.renretix.models.models.filter.shops.BusinessCategory;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.RepeatOrderBasicInfo;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;

import java.io.Serializable;
import java.util.List;

/**
 * The lists a shop list event reports on: the shops shown (or the one clicked), and what was shown
 * beside them.
 */
public class ShopListCollectionsData implements Serializable {
    public List<Shop> shopArrayList;
    public List<FeaturedProduct> featuredProducts;
    public List<Channel> channelsShown;
    public List<Vertical> verticalsShown;
    public List<RepeatOrderBasicInfo> repeatableOrders;
    public List<OrderInProgress> ordersInProgress;
    public List<TrackingSwimlane> swimlanes;
    public List<BusinessCategory> businessCategories;
    /**
     * Set only by the shop-and-channels constructor; both list constructors leave it null.
     */
    public Shop shopSelected;

    public ShopListCollectionsData(List<Shop> shopArrayList, List<FeaturedProduct> featuredProducts,
            List<Channel> channelsShown, List<Vertical> verticalsShown, List<RepeatOrderBasicInfo> repeatableOrders,
            List<OrderInProgress> ordersInProgress, List<TrackingSwimlane> swimlanes,
            List<BusinessCategory> businessCategories) {
        this.shopArrayList = shopArrayList;
        this.featuredProducts = featuredProducts;
        this.channelsShown = channelsShown;
        this.verticalsShown = verticalsShown;
        this.repeatableOrders = repeatableOrders;
        this.ordersInProgress = ordersInProgress;
        this.swimlanes = swimlanes;
        this.businessCategories = businessCategories;
    }

    public ShopListCollectionsData(List<Shop> shopArrayList, List<FeaturedProduct> featuredProducts,
            List<Channel> channelsShown, List<Vertical> verticalsShown) {
        // The four trailing arguments are nulls, not empty lists, so a reader that checks size
        // must null-check first.
        this(shopArrayList, featuredProducts, channelsShown, verticalsShown, null, null, null, null);
    }

    public ShopListCollectionsData(Shop shopSelected, List<Channel> channelsShown) {
        this.shopSelected = shopSelected;
        this.channelsShown = channelsShown;
    }
}
