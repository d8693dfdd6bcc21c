/*
 * Hands a campaign UI model to a campaign view holder so it can render itself.
 */
package com.renretix.ncr.oferton.viewholders

import com.renretix.ncr.oferton.uimodels.OfertonUIModel

import javax.inject.Inject

class OfertonViewHolderBinder @Inject constructor() {

    fun bindOfertonCampaing(holder: OfertonCampaignViewHolder, viewModel: OfertonUIModel) {
        holder.bindView(viewModel)
    }
}
