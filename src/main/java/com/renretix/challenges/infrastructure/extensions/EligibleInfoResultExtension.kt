package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.EligibleInfo
import com.renretix.challenges.infrastructure.trackings.data.EligibleInfoResult

/**
 * eligible and text are passed through unchanged.
 */
fun EligibleInfoResult.toDomain() = EligibleInfo(eligible = eligible, text = text)
