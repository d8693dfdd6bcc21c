/*
 * Fetches the currently active entry from the challenges API and maps the response to the domain
 * Entry.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.domain.entities.Entry
import com.renretix.challenges.domain.services.ActiveEntryServices
import com.renretix.challenges.infrastructure.extensions.toDomain
import com.renretix.servicecore.internal.core.ApiClient

internal class ActiveEntryServicesImpl(apiClient: ApiClient) : ActiveEntryServices {
    /**
     * The API proxy is built once per instance at construction and reused for every call.
     */
    private val challengesApi: ChallengesApi = apiClient.create(
        ChallengesApi::class,
        ChallengesApi::getActiveEntry
    )

    override suspend fun getActiveEntry(): Entry {
        return challengesApi.getActiveEntry().toDomain()
    }

}
