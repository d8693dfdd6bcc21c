/*
 * Implements RafService by passing advocate lookups to a RafApi created from the shared ApiClient.
 */
package com.renretix.raf.infrastructure.repositories

import com.renretix.raf.domain.entities.RafService
import com.renretix.raf.infrastructure.services.RafApi
import com.renretix.servicecore.internal.core.ApiClient
import java.util.Locale

class NetworkRafRetriever(apiClient: ApiClient) : RafService {
    private val rafApi: RafApi = apiClient.create(RafApi::class, RafApi::getAdvocateInfo)

    /**
     * Locale.ROOT makes the upper-casing independent of the device language, so "gb" always
     * becomes "GB".
     */
    override suspend fun getAdvocateInfo(country: String) =
        rafApi.getAdvocateInfo(country.toUpperCase(Locale.ROOT))

}
