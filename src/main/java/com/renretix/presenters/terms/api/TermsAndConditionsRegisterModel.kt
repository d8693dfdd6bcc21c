/*
 * Request body for posting terms acceptance, where Gson writes each field under its snake_case
 * key, for example countryId as country_id.
 */
package com.renretix.presenters.terms.api

import com.google.gson.annotations.SerializedName

class TermsAndConditionsRegisterModel {

    @SerializedName("country_id")
    var countryId: Long? = 0

    @SerializedName("ip")
    var ip: String = ""

    @SerializedName("device")
    var device: DeviceInformation = DeviceInformation()

    @SerializedName("info_app")
    var infoApp: AppInformation = AppInformation()

    @SerializedName("gps")
    var gps: String = ""
}
