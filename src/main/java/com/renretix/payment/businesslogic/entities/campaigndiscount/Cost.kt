/*
 * Gson model pairing who absorbs a discount's cost with its unit.
 */
package com.renretix.payment.businesslogic.entities.campaigndiscount

import com.google.gson.annotations.SerializedName

data class Cost(
    @SerializedName("absorbed_by")
    val absorbedBy: AbsorbedBy,
    val unit: String
)
