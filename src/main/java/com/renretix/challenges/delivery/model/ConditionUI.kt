/*
 * Pairs a condition's text with a drawable resource id for its icon.
 */
package com.renretix.challenges.delivery.model

import androidx.annotation.DrawableRes

data class ConditionUI(
    val text: String,
    @DrawableRes
    val icon: Int,
)
