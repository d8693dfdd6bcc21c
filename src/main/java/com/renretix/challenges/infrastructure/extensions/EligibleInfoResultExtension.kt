package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.EligibleInfo
import com.renretix.challenges.infrastructure.trackings.data.EligibleInfoResult

/**
 * The eligible field becomes isEligible; text is passed through unchanged.
 */
fun EligibleInfoResult.toDomain() = EligibleInfo(isEligible = eligible, text = text)
