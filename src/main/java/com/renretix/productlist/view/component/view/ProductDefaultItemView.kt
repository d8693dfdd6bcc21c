/*
 * Inflates a product card layout that has no photo and fills its product information block from a
 * ProductListItemUiModel. Instances come only through from(), and the binding is built during
 * construction, so root, viewClicked, show and hide all act on that one inflated layout. renderer
 * first defers to the base class and then hands the text fields to setProductInformation.
 */
package com.renretix.productlist.view.component.view

import android.view.View
import android.view.ViewGroup
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.databinding.ItemProductWithoutPhotoBinding
import com.renretix.productlist.view.component.base.BaseProductView
import com.renretix.productlist.view.extensions.setProductInformation
import com.renretix.productlist.view.uimodels.ProductListItemUiModel

/**
 * View for product
 */
class ProductDefaultItemView private constructor(
    container: ViewGroup,
    attachToRoot: Boolean
) : BaseProductView<ProductListItemUiModel<ProductListItem>>(container) {

    /**
     * Inflated once per instance, and every override below reads its views from this binding.
     */
    private val viewBinding: ItemProductWithoutPhotoBinding =
        inflate(R.layout.item_product_without_photo, attachToRoot)

    /**
     * Returns the id of the inflated root, which is whatever id the layout gives its root view.
     */
    override fun getContainerId(): Int {
        return root.id
    }

    override val root: View
        get() = viewBinding.root

    override val viewClicked: View?
        get() = viewBinding.clickableView

    /**
     * GONE rather than INVISIBLE, so a hidden card takes up no space in its parent.
     */
    override fun hide() {
        root.visibility = View.GONE
    }

    override fun show() {
        root.visibility = View.VISIBLE
    }

    override fun renderer(model: ProductListItemUiModel<ProductListItem>) {
        super.renderer(model)
        viewBinding.includeProductInformation.setProductInformation(model)
    }

    companion object {
        /**
         * attachToRoot defaults to false and is passed straight to inflate.
         */
        fun from(container: ViewGroup, attachToRoot: Boolean = false): ProductDefaultItemView {
            return ProductDefaultItemView(container, attachToRoot)
        }
    }
}
