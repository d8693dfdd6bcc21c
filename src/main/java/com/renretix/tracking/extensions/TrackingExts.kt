package com.renretix.tracking.extensions

/**
 * Removes every bracket, not only the outer pair, so "[3, 7]" becomes "3, 7".
 */
fun String.cleanTracking() = this.replace("[", "").replace("]", "")

/**
 * For making good code readability, we create this fun to represent
 * a key value scheme to set attributes in the bundle
 */
fun pairOf(key: String, value: Any?): Pair<String, Any?> = Pair(key, value)

/**
 * Allows keys that are not strings.
 */
fun <T> pairOf(key: T, value: Any?): Pair<T, Any?> = Pair(key, value)

/**
 * This method is used to get a valid string for the item name.
 * Google Analytics seem that it get the name for an ecommerce event
 * but it is representing an item that has dots at the end
 * GovernmentLawAdmLabelV0.0_MPFM1
 * So for telling GA to track the data, I must replace the '.' with '_'
 * GovernmentLawAdmLabelV0_0_MPFM1
 *
 * @return String with the item name Tracking
 */
internal fun String.replaceDots() = run { this.replace(".", "_") }

/**
 * Used by Bundle.set for null values and empty strings.
 */
internal fun String.Companion.notSet(): String = "NOT_SET"

val TAG: String = "PY Tracking"
