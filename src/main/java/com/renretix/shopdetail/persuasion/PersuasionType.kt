package com.renretix.shopdetail.persuasion

import androidx.annotation.DrawableRes
import com.renretix.R

/**
 * The shop rating a persuasion message is about, with the image shown beside it.
 */
enum class PersuasionType(@DrawableRes val image: Int) {
    FOOD(R.drawable.ic_persuasion_food),
    SPEED(R.drawable.ic_persuasion_speed),
    SERVICE(R.drawable.ic_persuasion_service)
}
