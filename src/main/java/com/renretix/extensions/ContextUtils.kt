/*
 * Helpers that reach Android objects from a Context: the hosting Activity, the full display size,
 * the app's UiComponent and the activity's window decor view. getWindowDecor calls getActivity, so
 * it fails in the same cases. The ContextUtils object exposes three of these helpers as static
 * methods for Java callers.
 */
package com.renretix.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager

import com.renretix.activities.RenreTix
import com.renretix.peyadagger.daggercomponents.UiComponent

/**
 * Activity is itself a ContextWrapper, so it is checked first; other wrappers are unwrapped
 * recursively, and null or any other context throws.
 */
@Suppress("NO_PEDIA_DOC")
fun Context?.getActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> throw NullPointerException("Couldn't get activity from context")
}

@Suppress("NO_PEDIA_DOC")
fun Context.getScreenResolution(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outSize = Point()
    // getRealSize reports the whole display and does not subtract system bars.
    wm.defaultDisplay.getRealSize(outSize)
    return outSize
}

@Suppress("NO_PEDIA_DOC")
fun Context.getUiComponent(): UiComponent {
    // Throws ClassCastException if the application context is not RenreTix.
    return (this.applicationContext as RenreTix).daggerWrapper.uiComponent
}

@Suppress("NO_PEDIA_DOC")
fun Context?.getWindowDecor(): ViewGroup {
    return this.getActivity().window.decorView as ViewGroup
}

/**
 * The functions above under a class name, for callers that write ContextUtils.x(context).
 */
object ContextUtils {
    @JvmStatic
    fun getScreenResolution(context: Context): Point = context.getScreenResolution()

    @JvmStatic
    fun getUiComponent(context: Context): UiComponent = context.getUiComponent()

    @JvmStatic
    fun getWindowDecor(context: Context?): ViewGroup = context.getWindowDecor()
}
