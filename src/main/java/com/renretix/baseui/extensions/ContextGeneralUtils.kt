/*
 * Context helpers that walk wrapper chains to the hosting Activity, read the full display size,
 * and reach the decor view, which relies on that walk.
 */
package com.renretix.baseui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager

fun Context?.getActivity(): Activity {
    // Unwraps ContextWrapper layers recursively; a null receiver or a chain without an Activity
    // throws.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> throw NullPointerException("Couldn't get activity from context")
    }
}

fun Context.getScreenResolution(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    wm.defaultDisplay.getRealSize(point)
    return point
}

fun Context?.getWindowDecor(): ViewGroup {
    val window = this.getActivity().window
    return window.decorView as ViewGroup
}
