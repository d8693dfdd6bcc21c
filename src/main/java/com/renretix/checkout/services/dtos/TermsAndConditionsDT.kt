/*
 * Gson payload bundling country id, ip, gps text and nested DeviceInformation and AppInformation
 * objects; every property has a default, so an empty instance can be built and then filled through
 * the var setters.
 */
package com.renretix.checkout.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * countryId is nullable but starts at 0L, so null must be set explicitly.
 */
data class TermsAndConditionsDT(
    @SerializedName("country_id")
    var countryId: Long? = 0L,

    @SerializedName("ip")
    var ip: String = String.empty(),

    @SerializedName("device")
    var device: DeviceInformation = DeviceInformation(),

    @SerializedName("info_app")
    var infoApp: AppInformation = AppInformation(),

    @SerializedName("gps")
    var gps: String = String.empty()
)
