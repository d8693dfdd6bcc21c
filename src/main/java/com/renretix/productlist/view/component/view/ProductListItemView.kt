/*
 * Inflates the list-style product card with a photo and binds the image and then the product
 * information block from a ProductListItemUiModel. It uses the same setProductInformation
 * extension as the no-photo card, so the two list styles fill the same information fields and
 * differ only in the image. Construction goes through from(), and all members share the one
 * binding made then.
 */
package com.renretix.productlist.view.component.view

import android.view.View
import android.view.ViewGroup
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.databinding.ItemPhotoListBinding
import com.renretix.productlist.view.component.base.BaseProductView
import com.renretix.productlist.view.extensions.setImage
import com.renretix.productlist.view.extensions.setProductInformation
import com.renretix.productlist.view.uimodels.ProductListItemUiModel

/**
 * View for product
 */
class ProductListItemView private constructor(
    container: ViewGroup,
    attachToRoot: Boolean
) : BaseProductView<ProductListItemUiModel<ProductListItem>>(container) {

    /**
     * Created at construction, and root, viewClicked and renderer all read from this binding.
     */
    private val viewBinding: ItemPhotoListBinding =
        inflate(R.layout.item_photo_list, attachToRoot)

    override fun getContainerId(): Int {
        return root.id
    }

    override val root: View
        get() = viewBinding.root

    /**
     * Clicks are exposed through clickableView, not through the root itself.
     */
    override val viewClicked: View?
        get() = viewBinding.clickableView

    override fun hide() {
        root.visibility = View.GONE
    }

    override fun show() {
        root.visibility = View.VISIBLE
    }

    override fun renderer(model: ProductListItemUiModel<ProductListItem>) {
        super.renderer(model)
        // The image is bound first, and then the shared information block is filled from the same
        // model.
        viewBinding.imageProduct.setImage(model.imageResource)
        viewBinding.includeProductInformation.setProductInformation(model)
    }

    companion object {
        fun from(container: ViewGroup, attachToRoot: Boolean = false): ProductListItemView {
            return ProductListItemView(container, attachToRoot)
        }
    }
}
