/*
 * Resolves a base URL for the stored country: find reads the country id from the location
 * repository, maps it to an MWebBaseUrl constant, and asks that constant for its URL under the
 * environment from getEnvironment.
 */
package com.renretix.legal

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.providers.data.Environment
import com.renretix.servicecore.internal.providers.data.MWebBaseUrl

class MWebBaseUrlProvider(
    private val locationDataRepository: LocationDataRepository,
) : BaseUrlProvider {

    /**
     * Ids without a case here give null, so find also returns null.
     */
    private fun findCountryUrl(countryId: Long): MWebBaseUrl? = when {
        countryId == 1L -> MWebBaseUrl.URUGUAY
        countryId == 2L -> MWebBaseUrl.CHILE
        countryId == 3L -> MWebBaseUrl.ARGENTINA
        countryId == 6L -> MWebBaseUrl.COLOMBIA
        countryId == 11L -> MWebBaseUrl.PANAMA
        countryId == 15L -> MWebBaseUrl.PARAGUAY
        countryId == 17L -> MWebBaseUrl.BOLIVIA
        countryId == 18L -> MWebBaseUrl.REP_DOMINICANA
        else -> null
    }

    /**
     * The environment is fixed, so every URL is built for PROD.
     */
    private fun getEnvironment(): Environment {
        return Environment.PROD
    }

    override fun find(): String? = findCountryUrl(locationDataRepository.countryId)?.getUrl(getEnvironment())
}
