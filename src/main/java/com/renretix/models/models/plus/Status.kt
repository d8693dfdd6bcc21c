/*
 * Maps the JSON status strings, such as "freetrial", to enum values for Gson.
 */
package com.renretix.models.models.plus

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("inactive") INACTIVE,
    @SerializedName("active") ACTIVE,
    @SerializedName("freetrial")FREE_TRIAL,
    @SerializedName("cancelled") CANCELLED
}
