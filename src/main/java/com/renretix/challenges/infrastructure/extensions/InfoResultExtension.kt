package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.ChallengeInfo
import com.renretix.challenges.domain.entities.Condition
import com.renretix.challenges.infrastructure.models.ConditionResult
import com.renretix.challenges.infrastructure.models.InfoResult

/**
 * The texts are copied as they are; conditions keep their order, each mapped by the converter
 * below.
 */
fun InfoResult.toDomain() =
    ChallengeInfo(title = title, subtitle = subtitle, termsAndCondition = termsAndCondition, conditions = conditions.map(ConditionResult::toDomain))

private fun ConditionResult.toDomain() = Condition(text = text, type = type)
