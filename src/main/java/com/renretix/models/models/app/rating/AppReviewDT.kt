/*
 * Gson-mapped app review record; the JSON key application_name fills applicationName, and every
 * field may be null.
 */
package com.renretix.models.models.app.rating

import com.google.gson.annotations.SerializedName

data class AppReviewDT(
    @SerializedName("application_name") var applicationName: String? = null,
    var type: String? = null,
    var description: String? = null,
    var flow: String? = null
)
