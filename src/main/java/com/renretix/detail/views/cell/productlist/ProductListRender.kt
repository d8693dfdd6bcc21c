/*
 * Renders a product list cell that is either collapsed or shown with click handlers, depending on
 * an age check. Callers install the restriction check and both click callbacks through the add
 * methods. Until then, the defaults treat nothing as restricted and ignore clicks.
 */
package com.renretix.detail.views.cell.productlist

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.detail.entities.ui.ProductListUiModel

internal class ProductListRender : ViewRenderer<ProductListUiModel, ProductListView> (
    type = ProductListUiModel::class,
) {

    private var isRestricted: () -> Boolean = { false }

    private var onClick: (ProductListUiModel) -> Unit = {}

    private var onOneClick: (ProductListUiModel) -> Unit = { }

    fun addOnAgeCheckRestriction(isRestricted: () -> Boolean) {
        this.isRestricted = isRestricted
    }

    fun addOnItemClick(onClick: (ProductListUiModel) -> Unit) {
        this.onClick = onClick
    }

    fun addOnOneClick(onOneClick: (ProductListUiModel) -> Unit) {
        this.onOneClick = onOneClick
    }

    override fun bind(view: ProductListView, model: ProductListUiModel, position: Int) {
        // Age-restricted lists are collapsed to zero height
        if (model.requiresAgeCheck && isRestricted.invoke()) {
            view.setGone()
            view.layoutParams = ViewGroup.LayoutParams(view.layoutParams.width, 0)
        } else {
            view.setVisible()
            // Height is reset to wrap content because a recycled view may still carry the zero
            // height from an earlier restricted bind.
            view.layoutParams = ViewGroup.LayoutParams(view.layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.addOnOneClickAction(onOneClick)
            // This lambda reads onClick when clicked, so a later addOnItemClick reaches rows
            // already bound, whereas onOneClick is passed as its current value.
            view.bind(model) { onClick.invoke(it) }
        }
    }

    override fun create(parent: ViewGroup): ProductListView = ProductListView(parent.context)

}
