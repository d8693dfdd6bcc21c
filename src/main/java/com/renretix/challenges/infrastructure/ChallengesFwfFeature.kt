package com.renretix.challenges.infrastructure

/**
 * The feature flags of the challenges: one per screen that shows the entry point, and the cart's
 * minimum-order tooltip.
 */
enum class ChallengesFwfFeature(val value: String) {
    AND_CHALLENGES_ORDER_STATUS_ENABLED("and-challenges-order-status-enabled"),
    AND_CHALLENGES_MY_ORDERS_ENABLED("and-challenges-my-orders-enabled"),
    AND_CHALLENGES_TRANSACTION_ENABLED("and-challenges-transaction-enabled"),
    AND_CHALLENGES_TOOLTIP_ENABLED("and-challenges-tooltip-enabled")
}

/**
 * Unknown origins map to null, so no feature flag applies.
 */
fun findFlagByOrigin(origin: String): ChallengesFwfFeature? = when (origin) {
    "orderstatus" -> ChallengesFwfFeature.AND_CHALLENGES_ORDER_STATUS_ENABLED
    "my_orders" -> ChallengesFwfFeature.AND_CHALLENGES_MY_ORDERS_ENABLED
    "transaction" -> ChallengesFwfFeature.AND_CHALLENGES_TRANSACTION_ENABLED
    else -> null
}
