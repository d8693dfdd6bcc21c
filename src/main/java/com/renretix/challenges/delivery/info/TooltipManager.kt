/*
 * Shows a minimum-order-value message as a toast tied to an anchor view.
 */
package com.renretix.challenges.delivery.info

import android.view.View

interface TooltipManager {
    fun showMinimumOrderValueToast(anchor: View, message: String)
}
