/*
 * Converts domain challenge info into its UI model, keeping the texts and turning each condition's
 * type string into a drawable icon.
 */
package com.renretix.challenges.delivery.extensions

import androidx.annotation.DrawableRes
import com.renretix.challenges.R
import com.renretix.challenges.delivery.model.ConditionUI
import com.renretix.challenges.delivery.model.InformationUI
import com.renretix.challenges.domain.entities.ChallengeInfo

/**
 * Matching is exact, so any type not listed, including a case variant, falls back to the generic
 * challenge info icon.
 */
@DrawableRes
private fun resolveIcon(conditionType: String) = when (conditionType) {
    "REWARD_GRANT_TIME" -> R.drawable.ic_icon_chances
    "DURATION" -> R.drawable.ic_info_condition_time
    "PAYMENT_METHOD" -> R.drawable.ic_info_condition_credit_card
    "MOV" -> R.drawable.ic_mov_order
    else -> R.drawable.ic_challenge_info
}

fun ChallengeInfo.toInformationUI() = InformationUI(
    title = title,
    subtitle = subtitle,
    termsAndCondition = termsAndCondition,
    conditions = conditions.map {
        ConditionUI(text = it.text, icon = resolveIcon(it.type))
    },
)
