/*
 * Fetches the country configuration from the server through a CountryClient built by ApiClient and
 * returns only the countries field of the response.
 */
package com.renretix.useraccount.v1.infrastructure.repositories

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.domain.model.Country
import com.renretix.useraccount.v1.domain.model.CountryRepository
import com.renretix.useraccount.v1.infrastructure.apiClients.CountryClient
import io.reactivex.Single

internal class NetworkCountryRepository(
    private val apiClient: ApiClient,
) : CountryRepository {
    /**
     * Each call creates a fresh client through ApiClient; the response wrapper is dropped by the
     * map.
     */
    override fun getCountriesConfiguration(): Single<List<Country>> {
        return apiClient.create(CountryClient::class, CountryClient::getCountriesConfiguration)
            .getCountriesConfiguration()
            .map { it.countries }
    }
}
