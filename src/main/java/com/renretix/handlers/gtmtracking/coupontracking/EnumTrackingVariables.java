/*
 * Maps named tracking variables to the property key strings that coupon and checkout tracking
 * events use; callers read each key through getValue.
 */
package com.renretix.handlers.gtmtracking.coupontracking;

public enum EnumTrackingVariables {

    /**
     * TAG_MODAL_ACTION uses the same key "action" as this constant, so a map keyed by getValue can
     * hold only one of the two values.
     */
    TAG_ACTION("action"),
    TAG_USER_ID("userId"),
    TAG_SHOP_ID("shopId"),
    TAG_SHOP_NAME("shopName"),
    TAG_PAYMENT_METHOD_SELECTED("paymentMethodSelected"),
    TAG_CART_QUANTITY("cartQuantity"),
    TAG_CART_VALUE("cartValue"),
    TAG_CART_SUB_TOTAL("cartSubTotal"),
    TAG_CURRENCY_CODE("currencyCode"),
    TAG_COUPON("coupon"),
    TAG_PRODUCT_WITH_COUPON("productsWithCoupon"),
    TAG_COUPON_REJECTED("couponRejected"),
    TAG_COUPON_REJECTED_MESSAGE("couponRejectedMessage"),
    TAG_ORIGIN("origin"),
    TAG_DISCOUNT_TYPE("discountType"),
    TAG_COUPON_VALUE("couponValue"),
    TAG_COUPON_TYPE("couponType"),
    TAG_COUPON_CAMPAIGN_PEYA_AVAILABLE("couponCampaignPeyaAvailable"),
    TAG_COUPON_CAMPAIGN_PEYA_NOT_AVAILABLE("couponCampaignPeyaNotAvailable"),
    TAG_COUPON_CAMPAIGN_REST_AVAILABLE("couponCampaignRestAvailable"),
    TAG_COUPON_CAMPAIGN_REST_NOT_AVAILABLE("couponCampaignRestNotAvailable"),
    TAG_COUPON_REDEMPTION_PEYA_AVAILABLE("couponRedemptionPeyaAvailable"),
    TAG_COUPON_REDEMPTION_PEYA_NOT_AVAILABLE("couponRedemptionPeyaNotAvailable"),
    TAG_COUPON_REDEMPTION_REST_AVAILABLE("couponRedemptionRestAvailable"),
    TAG_COUPON_REDEMPTION_REST_NOT_AVAILABLE("couponRedemptionRestNotAvailable"),
    TAG_COUPON_AVAILABLE_QUANTITY("couponAvailableQuantity"),
    TAG_COUPON_CAMPAIGN_ID("couponCampaignId"),
    TAG_MODAL_TYPE("modalType"),
    TAG_MODAL_ACTION("action"),
    TAG_CLICK_LOCATION("clickLocation"),
    TAG_CITY_ID("cityId"),
    TAG_BUSINESS_TYPE("businessType");

    /**
     * Set once by the constructor; nothing in the enum changes it afterwards.
     */
    private String value;

    EnumTrackingVariables(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
