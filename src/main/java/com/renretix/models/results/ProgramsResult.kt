/*
 * Wraps the list of loyalty programs returned under the JSON data key.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.loyalty.LoyaltyProgram

data class ProgramsResult(
    @SerializedName("data")
    val programs: List<LoyaltyProgram>
) : WSResult()
