/*
 * Wraps each campaign in a UI model, keeping their order, and decides which ones start open.
 */
package com.renretix.ncr.oferton.converter

import com.renretix.models.models.oferton.OfertonCampaign
import com.renretix.ncr.oferton.uimodels.OfertonUIModel
import javax.inject.Inject

class OfertonConverter @Inject constructor() {
    fun convertToCampaigns(campaigns: MutableList<OfertonCampaign>): MutableList<OfertonUIModel> {
        val ofertonViewModels: MutableList<OfertonUIModel> = ArrayList()
        for ((i, campaign) in campaigns.withIndex()) {
            val ofertonViewModel = OfertonUIModel(campaign)

            // For one campaign, that one is open; for two, both are open; for three or more, only
            // the first is; an empty input gives an empty list.
            if (i == 0) {
                ofertonViewModel.open = true
            }

            if (campaigns.size < 3 && i == 1) {
                ofertonViewModel.open = true
            }

            ofertonViewModels.add(ofertonViewModel)
        }
        return ofertonViewModels
    }
}
