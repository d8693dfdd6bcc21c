/*
 * Renderer for OrderBottomItemConfiguration models: create builds a new OrderBottomItemRow on the
 * parent's context, and bind passes the model unchanged to that row's own bind, ignoring the
 * position.
 */
package com.renretix.orderui.view.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderui.view.customviews.OrderBottomItemConfiguration
import com.renretix.orderui.view.customviews.OrderBottomItemRow

class TicketBottomViewRender : ViewRenderer<OrderBottomItemConfiguration, OrderBottomItemRow>(OrderBottomItemConfiguration::class) {
    override fun bind(view: OrderBottomItemRow, model: OrderBottomItemConfiguration, position: Int) {
        view.bind(model)
    }

    override fun create(parent: ViewGroup) = OrderBottomItemRow(parent.context)
}
