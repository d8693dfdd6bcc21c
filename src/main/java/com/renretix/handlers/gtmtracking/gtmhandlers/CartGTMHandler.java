/*
 * Pushes the ADD_MORE_FOOD tracking event with the shop id, cart id, totals with and without
 * discount, minimum order value and item count. Any exception raised while building or pushing the
 * map is caught and logged under that event.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.tracking.core.Events;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class CartGTMHandler extends BaseGTMHandler {

    private static final String SHOP_ID = "shopId";
    private static final String CART_GUID = "cartGuid";
    private static final String CART_VALUE = "cartValue";
    private static final String CART_SUB_TOTAL = "cartSubTotal";
    private static final String SHOP_MINIMUM_ORDER_VALUE = "shopMinimumOrderValue";
    private static final String CART_QUANTITY = "cartQuantity";

    /**
     * Builds a map of six keys from values the caller has already computed; nothing is looked up
     * or defaulted here.
     */
    private Map<String, Object> getAddMoreFoodMap(Long shopId, String cartId, double totalPriceWithDiscount, double totalPriceWithoutDiscount, double minTotal, int itemsQuantity) {
        Map<String, Object> addMoreFoodMap = new HashMap<>();
        addMoreFoodMap.put(SHOP_ID, shopId);
        addMoreFoodMap.put(CART_GUID, cartId);
        addMoreFoodMap.put(CART_VALUE, totalPriceWithDiscount);
        addMoreFoodMap.put(CART_SUB_TOTAL, totalPriceWithoutDiscount);
        addMoreFoodMap.put(SHOP_MINIMUM_ORDER_VALUE, minTotal);
        addMoreFoodMap.put(CART_QUANTITY, itemsQuantity);
        return addMoreFoodMap;
    }

    public CartGTMHandler() {
    }

    /**
     * minTotal is the value sent as shopMinimumOrderValue. A null shop makes shop.getId() throw
     * inside the try, so the failure is logged rather than thrown to the caller.
     */
    public void trackAddMoreFood(Session session, Shop shop, String cartId, double totalPriceWithDiscount, double totalPriceWithoutDiscount, double minTotalWithoutDiscount, double minTotal, int itemsQuantity) {
        try {
            Map<String, Object> addMoreFoodMap = getAddMoreFoodMap(shop.getId(), cartId, totalPriceWithDiscount, totalPriceWithoutDiscount, minTotal, itemsQuantity);
            pushData(addMoreFoodMap, Events.ADD_MORE_FOOD);
        } catch (Exception e) {
            logException(e, Events.ADD_MORE_FOOD);
        }
    }
}
