/*
 * Reads localized cart and preorder strings from Android resources through the given Context. Each
 * property read calls getString again, so the text follows the context's current configuration.
 * textScheduleStart and textPreorderDeliveryScheduleStart read the same resource.
 */
package com.renretix.cart.service.implementation.session.utils

import android.content.Context

import androidx.annotation.StringRes

import com.renretix.cart.service.R

class ContextWrapper(private val context: Context) {

    /**
     * getString throws Resources.NotFoundException for an id that is not in the resources.
     */
    private fun getResourceText(@StringRes id: Int): String = context.getString(id)

    val textCartPreOrderClosed: String
        get() = this.getResourceText(R.string.cart_preorder_closed)

    val textCartPreOrderOpen: String
        get() = this.getResourceText(R.string.cart_preorder_open)

    val textCart2PreOrderOpen: String
        get() = this.getResourceText(R.string.cart_occv2_preorder_open)

    val textScheduleStart: String
        get() = this.getResourceText(R.string.cart_preorder_delivery_schedule_start)

    val textAnd: String
        get() = this.getResourceText(R.string.cart_preorder_delivery_schedule_and)

    val textPreOrderHs: String
        get() = this.getResourceText(R.string.cart_preorder_hs)

    val textPickupSchedule: String
        get() = this.getResourceText(R.string.cart_preorder_pickup_schedule)

    val textPreorderDeliveryScheduleStart: String
        get() = this.getResourceText(R.string.cart_preorder_delivery_schedule_start)
}
