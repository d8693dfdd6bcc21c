package com.renretix.quix.infrastructure.services

import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.services.QuixConfig
import com.renretix.quix.infrastructure.extensions.toConfig
import com.renretix.servicecore.internal.core.ApiClient

/**
 * Asks the service for the quick offers configuration; a failed request gives null.
 */
internal class QuixConfigImpl(apiClient: ApiClient) : QuixConfig {
    private val api: QuiXApi = apiClient.create(QuiXApi::class, QuiXApi::getConfig)

    override suspend fun getConfig(): Config? = runCatching { api.getConfig().toConfig() }.getOrNull()
}
