/*
 * Use case asking whether a cart takes part in the challenge; the cart id goes unchanged to
 * EligibleServices.get and its answer comes back.
 */
package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.EligibleInfo
import com.renretix.challenges.domain.services.EligibleServices

interface GetEligibleInfo {
    suspend operator fun invoke(cartId: String): EligibleInfo
}

class GetEligibleInfoImpl(private val eligibleServices: EligibleServices) : GetEligibleInfo {
    override suspend fun invoke(cartId: String): EligibleInfo = eligibleServices.get(cartId)
}
