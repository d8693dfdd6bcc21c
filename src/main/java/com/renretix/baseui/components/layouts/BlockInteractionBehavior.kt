/*
 * CoordinatorLayout behavior that always makes its child block touch interaction with the views
 * beneath it.
 */
package com.renretix.baseui.components.layouts

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

class BlockInteractionBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    override fun blocksInteractionBelow(parent: CoordinatorLayout, child: V): Boolean = true
}
