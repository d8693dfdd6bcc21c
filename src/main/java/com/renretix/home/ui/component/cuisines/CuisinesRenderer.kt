/*
 * Renderer that creates a CuisinesView for CuisinesUiModel rows and binds each model to its view.
 */
package com.renretix.home.ui.component.cuisines

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer

internal class CuisinesRenderer : ViewRenderer<CuisinesUiModel, CuisinesView>(CuisinesUiModel::class) {

    var onClick: (CuisineItemUiModel) -> Unit = { }

    override fun create(parent: ViewGroup): CuisinesView {
        return CuisinesView.factory(parent.context).apply {
            setOnClick {
                // Reads onClick at click time through the renderer, so reassigning it later still
                // reaches views already created.
                this@CuisinesRenderer.onClick.invoke(it)
            }
        }
    }

    override fun bind(view: CuisinesView, model: CuisinesUiModel, position: Int) {
        view.bind(model)
    }
}
