package com.renretix.orderstatus.utils.animation

import android.view.View

/**
 * Animations the order status screens run on their views.
 */
internal interface ViewAnimationHandler {
    fun expand(view: View)
    fun fadeIn(view: View)
    fun slideInFromBottom(view: View)
    fun slideOutToBottom(view: View)
}
