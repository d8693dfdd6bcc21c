package com.renretix.logger.commons

import android.view.View

/**
 * Flips a view between VISIBLE and GONE and returns whether it is now shown.
 */
fun View.toggleVisibility(): Boolean {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
        return false
    }
    else {
        visibility = View.VISIBLE
        return true
    }
}
