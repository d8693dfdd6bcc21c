/*
 * Carries the parsed app-start response, mapped from JSON keys through Gson annotations: the
 * system login, the countries, and the optional user, loyalty and versioning data.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.init.SystemLogin
import com.renretix.models.models.location.Country
import com.renretix.models.models.loyalty.Loyalty
import com.renretix.models.models.profile.User
import com.renretix.models.models.versioning.Versioning

data class ApplicationInitResult(
    @SerializedName("LoginSystemResult")
    var loginSystemResult: SystemLogin,
    @SerializedName("countries")
    var countries: List<Country>,
    @SerializedName("LoginUserResult")
    var loginUserResult: User?,
    @SerializedName("loyalty")
    var loyalty: Loyalty?,
    @SerializedName("versioning")
    var versioning: ArrayList<Versioning>?
) : WSResult() {

    /**
     * Removes every "Bearer " occurrence and then trims, so "Bearer abc " gives "abc"; the value
     * is computed again on each read.
     */
    val apiToken: String
        get() = loginSystemResult.apiToken.replace("Bearer ", String.empty()).trim()
}
