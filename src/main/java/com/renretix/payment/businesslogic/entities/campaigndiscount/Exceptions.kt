/*
 * Gson model of excluded and included days; only the excluded list has a SerializedName
 * annotation.
 */
package com.renretix.payment.businesslogic.entities.campaigndiscount

import com.google.gson.annotations.SerializedName

data class Exceptions(
    @SerializedName("days_excluded")
    val daysExcluded: List<String>,
    val days_included: List<String>
)
