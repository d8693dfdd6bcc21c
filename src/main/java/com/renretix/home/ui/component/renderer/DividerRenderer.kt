/*
 * Renders a static divider row by inflating the shop list divider layout; bind fills nothing
 * because the model carries no data.
 */
package com.renretix.home.ui.component.renderer

import android.view.View
import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.R

internal class DividerRenderer : ViewRenderer<DividerViewModel, View>(
    DividerViewModel::class
) {
    override fun create(parent: ViewGroup): View = inflate(R.layout.layout_divider_shoplist, parent)
    override fun bind(view: View, model: DividerViewModel, position: Int) = Unit
}
