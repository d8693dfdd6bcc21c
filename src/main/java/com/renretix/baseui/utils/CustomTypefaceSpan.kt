/*
 * Replaces a text run's typeface with a given Typeface during both drawing and measuring, so the
 * text is sized with the same font it is painted in. If the previous typeface was bold or italic
 * and the new one is not, that style is faked on the paint.
 */
package com.renretix.baseui.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Extension to apply custom font to Spannables
 *
 * @property newType custom Typeface
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {

        /**
         * Apply custom typeface to paint
         */
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
            val oldStyle = paint.typeface?.style ?: 0

            // fake keeps the style bits the old typeface had and the new one lacks. For example,
            // old BOLD_ITALIC (3) with new ITALIC (2) gives 3 and not 2 = 1, so only fake bold is
            // turned on.
            val fake = oldStyle and (tf?.style ?: 0).inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
