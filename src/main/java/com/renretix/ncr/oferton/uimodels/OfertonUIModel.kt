/*
 * Copies the fields a paged list row shows from an OfertonCampaign, flattening its restaurant's
 * name and id, and adds mutable row state that the campaign view holder reads and changes.
 */
package com.renretix.ncr.oferton.uimodels

import com.renretix.baseui.deprecated.pager.PagedViewModel
import com.renretix.models.models.oferton.OfertonCampaign

class OfertonUIModel(ofertonCampaign: OfertonCampaign) : PagedViewModel() {
    var id = ofertonCampaign.id
    var talonId = ofertonCampaign.talonId
    var name = ofertonCampaign.name
    var shopName = ofertonCampaign.restaurant.name
    var description = ofertonCampaign.description
    var image = ofertonCampaign.image
    var amount = ofertonCampaign.amount
    var to = ofertonCampaign.to
    var shopId = ofertonCampaign.restaurant.id

    /**
     * Returned as the paged view type, so rows of one kind share it.
     */
    var type: Int = 1

    override fun getViewType(): Int {
        return type
    }

    /**
     * Flipped by each tap on the row; blocked stops the save button from reserving.
     */
    var open: Boolean = false
    var blocked: Boolean = false
}
