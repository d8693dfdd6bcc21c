package com.renretix.baseui.extensions

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

private const val KEYBOARD_MIN_HEIGHT_DP = 100f

/**
 * The first view of the activity's content, the root of the layout it set.
 */
fun Activity.getRootView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/**
 * True when the soft keyboard covers part of the window: the visible frame is shorter than the
 * root view by at least a keyboard's height.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val visibleFrame = Rect()
    val root = getRootView()
    root.getWindowVisibleDisplayFrame(visibleFrame)
    val minKeyboardHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, KEYBOARD_MIN_HEIGHT_DP, resources.displayMetrics
    )
    return root.rootView.height - visibleFrame.height() >= minKeyboardHeight
}
