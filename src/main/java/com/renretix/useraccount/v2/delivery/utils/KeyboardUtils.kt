/*
 * Reports when the soft keyboard appears or disappears by watching global layout changes of a
 * view. Each layout pass compares the root view's height with the window's visible frame, and the
 * callback fires only when the shown state flips. The two setKeyboardListener variants register
 * the same listener on an activity's content root or on any view.
 */
package com.renretix.useraccount.v2.delivery.utils

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity

private fun createOnGlobalLayoutListener(view: View, onVisibilityChanged: (Boolean) -> Unit) = object : ViewTreeObserver.OnGlobalLayoutListener {

    private val DefaultKeyboardDP = 100
    // 148 dp on API 21 and above, otherwise 100 dp.
    private val EstimatedKeyboardDP = DefaultKeyboardDP + if (Build.VERSION.SDK_INT >= 21) 48 else 0
    private val rect = Rect()

    // Starts false, so the first callback can only report that the keyboard is shown.
    private var wasOpened = false

    override fun onGlobalLayout() {
        // Recomputed on every layout pass from dp to pixels; at density 3.0, 148 dp gives 444 px.
        val estimatedKeyboardHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), view.resources.displayMetrics).toInt()
        view.getWindowVisibleDisplayFrame(rect)
        // The keyboard is considered shown when the visible frame is smaller than the root view by at least its estimated height
        val heightDiff: Int = view.rootView.height - (rect.bottom - rect.top)
        // With root height 2000, a visible frame of 1400 and a threshold of 444, the difference is
        // 600, so the keyboard counts as shown.
        val isShown = heightDiff >= estimatedKeyboardHeight

        // Layout passes that do not change the state do not call the callback.
        if (isShown == wasOpened) {
            Log.d("Keyboard state", "Ignoring global layout change...")
            return
        }

        wasOpened = isShown
        onVisibilityChanged(wasOpened)
    }
}

/**
 * Watches the first child of the activity's content view, so it must run after the content view is
 * set.
 */
internal fun AppCompatActivity.setKeyboardListener(onVisibilityChanged: (Boolean) -> Unit) {
    val rootView: View =
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    val listener = createOnGlobalLayoutListener(rootView, onVisibilityChanged)
    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/**
 * Returns the listener so the caller can later remove it from the view tree observer.
 */
internal fun View.setKeyboardListener(onVisibilityChanged: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
    val listener = createOnGlobalLayoutListener(this, onVisibilityChanged)
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}
