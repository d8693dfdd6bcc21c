/*
 * Renders one affordable-product card from its UI model, through a data-binding layout inflated
 * into this FrameLayout. bind(model) sets the image and the discount tag, then shows either the
 * discounted or the normal price pair, as applyDiscount decides. The two-argument bind runs that
 * first and then attaches the click callback to the clickable container.
 */
package com.renretix.home.ui.component.affordable.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.home.databinding.ItemAffordableProductBinding
import com.renretix.home.extension.setDiscount
import com.renretix.home.extension.setDiscountPrice
import com.renretix.home.extension.setNormalPrice
import com.renretix.home.extension.setOldPrice
import com.renretix.home.ui.component.featureproduct.item.BaseFeatureProductItemView

class AffordableProductItemView : BaseFeatureProductItemView<AffordableProductItemUiModel, ItemAffordableProductBinding> {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Wrap-content FrameLayout params are set up front, and a parent uses them when the card
        // is added without params of its own.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    private fun applyDiscountPrice(item: AffordableProductItemUiModel) {
        binding.textProductPrice.setDiscountPrice(item.priceStr())
        binding.textAffordableOldPrice.setOldPrice(item.oldPriceStr())
    }

    private fun applyNormalPrice(item: AffordableProductItemUiModel) {
        binding.textProductPrice.setNormalPrice(item.priceStr())
        // With no discount, there is no old price to compare against, so it is hidden.
        binding.textAffordableOldPrice.setGone()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun inflateLayout(from: LayoutInflater): ItemAffordableProductBinding {
        // Passing true attaches the inflated layout directly as a child of this view.
        return ItemAffordableProductBinding.inflate(from, this, true)
    }

    override fun bind(model: AffordableProductItemUiModel) {
        super.bind(model)
        binding.item = model
        setImage(binding.imageProduct, model.image, scaleType = ImageView.ScaleType.CENTER_CROP)

        //Discount view
        val discountView = binding.discountAffordableTagContainer
        // The tag is visible only when applyDiscount holds, but the amount text is still set while
        // it is hidden.
        discountView.tagContainer.setVisible(model.applyDiscount())
        discountView.textAffordableDiscountAmount.setDiscount(model.discount)

        // For example, an old price of 12.5 with a discount of 20 takes the discount branch, while
        // a discount of 0 shows the normal price.
        if (model.applyDiscount()) {
            applyDiscountPrice(model)
        } else {
            applyNormalPrice(model)
        }
    }

    fun bind(model: AffordableProductItemUiModel, onClick: (AffordableProductItemUiModel) -> Unit) {
        bind(model = model)
        // A click on the container hands back the model bound here, and rebinding replaces the
        // listener.
        binding.clickableViewContainer.setOnClickListener { onClick(model) }
    }
}
