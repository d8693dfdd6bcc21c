/*
 * Holds one page of bin campaign results with its pagination; Gson reads the result list from the
 * JSON key content.
 */
package com.renretix.payment.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.payment.businesslogic.entities.Pagination
import com.renretix.payment.businesslogic.entities.campaigndiscount.BinCampaignResult

data class BinCampaignsResponse(

    val pagination: Pagination,

    @SerializedName("content")
    val binCampaignResults: List<BinCampaignResult>
)
