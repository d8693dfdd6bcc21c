package com.renretix.handlers.gtmtracking.bannerpromo;

/**
 * Banner types sent with the banner promo events.
 */
public enum BannerPromoTrackingEnum {

    VAR_SHOPLIST("shop_list"),
    VAR_BRANDED_SHELVES("branded_shelves");

    private final String value;

    BannerPromoTrackingEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
