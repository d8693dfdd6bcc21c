/*
 * Push ids that SilentPushWrapper switches on to choose the class a payload is parsed into.
 */
package com.renretix.silentpush;

public class SilentConstants {
    public static final String SILENT_CHECKOUT_VOUCHER = "checkout_voucher";

    public static final String SILENT_ORDER_STATUS_REFRESH = "orderstatus_refresh";

    public static final String SILENT_CONFIRMATION = "silent_push_confirm";

    /**
     * No case in SilentPushWrapper maps this id, so it reaches the default branch there.
     */
    public static final String SILENT_CROSS_SELLING = "silent_push_cart_cross_selling";

    public static final String SILENT_SUGGESTION_SEARCH = "silent_push_suggested_searches";

    public static final String SILENT_PROMOTIONS = "silent_push_shop_details_promo";
}
