package com.renretix.commons.flows.retentionengagementlabs

import android.content.Context
import android.view.View

/**
 * Shows the user's quick voucher message next to a view of the given screen, as a tooltip or as
 * a toast.
 */
interface QuickVoucherMessageProvider {

    fun showToast(context: Context, anchorView: View, screenReference: ScreenReference, position: Position)

    fun showTooltip(context: Context, anchorView: View, screenReference: ScreenReference, position: Position)

    enum class ScreenReference {
        CHECKOUT, PAYMENT, PRODUCT_DETAIL
    }

    enum class Position {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
