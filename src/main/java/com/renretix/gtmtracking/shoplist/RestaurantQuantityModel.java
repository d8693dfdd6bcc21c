/*
 * Tallies for a list of shops: each counter starts at 0 and grows by one per add call, while the
 * shop-id list and the channel map are replaced through setters. Getters return the stored objects
 * themselves, so changes made through them show up here.
 */
package com.renretix.gtmtracking.shoplist;

import java.util.ArrayList;
import java.util.HashMap;

public class RestaurantQuantityModel {
    /**
     * Boxed Integers: ++ unboxes, adds one and boxes again, and past Integer.MAX_VALUE it wraps to
     * Integer.MIN_VALUE.
     */
    Integer shopOpenQuantity = 0;
    Integer shopClosedPreOrderQuantity = 0;
    Integer shopClosedNoPreOrderQuantity = 0;
    Integer shopClosedTodayQuantity = 0;


    /**
     * Package-private, like every field here, so classes in this package can also read or write
     * them directly.
     */
    Integer shopDiscountQuantity = 0;
    Integer shopNewQuantity = 0;
    Integer shopOnlinePaymentQuantity = 0;
    Integer shopDeliveryGuaranteeQuantity = 0;
    Integer shopMarketingQuantity = 0;
    Integer shopStampsQuantity = 0;
    Integer shopGoldVip = 0;

    /**
     * Starts empty; setShopIds replaces the list, and a null argument is stored as given, which
     * leaves getShopIds returning null.
     */
    ArrayList<Long> shopIds = new ArrayList<>();

    /**
     * Counts by String key; starts empty and is replaced whole by its setter.
     */
    HashMap<String, Integer> quantityRestaurantWithChannels = new HashMap<>();


    public RestaurantQuantityModel() {
    }

    public HashMap<String, Integer> getQuantityRestaurantWithChannels() {
        // Returns the live map, so a caller's put changes this model.
        return quantityRestaurantWithChannels;
    }

    public void setQuantityRestaurantWithChannels(HashMap<String, Integer> quantityRestaurantWithChannels) {
        this.quantityRestaurantWithChannels = quantityRestaurantWithChannels;
    }

    public Integer getShopOpenQuantity() {
        return shopOpenQuantity;
    }

    public void addShopOpenQuantity() {
        shopOpenQuantity++;
    }

    public Integer getShopClosedPreOrderQuantity() {
        return shopClosedPreOrderQuantity;
    }

    public void addShopClosedPreOrderQuantity() {
        shopClosedPreOrderQuantity++;
    }

    public Integer getShopClosedNoPreOrderQuantity() {
        return shopClosedNoPreOrderQuantity;
    }

    public void addShopClosedNoPreOrderQuantity() {
        shopClosedNoPreOrderQuantity++;
    }

    public Integer getShopClosedTodayQuantity() {
        return shopClosedTodayQuantity;
    }

    public void addShopClosedTodayQuantity() {
        shopClosedTodayQuantity++;
    }

    public Integer getShopDiscountQuantity() {
        return shopDiscountQuantity;
    }

    public void addShopDiscountQuantity() {
        this.shopDiscountQuantity++;
    }

    public Integer getShopNewQuantity() {
        return shopNewQuantity;
    }

    public void addShopNewQuantity() {
        this.shopNewQuantity++;
    }

    public Integer getShopOnlinePaymentQuantity() {
        return shopOnlinePaymentQuantity;
    }

    /**
     * Adds one to shopOnlinePaymentQuantity, so after three calls its getter returns 3.
     */
    public void addtShopOnlinePaymentQuantity() {
        this.shopOnlinePaymentQuantity++;
    }

    public Integer getShopDeliveryGuaranteeQuantity() {
        return shopDeliveryGuaranteeQuantity;
    }


    public Integer getShopMarketingQuantity() {
        return shopMarketingQuantity;
    }


    public Integer getShopStampsQuantity() {
        return shopStampsQuantity;
    }

    public void addShopStampsQuantity() {
        this.shopStampsQuantity++;
    }

    public ArrayList<Long> getShopIds() {
        return shopIds;
    }

    public void setShopIds(ArrayList<Long> shopIds) {
        this.shopIds = shopIds;
    }

    public Integer getShopGoldVip() {
        return shopGoldVip;
    }

    public void addShopGoldVip() {
        this.shopGoldVip++;
    }
}
