/*
 * Supplies the view for fake section rows in the order status list. Each row gets a new
 * FakeSectionView built from the parent's context.
 */
package com.renretix.orderstatus.businesslogic.customviews

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.orderstatus.view.customviews.fakesection.FakeSectionView
import com.renretix.orderstatus.view.uimodels.FakeSectionModel

class FakeSectionRenderer : ViewRenderer<FakeSectionModel, FakeSectionView>(FakeSectionModel::class) {
    override fun create(parent: ViewGroup): FakeSectionView = FakeSectionView(parent.context)
    /**
     * Binding does nothing, so the view looks the same for every model and position.
     */
    override fun bind(view: FakeSectionView, model: FakeSectionModel, position: Int) = Unit
}
