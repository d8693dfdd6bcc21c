/*
 * Lists the tip feature flags, each pairing a remote flag key with its default value, which is off
 * for all three.
 */
package com.renretix.tips.businesslogic.entities

enum class TipsFwfFeatures(val feature: String, val default: Boolean) {
    TIPS_CHECKOUT("ocom_tip_feature_and", false),
    TIPS_RIDER_REVIEW("ocom_tip_feature_riderreview_and", false),
    TIPS_ORDER_RECEIPT("ocom_tip_orderdetail_and", false)
}
