package com.renretix.challenges.infrastructure

/**
 * Unknown origins map to null, so no feature flag applies.
 */
fun findFlagByOrigin(origin: String): ChallengesFwfFeature? = when (origin) {
    "orderstatus" -> ChallengesFwfFeature.AND_CHALLENGES_ORDER_STATUS_ENABLED
    "my_orders" -> ChallengesFwfFeature.AND_CHALLENGES_MY_ORDERS_ENABLED
    "transaction" -> ChallengesFwfFeature.AND_CHALLENGES_TRANSACTION_ENABLED
    else -> null
}
