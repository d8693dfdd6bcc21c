/*
 * Configures one app Tooltip in steps: create must run first, because anchor, content and build
 * act only on the tooltip it made, and build returns null without one. The snackbar flag is read
 * only at build. It then picks a timed dismiss with no tip, or dismiss on touch.
 */
package com.renretix.quix.delivery.quickVouchers

import android.content.Context
import android.view.View
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider

/**
 * Builds the voucher tooltip on the app's Tooltip. The snackbar style has no tip and goes away on
 * its own.
 */
class TooltipBuilder {
    private var tooltip: Tooltip? = null
    private var snackBar: Boolean = false

    fun create(context: Context) {
        tooltip = Tooltip(context)
    }

    fun isSnackBar(snackBar: Boolean): TooltipBuilder = apply { this.snackBar = snackBar }

    fun anchor(anchorView: View, position: QuickVoucherMessageProvider.Position): TooltipBuilder = apply {
        // Matched by constant name, so Kotlin's valueOf throws IllegalArgumentException if
        // Tooltip.Position has no constant of that name.
        tooltip?.anchor(anchorView, Tooltip.Position.valueOf(position.name))
    }

    fun content(message: String): TooltipBuilder = apply { tooltip?.content(message) }

    fun build(): Tooltip? = tooltip?.apply {
        if (snackBar) noTip().dismissAfter(SNACKBAR_DURATION) else dismissOnTouch(true)
    }

    companion object {
        private const val SNACKBAR_DURATION = 3000L
    }
}
