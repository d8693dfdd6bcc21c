/*
 * Returns a dimension resource converted to whole pixels for the given context.
 */
package com.renretix.home.module.peyautils

import android.content.Context
import androidx.annotation.DimenRes

object ViewUtils {

    fun getDimensionPixelSize(context: Context, @DimenRes resource: Int) = context.resources.getDimensionPixelSize(resource)
}
