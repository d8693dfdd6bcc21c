/*
 * Renders divider rows in the order status list by inflating a fixed layout.
 */
package com.renretix.orderstatus.businesslogic.customviews

import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderstatus.R
import com.renretix.orderstatus.view.uimodels.DividerUiModel

class DividerRenderer : ViewRenderer<DividerUiModel, View>(DividerUiModel::class) {
    override fun create(parent: ViewGroup): View = inflate(R.layout.order_status_divider, parent)
    /**
     * This is left empty because the divider layout takes no data from its model.
     */
    override fun bind(view: View, model: DividerUiModel, position: Int) {}
}
