/*
 * Builds a DonationCheckoutView for the given Context on each request.
 */
package com.renretix.commons.flows.donations

import android.content.Context

interface DonationViews {

    fun getDonationCheckoutView(context: Context): DonationCheckoutView
}
