/*
 * Pairs the single donations feature constant with its string value.
 */
package com.renretix.donation.businesslogic

enum class DonationFwfFeatures(val value: String) {
    DONATIONS_FEATURE("and-checkout-donations")
}
