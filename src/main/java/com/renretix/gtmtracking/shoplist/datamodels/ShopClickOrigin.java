package com.renretix.gtmtracking.shoplist.datamodels;

/**
 * Where a shop was clicked from; the value is what gets sent as the shop click origin.
 */
public enum ShopClickOrigin {

    SHOP_LIST("shop_list"),
    SWIMLANE("swimlane"),
    MY_FAVORITES("my_favorites");

    private final String value;

    ShopClickOrigin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
