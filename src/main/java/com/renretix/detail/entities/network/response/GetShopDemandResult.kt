/*
 * Gson model of a shop demand response; message and rules are nullable and stay null when absent,
 * while capacity arrives as text that asDomainModel turns into a DemandCapacity.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.results.WSResult

class GetShopDemandResult : WSResult() {

    @SerializedName("message")
    var message: DemandMessageResult? = null

    @SerializedName("rules")
    var rules: DemandRulesResult? = null

    @SerializedName("capacity")
    var capacity: String = String.empty()
}
