/*
 * Maps each tracking key and event name used by order status tracking to the exact string sent
 * with the data, read through getValue.
 */
package com.renretix.handlers.gtmtracking.orderstatus;

public enum OrderStatusTrackingEnum {

    /**
     * The string, not the constant name, is what gets sent, so a constant can be renamed without
     * changing the data, but editing its string changes the key that is sent.
     */
    VAR_ACTION("action"),
    VAR_ORIGIN("origin"),
    VAR_SHOP_ID("shopId"),
    VAR_SHOP_NAME("shopName"),
    VAR_SHOP_RATING_QUALITY("shopRatingQuality"),
    VAR_SHOP_STATUS("shopStatus"),
    VAR_SHOP_IS_FAVORITE("shopIsFavorite"),
    VAR_SHOP_DISCOUNT("discount"),
    VAR_ORDER_DATE("orderDate"),
    VAR_ORDER_CONTENT("orderContent"),
    VAR_CART_VALUE("cartValue"),
    VAR_CART_QUANTITY("cartQuantity"),
    VAR_PROMISED_DELIVERY_TIME("promisedDeliveryTime"),
    VAR_ORDER_PRODUCTS_NOT_AVAILABLE_QUANTITY("productsNotAvailableQuantity"),
    VAR_ORDER_PRODUCTS_TO_AVAILABLE_QUANTITY("productsToConfigureQuantity"),
    VAR_CURRENCY_CODE("currencyCode"),
    VAR_ORDER_IN_PROGRESS("orderInProgress"),
    VAR_ORDER_ID("orderId"),
    VAR_BUSINESS_TYPE("businessType"),
    VAR_CLICK_LOCATION("clickLocation"),
    VAR_PAYMENT_METHOD_SELECTED("paymentMethodSelected"),
    VAR_CROSS_SELLING("cross_selling"),
    VAR_TIME_DIFF_ORDER_TIMEMAX("timeDiffOrderTimeMax"),
    VAR_SWIMLANE_TITLE("swimlaneTitleList"),
    VAR_ORDER_STATUS_ERROR("errorMessage"),
    VAR_TIME_IN_MAP("timeInMap"),
    VAR_TIME_IN_ORDER_STATUS("timeInOrderStatus"),
    VAR_SHOP_BUSINESS_TYPE("shopListBusinessType"),
    VAR_RIDER_ID("riderId"),
    VAR_DELIVERY_PROVIDER("deliveryProvider"),
    VAR_RIDER_RATING("riderRating"),
    VAR_RIDER_FEEDBACK("riderFeedback"),
    VAR_RIDER_LATE("riderLate"),
    VAR_RIDER_COMMENT("riderFeedbackComment"),
    /**
     * The last four constants carry dotted event names rather than data keys.
     */
    ORDER_STATUS_MAP_LOADED("os_map.loaded"),
    ORDER_STATUS_MAP_CLOSED("os_map.closed"),
    ORDER_STATUS_EXPANDED("order_status.expanded"),
    ORDER_STATUS_COLLAPSED("order_status.collapsed");

    /**
     * Set once by the constructor; no setter exists.
     */
    private String value;

    OrderStatusTrackingEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
