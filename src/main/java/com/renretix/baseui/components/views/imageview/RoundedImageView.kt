/*
 * Reads the corner radius once at construction and installs an outline provider that rounds the
 * view's bounds. With clipping to the outline turned on, the drawn image is cut to that shape.
 */
package com.renretix.baseui.components.views.imageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatImageView

import com.renretix.baseui.R

/**
 * Image view whose content is clipped to a rectangle with rounded corners.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val radius = resources.getDimension(R.dimen.rounded_image_corner_radius)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle is built from the current width and height each time the outline
                // is asked for, so it follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
