/*
 * Renderer for TicketItemConfiguration models: create makes a TicketItemRow on the parent's
 * context, and bind forwards the model to that row without using the position.
 */
package com.renretix.orderui.view.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderui.view.customviews.TicketItemRow
import com.renretix.orderui.view.uimodels.TicketItemConfiguration

class TicketItemViewRender : ViewRenderer<TicketItemConfiguration, TicketItemRow>(TicketItemConfiguration::class) {
    override fun bind(view: TicketItemRow, model: TicketItemConfiguration, position: Int) {
        view.bind(model)
    }

    override fun create(parent: ViewGroup) = TicketItemRow(parent.context)
}
