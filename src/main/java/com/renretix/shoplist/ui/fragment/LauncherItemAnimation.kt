/*
 * Starts a scale-slide-in animation on one item view, offset by the given value, and always
 * returns 200.
 */
package com.renretix.shoplist.ui.fragment

import android.view.View

import com.renretix.baseui.utils.ui.ScaleSlideInAnimation

internal object LauncherItemAnimation : (View, Long) -> Long {

    override fun invoke(
        item: View,
        incrementAnimationValue: Long
    ): Long {
        ScaleSlideInAnimation.animate(item, incrementAnimationValue)
        return 200L
    }
}
