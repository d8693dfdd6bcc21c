/*
 * Context helpers. getActivity walks nested ContextWrapper base contexts until it reaches an
 * Activity, and throws NullPointerException for a null receiver or a chain with no Activity.
 * getWindowDecor relies on that, and getScreenResolution reads the display's real size.
 */
package com.renretix.home.module.peyautils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager

fun Context?.getActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> throw NullPointerException("Couldn't get activity from context")
    }
}

fun Context.getScreenResolution(): Point {
    val wm = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val size = Point()
    // getRealSize includes areas taken by system bars, not only the app window.
    wm.defaultDisplay.getRealSize(size)
    return size
}

fun Context?.getWindowDecor(): ViewGroup {
    val activity = this.getActivity()
    return activity.window.decorView as ViewGroup
}
