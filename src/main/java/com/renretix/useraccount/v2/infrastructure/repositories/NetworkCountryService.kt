/*
 * Fetches the country configuration from the network through a CountryClient built by apiClient.
 * Each Country is then converted into a SelectableCountry. Countries missing a code, name, phone
 * prefix or phone placeholder are silently dropped, so the result may be shorter than the server
 * list, or empty.
 */
package com.renretix.useraccount.v2.infrastructure.repositories

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.domain.model.Country
import com.renretix.useraccount.v2.domain.model.CountryService
import com.renretix.useraccount.v2.domain.model.SelectableCountry
import com.renretix.useraccount.v2.infrastructure.apiClients.CountryClient
import com.renretix.useraccount.v2.infrastructure.model.GetCountriesResponse
import io.reactivex.Single

internal class NetworkCountryService(
    private val apiClient: ApiClient
) : CountryService {
    override fun getCountries(): Single<List<SelectableCountry>> =
        apiClient
            .create(CountryClient::class, CountryClient::getCountriesConfiguration)
            .getCountriesConfiguration()
            .map(::extractCountries)

    /**
     * mapNotNull removes the countries for which createSelectableCountry returned null.
     */
    private fun extractCountries(response: GetCountriesResponse) =
        response
            .countries
            .mapNotNull(::createSelectableCountry)

    /**
     * flagUrl is not checked here, so whatever value it holds, null or not, is copied through
     * unchanged.
     */
    private fun createSelectableCountry(country: Country): SelectableCountry? {
        if (country.code == null ||
            country.name == null ||
            country.phonePrefix == null ||
            country.phonePlaceholder == null
        ) {
            return null
        }

        return SelectableCountry(
            id = country.id,
            code = country.code,
            name = country.name,
            flagUrl = country.flagUrl,
            phonePrefix = country.phonePrefix,
            phonePlaceholder = country.phonePlaceholder,
        )
    }
}
