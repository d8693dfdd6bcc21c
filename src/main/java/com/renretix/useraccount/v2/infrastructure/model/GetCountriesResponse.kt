/*
 * Gson wrapper that maps the countries key straight to a list of domain Country objects.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName
import com.renretix.useraccount.v2.domain.model.Country

data class GetCountriesResponse(
    @SerializedName("countries") var countries: List<Country>
)
