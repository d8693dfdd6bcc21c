/*
 * Resizes a view's layout params to fractions of the screen resolution.
 */
package com.renretix.utils

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup

import com.renretix.baseui.extensions.getScreenResolution

class ViewUtils {
    companion object {
        @JvmOverloads
        fun layoutParamsScreenPercentage(context: Context, heightPercentage: Float = 1.0F, widthPercentage: Float = 1.0F, view: View) {
            val screenResolution: Point = context.getScreenResolution()
            val heightScreenPXF = screenResolution.y * heightPercentage
            val widthScreenPXF = screenResolution.x * widthPercentage

            val dialogParams: ViewGroup.LayoutParams = view.layoutParams
            dialogParams.height = heightScreenPXF.toInt()
            dialogParams.width = widthScreenPXF.toInt()
            view.layoutParams = dialogParams
        }
    }
}
