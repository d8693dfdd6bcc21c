/*
 * Shows a message as a blue tooltip above the given view, with no pointer tip, fading out after a
 * fixed timeout.
 */
package com.renretix.challenges.delivery.info

import android.view.View
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.challenges.R

class TooltipManagerImpl : TooltipManager {
    override fun showMinimumOrderValueToast(anchor: View, message: String) {
        Tooltip(anchor.context).anchor(anchor, Tooltip.Position.TOP)
            .setColor(R.color.blue)
            .content(message)
            .noTip()
            .animateOut(Tooltip.Animation.FADE)
            .dismissAfter(DISMISS_TOOLTIP_DELAY)
            .show()
    }

    companion object {
        /**
         * Fixed timeout handed to dismissAfter for every tooltip this class shows.
         */
        private const val DISMISS_TOOLTIP_DELAY = 5000L
    }
}
