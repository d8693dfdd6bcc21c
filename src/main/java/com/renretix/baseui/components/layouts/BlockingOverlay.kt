/*
 * Full-screen clickable layer that takes touches away from the content under it, from construction
 * until dismiss detaches it.
 */
package com.renretix.baseui.components.layouts

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renretix.baseui.extensions.getWindowDecor

class BlockingOverlay(context: Context) : FrameLayout(context) {
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        isClickable = true
        // Adding itself to the window decor here means that creating an instance is enough to show
        // it.
        context.getWindowDecor().addView(this)
    }

    /**
     * Does nothing when the overlay has no ViewGroup parent, for example after an earlier dismiss.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
