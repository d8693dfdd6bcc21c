/*
 * Answers whether a cart takes part, keyed by the cart id.
 */
package com.renretix.challenges.domain.services

import com.renretix.challenges.domain.entities.EligibleInfo

interface EligibleServices {
    suspend fun get(cartId: String): EligibleInfo
}
