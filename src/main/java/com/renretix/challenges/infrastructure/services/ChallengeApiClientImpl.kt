/*
 * Requests eligibility info for a cart and wraps the outcome in a Response rather than throwing.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.infrastructure.trackings.data.EligibleInfoResult
import com.renretix.models.response.Response
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient

internal class ChallengeApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), ChallengeApiClient {
    override suspend fun getEligible(cartId: String): Response<EligibleInfoResult> {
        // A new API proxy is created on every call, unlike the services that build theirs once at
        // construction.
        val api: ChallengesApi = apiClient.create(
            ChallengesApi::class,
            ChallengesApi::getEligible
        )
        return try {
            Response.Success(api.getEligible(cartId))
        } catch (e: Throwable) {
            // Any throwable from the call is passed to serviceErrorManager, and its result becomes
            // a Failed response.
            Response.Failed(serviceErrorManager.process(e))
        }
    }
}
