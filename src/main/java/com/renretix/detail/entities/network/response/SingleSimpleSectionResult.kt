/*
 * Gson model of a simple section with id, name, age-check flag and product total; its id is a
 * Long, while the second-layer models use Int.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.results.WSResult

class SingleSimpleSectionResult : WSResult() {

    @SerializedName("id")
    var id: Long = 0L

    @SerializedName("requiresAgeCheck")
    var requiresAgeCheck: Boolean = false

    @SerializedName("totalProducts")
    var totalProducts: Int = 0

    @SerializedName("name")
    var name: String = String.empty()
}
