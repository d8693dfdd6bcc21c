/*
 * Implements the app's Transformation by painting the source through a BitmapShader into a new
 * bitmap of the same size. Only a rounded rectangle inset by margin is painted. The id includes
 * radius and margin, so differently configured instances have different ids.
 */
package com.renretix.baseui.imageloader.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.renretix.baseui.imageloader.Transformation

/**
 * Draws the bitmap with rounded corners of the given radius, inset by margin on every side; the
 * corners outside are left transparent.
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override val id: String = "RoundedCornersTransformation(radius=$radius, margin=$margin)"

    override fun transform(toTransform: Bitmap): Bitmap {
        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded rectangle stay
        // transparent.
        val result = Bitmap.createBitmap(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader is not scaled, so each painted pixel keeps its place from the source;
            // CLAMP only matters outside the source bounds.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // Example: a 200×100 source with margin 10 gives a rectangle from (10, 10) to (190, 90).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (toTransform.width - margin).toFloat(), (toTransform.height - margin).toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
