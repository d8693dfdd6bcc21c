/*
 * View helpers for click debouncing and for showing a snackbar through SnackbarBuilder.
 */
package com.renretix.useraccount.extensions

import android.graphics.Typeface
import android.view.View

import com.renretix.baseui.components.views.snackbar.SnackbarBuilder

fun View.setSingleClickListener(delayMillis: Long = 1000L, action: (view: View) -> Unit) {
    // Each call keeps its own time in this closure. With the default 1000 ms, a tap 500 ms after
    // an accepted one is dropped.
    var lastClickTime: Long = 0
    setOnClickListener { view ->
        if (System.currentTimeMillis() > lastClickTime + delayMillis) {
            action(view)
            lastClickTime = System.currentTimeMillis()
        }
    }
}

fun View.showSnackBar(font: Typeface?, colorResource: Int, message: String) {
    SnackbarBuilder(this, colorResource, font).show(message)
}
