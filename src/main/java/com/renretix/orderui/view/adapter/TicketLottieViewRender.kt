/*
 * Renderer for LottieItemConfiguration models: create makes a LottieItemRow on the parent's
 * context, and bind forwards the model to the row, which applies its text, backgrounds, action and
 * animation.
 */
package com.renretix.orderui.view.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderui.view.customviews.LottieItemRow
import com.renretix.orderui.view.uimodels.LottieItemConfiguration

class TicketLottieViewRender : ViewRenderer<LottieItemConfiguration, LottieItemRow>(LottieItemConfiguration::class) {
    override fun bind(view: LottieItemRow, model: LottieItemConfiguration, position: Int) {
        view.bind(model)
    }

    override fun create(parent: ViewGroup) = LottieItemRow(parent.context)
}
