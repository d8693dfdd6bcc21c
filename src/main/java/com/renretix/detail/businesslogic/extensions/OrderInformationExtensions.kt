/*
 * Maps the cart's order information to the view model of the order bar, and that view model to the
 * branded campaign notice. The campaign state and message are carried through so that the second
 * mapping can choose the colour and the text.
 */
package com.renretix.detail.businesslogic.extensions

import com.renretix.detail.R
import com.renretix.detail.entities.domain.SeeOrderInformation
import com.renretix.detail.entities.ui.BrandedCampaignUiModel
import com.renretix.detail.entities.ui.OrderInformationUiModel
import com.renretix.models.cart.data.BrandedCampaignState

fun SeeOrderInformation.asOrderInformationUiModel() =
    OrderInformationUiModel(text = text, show = show, totalAmount = totalAmount, quantityProduct = quantityProduct).also {
        // The constructor takes only the four bar fields, so the campaign state and message are
        // copied afterwards.
        it.brandedCampaignState = brandedCampaignState
        it.brandedCampaignMessage = brandedCampaignMessage
    }

/**
 * A branded campaign that was applied or removed since the last cart update, with its message.
 */
fun OrderInformationUiModel.asBrandedCampaignUiModel() = BrandedCampaignUiModel(
    updated = brandedCampaignState != BrandedCampaignState.NO_CHANGE,
    color = if (brandedCampaignState == BrandedCampaignState.REMOVE) R.color.branded_campaign_removed else R.color.branded_campaign_applied,
    message = brandedCampaignMessage
)
