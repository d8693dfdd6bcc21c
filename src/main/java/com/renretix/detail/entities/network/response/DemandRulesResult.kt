/*
 * Gson response that adds asap and preorder flags to WSResult; keys missing from the JSON leave
 * both false.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

class DemandRulesResult : WSResult() {

    @SerializedName("asap")
    var asap: Boolean = false

    @SerializedName("preorder")
    var preorder: Boolean = false
}
