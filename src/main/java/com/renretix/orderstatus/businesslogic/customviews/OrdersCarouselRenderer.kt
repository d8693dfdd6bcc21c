/*
 * Renders the order carousel row and lets outside code ask it to reload the current orders.
 * Binding keeps the view so that getCurrentOrders can reach it later. A flag gates refresh, and
 * bind turns that flag on.
 */
package com.renretix.orderstatus.businesslogic.customviews

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderstatus.view.customviews.orderscarousel.OrdersCarouselView
import com.renretix.orderstatus.view.uimodels.OrderCarouselUiModel

class OrdersCarouselRenderer : ViewRenderer<OrderCarouselUiModel, OrdersCarouselView>(OrderCarouselUiModel::class) {

    /**
     * This defaults to a no-op. Bind passes the value current at that moment, so it must be set
     * before bind.
     */
    private var onRequestUpdate: () -> Unit = {}
    private var isRefreshEnabled = false
    private var ordersCarouselView: OrdersCarouselView? = null

    /**
     * This does nothing until a view is bound and refresh is enabled.
     */
    fun getCurrentOrders() {
        if (isRefreshEnabled) {
            ordersCarouselView?.getCurrentOrders()
        }
    }

    fun setRefreshEnabled(isEnabled: Boolean) {
        isRefreshEnabled = isEnabled
    }

    fun setRequestUpdate(requestUpdate: () -> Unit) {
        onRequestUpdate = requestUpdate
    }

    override fun bind(view: OrdersCarouselView, model: OrderCarouselUiModel, position: Int) {
        // Only the most recently bound view is held, so earlier views stop getting refreshes.
        ordersCarouselView = view
        view.setRequestUpdateAction(onRequestUpdate)
        // Enabling refresh here means the load runs right away.
        setRefreshEnabled(true)
        getCurrentOrders()
    }

    override fun create(parent: ViewGroup): OrdersCarouselView = OrdersCarouselView(parent.context)
}
