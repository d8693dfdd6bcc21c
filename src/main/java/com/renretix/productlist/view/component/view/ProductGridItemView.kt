/*
 * Inflates the grid product card and binds a ProductListItemUiModel into it, in a fixed order. The
 * order is position-based margin, image, tags, shop information, name and then price. Instances
 * come only from from(), and every member works on the single binding created at construction. Tag
 * rendering has two variants chosen by supportFirstVersion.
 */
package com.renretix.productlist.view.component.view

import android.view.View
import android.view.ViewGroup
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.databinding.ItemProductListBinding
import com.renretix.productlist.view.component.base.BaseProductView
import com.renretix.productlist.view.extensions.setDiscountTag
import com.renretix.productlist.view.extensions.setGridMargin
import com.renretix.productlist.view.extensions.setImage
import com.renretix.productlist.view.extensions.setPrice
import com.renretix.productlist.view.extensions.setShopInformation
import com.renretix.productlist.view.uimodels.ProductListItemUiModel

/**
 * View for product
 */
class ProductGridItemView private constructor(
    container: ViewGroup,
    attachToRoot: Boolean
) : BaseProductView<ProductListItemUiModel<ProductListItem>>(container) {

    private val viewBinding: ItemProductListBinding =
        inflate(R.layout.item_product_list, attachToRoot)

    override fun getContainerId(): Int {
        return root.id
    }

    override val root: View
        get() = viewBinding.root

    /**
     * The click target is the layout's dedicated overlay view, not the whole root.
     */
    override val viewClicked: View?
        get() = viewBinding.onClickableView

    override fun hide() {
        root.visibility = View.GONE
    }

    override fun show() {
        root.visibility = View.VISIBLE
    }

    override fun renderer(model: ProductListItemUiModel<ProductListItem>) {
        super.renderer(model)
        // The margin depends on model.position, so a card that is bound again at another position
        // gets its margin worked out anew on each render.
        viewBinding.rootGridContainer.setGridMargin(model.position, R.dimen.dimen_16dp)
        viewBinding.imageProduct.setImage(model.imageResource)
        // Only the container chosen here is written. The other one keeps whatever state it had
        // from the layout or from an earlier bind.
        if (model.supportFirstVersion) {
            viewBinding.discountTagContainer.setDiscountTag(model)
        } else {
            viewBinding.tagViewContainer.setTags(model.tags)
        }
        viewBinding.includeCardShopInformation.setShopInformation(model)
        // Whitespace at either end of the name is removed before it is shown. For example, "  Lamp
        // " is displayed as "Lamp".
        viewBinding.textProductName.text = model.name.trim()
        viewBinding.includePriceContainer.setPrice(model)
    }

    companion object {
        fun from(container: ViewGroup, attachToRoot: Boolean = false): ProductGridItemView {
            return ProductGridItemView(container, attachToRoot)
        }
    }
}
