/*
 * Estimates the display's diagonal in inches from its pixel size and density.
 */
package com.renretix.baseui.utils.screen

import android.util.DisplayMetrics
import kotlin.math.pow
import kotlin.math.sqrt

class ScreenInfoProviderImpl(private val displayMetrics: DisplayMetrics) : ScreenInfoProvider {
    override fun getDisplaySizeInches(): Double {
        val widthMetrics = displayMetrics.widthPixels
        val heightMetrics = displayMetrics.heightPixels
        val cantidadPixeles = displayMetrics.densityDpi.toDouble()
        // For example, 1080 by 1920 px at 480 dpi gives 2.25 by 4 inches, and a diagonal of
        // sqrt(21.0625) ≈ 4.59 inches.
        return sqrt(
            (widthMetrics / cantidadPixeles).pow(2) + (heightMetrics / cantidadPixeles).pow(
                2
            )
        )
    }
}
