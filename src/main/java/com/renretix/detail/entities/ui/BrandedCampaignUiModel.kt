/*
 * Immutable UI state for a branded campaign: an updated flag, a color resource id and a message.
 */
package com.renretix.detail.entities.ui

import androidx.annotation.ColorRes
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty

data class BrandedCampaignUiModel(
    val updated: Boolean = true,
    @ColorRes val color: Int = Int.default(),
    val message: String = String.empty()
)
