/*
 * Overrides only the drawing of an ImageSpan, placing the drawable vertically centred between the
 * line's top and bottom.
 */
package com.renretix.baseui.components.views.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred on the text line instead of on its baseline.
 */
class CenterImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        canvas.save()
        // Example: top 0, bottom 60 and a drawable 20 px tall give transY 20, so the drawable
        // fills 20 to 40. The save and restore keep this shift off later drawing.
        val transY = top + (bottom - top - image.bounds.bottom) / 2
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
