/*
 * Renderer for TicketIconItemConfiguration models: create builds a new TicketIconItemRow on the
 * parent's context, and bind passes each model unchanged to the row's own bind, ignoring the
 * position.
 */
package com.renretix.orderui.view.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderui.view.customviews.TicketIconItemRow
import com.renretix.orderui.view.uimodels.TicketIconItemConfiguration

class TicketIconAmountViewRender : ViewRenderer<TicketIconItemConfiguration, TicketIconItemRow>(TicketIconItemConfiguration::class) {
    override fun bind(view: TicketIconItemRow, model: TicketIconItemConfiguration, position: Int) {
        view.bind(model)
    }

    override fun create(parent: ViewGroup) = TicketIconItemRow(parent.context)
}
