/*
 * Resolves the MWeb base URL from the stored country code and the app flavor. `baseUrl` reads both
 * on every access and hands them to `getBaseUrlByEnvironment`. That method maps the code to an
 * `MWebBaseUrl` entry and asks the entry for its URL in the chosen `Environment`.
 */
package com.renretix.servicecore.internal.providers.impl

import com.renretix.commons.properties.AppProperties
import com.renretix.model.utils.CountryEnum
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.providers.MWebUrlProvider
import com.renretix.servicecore.internal.providers.data.Environment
import com.renretix.servicecore.internal.providers.data.MWebBaseUrl

class MWebUrlProviderImp(
    private val appProperties: AppProperties,
    private val locationDataRepository: LocationDataRepository
) : MWebUrlProvider {

    /**
     * Checks the code against each listed `CountryEnum` code in turn. Any code that matches none
     * of the eight falls through to the `URUGUAY` entry.
     */
    private fun getBaseUrlByEnvironment(countryCode: String, environment: Environment) = when {
        countryCode == CountryEnum.ARGENTINA.getCode() -> MWebBaseUrl.ARGENTINA.getUrl(environment)
        countryCode == CountryEnum.BOLIVIA.getCode() -> MWebBaseUrl.BOLIVIA.getUrl(environment)
        countryCode == CountryEnum.CHILE.getCode() -> MWebBaseUrl.CHILE.getUrl(environment)
        countryCode == CountryEnum.COLOMBIA.getCode() -> MWebBaseUrl.COLOMBIA.getUrl(environment)
        countryCode == CountryEnum.PANAMA.getCode() -> MWebBaseUrl.PANAMA.getUrl(environment)
        countryCode == CountryEnum.PARAGUAY.getCode() -> MWebBaseUrl.PARAGUAY.getUrl(environment)
        countryCode == CountryEnum.REPUBLICA_DOMINICANA.getCode() -> MWebBaseUrl.REP_DOMINICANA.getUrl(environment)
        countryCode == CountryEnum.VENEZUELA.getCode() -> MWebBaseUrl.VENEZUELA.getUrl(environment)
        else -> MWebBaseUrl.URUGUAY.getUrl(environment)
    }

    /**
     * This is a getter with no backing field, so a change in the stored country or flavor shows up
     * on the next read. A null country code reaches the mapping as an empty string via `orEmpty`.
     */
    override val baseUrl: String get() = getBaseUrlByEnvironment(
        countryCode = locationDataRepository.countryCode.orEmpty(),
        environment = appProperties.isDemoFlavor().takeIf { it }?.let {
            Environment.STG
        } ?: Environment.PROD
    )

    /**
     * Forwards to the default in `MWebUrlProvider`, so this class adds nothing of its own for it.
     */
    override val suggestionsUrl: String
        get() = super.suggestionsUrl
}
