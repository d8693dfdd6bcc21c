package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.ChallengeInfo
import com.renretix.challenges.domain.entities.Condition
import com.renretix.challenges.infrastructure.models.ConditionResult
import com.renretix.challenges.infrastructure.models.InfoResult

/**
 * termsAndCondition becomes terms; conditions keep their order, each mapped by the converter
 * below.
 */
fun InfoResult.toDomain() =
    ChallengeInfo(title = title, subtitle = subtitle, terms = termsAndCondition, conditions = conditions.map(ConditionResult::toDomain))

private fun ConditionResult.toDomain() = Condition(text = text, conditionType = type)
