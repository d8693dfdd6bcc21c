/*
 * Holds the donation amounts shown in the list and the chosen index, where -1 means nothing is
 * selected.
 */
package com.renretix.donation.businesslogic.viewmodels

import com.renretix.donation.entities.DonationOption
import com.renretix.donation.view.adapter.DonationsAmountUiModel

data class DonationsAmountVo(
    val selectedPosition: Int = -1,
    val donationsAmount: List<DonationsAmountUiModel<DonationOption>> = listOf()
) {
    fun isSelectedPosition() = selectedPosition != -1
}
