/*
 * Gson model of a demand message's title and description; each stays an empty string when its JSON
 * key is missing.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.results.WSResult

class DemandMessageResult : WSResult() {

    @SerializedName("title")
    var title: String = String.empty()

    @SerializedName("description")
    var description: String = String.empty()
}
