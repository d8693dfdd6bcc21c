/*
 * Maps each property key of the location and address events to the camelCase string that getValue
 * returns. Each constant name drops KEY_ and spells the same words in upper snake case, as
 * KEY_ZIP_FOUND does for zipFound, so a new key should follow that pattern. The sent string is the
 * value, not name(), so renaming a constant leaves the tracked key unchanged, while editing a
 * value changes what is reported.
 */
package com.renretix.handlers.gtmtracking.location;

/**
 * The property keys of the location and address events.
 */
public enum LocationTrackingKeyConstants {
    KEY_ACTION("action"),
    /**
     * Quantity keys are spelled two ways, Quantity here and Qty in addressDeletedQty next, so each
     * string must be copied exactly rather than rebuilt from a pattern.
     */
    KEY_ADDRESSES_QUANTITY("addressesQuantity"),
    KEY_ADDRESS_DELETED_QTY("addressDeletedQty"),
    KEY_ADDRESS_ERROR("addressError"),
    /**
     * These addressErrorQty keys share one prefix and differ only in the trailing field word, such
     * as Street, Zip or Total.
     */
    KEY_ADDRESS_ERROR_QTY_AREA("addressErrorQtyArea"),
    KEY_ADDRESS_ERROR_QTY_BR_PHONE("addressErrorQtyBrPhone"),
    KEY_ADDRESS_ERROR_QTY_NOTES("addressErrorQtyNotes"),
    KEY_ADDRESS_ERROR_QTY_NUMBER("addressErrorQtyNumber"),
    KEY_ADDRESS_ERROR_QTY_PHONE("addressErrorQtyPhone"),
    KEY_ADDRESS_ERROR_QTY_POINT("addressErrorQtyPoint"),
    KEY_ADDRESS_ERROR_QTY_STREET("addressErrorQtyStreet"),
    KEY_ADDRESS_ERROR_QTY_TOTAL("addressErrorQtyTotal"),
    KEY_ADDRESS_ERROR_QTY_ZIP("addressErrorQtyZip"),
    KEY_ADDRESS_GPS("addressGps"),
    KEY_ADDRESS_ID("addressId"),
    KEY_ADDRESS_IS_ADDRESS_SUBMISSION("addressIsAddressSubmission"),
    KEY_ADDRESS_MATCHED("addressMatched"),
    KEY_ADDRESS_POSITION("addressPosition"),
    KEY_ADDRESS_PREFERENCES("addressPreferences"),
    KEY_ADDRESS_REMAINING_QTY("addressRemainingQty"),
    KEY_ADDRESS_VALIDATED("addressValidated"),
    KEY_DB_SEARCH_GUID("dbSearchGuid"),
    KEY_DB_SEARCH_ID("dbSearchId"),
    KEY_DELIVERY_NOTES_OUTCOME("deliveryNotesOutcome"),
    KEY_DELIVERY_NOTES_STATE("deliveryNotesState"),
    KEY_FORM_TYPE("formType"),
    KEY_GEO_CODING_RESULTS("geoCodingResults"),
    KEY_LOCATION_ACTIVATION_RESULT("locationActivationResult"),
    KEY_LOCATION_ADDRESS("locationAddress"),
    KEY_LOCATION_AREA("locationArea"),
    KEY_LOCATION_AREA_ADDRESS("locationAreaAddress"),
    KEY_LOCATION_AREA_NAME("locationAreaName"),
    KEY_LOCATION_CITY("locationCity"),
    KEY_LOCATION_COUNTRY("locationCountry"),
    KEY_LOCATION_LAT("locationLat"),
    KEY_LOCATION_LON("locationLon"),
    KEY_MAP_ACTION("mapAction"),
    KEY_MAP_CLICK("mapClick"),
    KEY_MAP_SHOWN("mapShown"),
    KEY_MAP_TYPE("mapType"),
    KEY_MY_ADDRESSES_QUANTITY("myAddressesQuantity"),
    KEY_NUMBER_EDITED("numberEdited"),
    KEY_OPTION_CLICK("optionClick"),
    KEY_ORIGIN("origin"),
    KEY_OUR_RESULT("ourResult"),
    KEY_PIN_CHANGES("pinChanges"),
    KEY_REVERSE("reverse"),
    KEY_SCREEN_NAME("screenName"),
    KEY_SCREEN_TYPE("screenType"),
    KEY_SEARCH_ADDRESSES_QTY("searchAddressesQty"),
    KEY_SEARCH_ADDRESS_NOTIFICATION("searchAddressNotification"),
    KEY_SEARCH_ADDRESS_ORIGIN("searchAddressOrigin"),
    KEY_SEARCH_BAR_TYPE("searchBarType"),
    KEY_SEARCH_ID("searchId"),
    KEY_SEARCH_SUCCESS("searchSuccess"),
    KEY_SHOP_DELIVERS_TO_LOCATION("shopDeliversToLocation"),
    KEY_SHOP_DELIVERY_FEE("shopDeliveryFee"),
    KEY_SHOP_DELIVERY_FEE_IS_PERCENTAGE("shopDeliveryFeeIsPercentage"),
    KEY_SHOP_DELIVERY_TIME_ID("shopDeliveryTimeId"),
    KEY_SHOP_DELIVERY_ZONE_ID("shopDeliveryZoneId"),
    KEY_SHOP_ID("shopId"),
    KEY_SHOP_MINIMUM_ORDER_VALUE("shopMinimumOrderValue"),
    KEY_SHOP_NAME("shopName"),
    KEY_TYPE("type"),
    KEY_ZIP("zip"),
    KEY_ZIP_FOUND("zipFound"),
    KEY_ZOOM("zoom");

    /**
     * Fixed once in the constructor, so every use of a constant yields the same key string.
     */
    private final String value;

    LocationTrackingKeyConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
