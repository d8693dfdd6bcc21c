package com.renretix.handlers.gtmtracking.gtmhandlers;

import com.renretix.models.models.shopping.Shop;

/**
 * The variables several handlers report the same way, such as a shop's status.
 */
public class GetCommonVariable extends BaseGTMHandler {
    private static final GetCommonVariable instance = new GetCommonVariable();

    private GetCommonVariable() {
    }

    public static String getRestaurantStatus(Shop shop) {
        return instance.getShopStatus(shop);
    }
}
