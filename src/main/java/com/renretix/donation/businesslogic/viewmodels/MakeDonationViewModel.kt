package com.renretix.donation.businesslogic.viewmodels

import com.renretix.donation.entities.DonationOption
import com.renretix.donation.view.adapter.DonationsAmountUiModel
import com.renretix.models.extensions.empty

private const val FIRST_POSITION: Int = 0
private const val UNSELECTED_POSITION: Int = -1
private const val SCREEN_TYPE: String = "checkout"
private const val DONATION_SCREEN: String = "donationOverviewScreen"


/**
 * A null amount or description falls back to an empty string, and the whole option is carried
 * along in extraData.
 */
fun List<DonationOption>.asUiModel(): List<DonationsAmountUiModel<DonationOption>> = this.map {
    DonationsAmountUiModel(
        stringAmount = it.stringAmount ?: String.empty(),
        description = it.description ?: String.empty(),
        extraData = it
    )
}
