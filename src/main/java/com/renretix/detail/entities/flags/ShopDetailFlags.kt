/*
 * Pairs each shop-detail toggle with its string key in flagName.
 * SHOP_DETAILS_NO_RESULTS_SUGGESTION and SECTION_DETAIL_HIDESEARCHBAR repeat key strings also held
 * by ShelveDetailFlags.
 */
package com.renretix.detail.entities.flags

enum class ShopDetailFlags(val flagName: String) {
    AND_SHOPDETAIL_FREE_DELIVERY_COUNTDOWN("and-shopdetails-deliveryfee-countdown"),
    AND_SHOP_DETAILS_BIG_BRANDED_BANNER("and-shopdetails-bigbrandedbanner"),
    SHOP_DETAILS_NO_RESULTS_SUGGESTION("and-shopdetails-no-results-suggestions"),
    SECOND_LAYER("and-shopdetails-secondlayer"),
    SHOP_DETAILS_CONTROL_CAPACITY("and-shopdetails-controlcapacity"),
    SECTION_DETAIL_HIDESEARCHBAR("and-sectiondetail-hidesearchbar"),
    /**
     * The A/B and firewall best-seller carousel entries use two different keys: mostorderedsection
     * and mostordered-firewall.
     */
    BEST_SELLER_CAROUSEL_AB("and-shopdetails-mostorderedsection"),
    BEST_SELLER_CAROUSEL_FIREWALL("and-shopdetails-mostordered-firewall"),
    BRANDED_BANNERS_PCM("and-shopdetails-brandedbanners-pcm"),
}
