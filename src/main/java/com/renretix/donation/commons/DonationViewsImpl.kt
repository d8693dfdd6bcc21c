/*
 * Gives shared code the donation checkout view through the DonationViews interface, and builds a
 * new DonationActionView on each call.
 */
package com.renretix.donation.commons

import android.content.Context
import com.renretix.commons.flows.donations.DonationCheckoutView
import com.renretix.commons.flows.donations.DonationViews
import com.renretix.donation.view.customviews.DonationActionView

public class DonationViewsImpl : DonationViews {
    override fun getDonationCheckoutView(context: Context): DonationCheckoutView = DonationActionView(context)
}
