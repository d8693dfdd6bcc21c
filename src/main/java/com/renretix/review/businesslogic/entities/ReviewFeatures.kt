/*
 * Pairs each review feature with a string key and a default flag.
 */
package com.renretix.review.businesslogic.entities

enum class ReviewFeatures(val feature: String, val default: Boolean) {
    RIDER_NAME("ocom_ridername_and", false),
    ORDER_LATE("orderlate-riderreview-android", false)
}
