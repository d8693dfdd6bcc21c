package com.renretix.plus.view.adapters

import androidx.annotation.DrawableRes
import com.renretix.R

/**
 * The slides of the Plus onboarding, with their pictures.
 */
enum class Pages(@DrawableRes val imageResId: Int) {
    FREE_DELIVERY(R.drawable.plus_onboarding_slide_1),
    DISCOUNTS(R.drawable.plus_onboarding_slide_2),
    MORE(R.drawable.plus_onboarding_slide_3)
}
