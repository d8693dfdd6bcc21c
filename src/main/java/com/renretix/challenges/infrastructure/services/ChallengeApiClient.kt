/*
 * Fetches a cart's eligibility as a Response wrapping EligibleInfoResult, keyed by cart id.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.infrastructure.trackings.data.EligibleInfoResult
import com.renretix.models.response.Response

interface ChallengeApiClient {
    suspend fun getEligible(cartId: String): Response<EligibleInfoResult>
}
