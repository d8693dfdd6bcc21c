/*
 * Lets Gson read a list of Country objects from the JSON countries key.
 */
package com.renretix.useraccount.v1.infrastructure.model

import com.google.gson.annotations.SerializedName
import com.renretix.useraccount.v1.domain.model.Country

data class GetCountriesResponse (
    @SerializedName("countries") var countries: List<Country>
)
