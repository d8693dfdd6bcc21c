/*
 * Applies a text style resource, using the single-argument setTextAppearance from API 23 and the
 * context-taking overload below it.
 */
package com.renretix.launcher.view.extensions

import android.os.Build
import android.widget.TextView
import androidx.annotation.StyleRes

internal fun TextView.setCustomStyle(@StyleRes style: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        setTextAppearance(style)
    else
        setTextAppearance(context, style)
}
