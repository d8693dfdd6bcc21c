/*
 * Big featured product card view: it inflates its binding into itself and, on bind, sets the
 * binding's item, loads the product image cropped to fill and styles the price by discount. The
 * two-argument bind, used by BigFeatureProductItemRenderer, also makes the clickable container
 * report the model.
 */
package com.renretix.home.ui.component.featureproduct.item.big

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.home.databinding.ItemFeatureProductBigBinding
import com.renretix.home.extension.setDiscountPrice
import com.renretix.home.extension.setNormalPrice
import com.renretix.home.extension.setOldPrice
import com.renretix.home.ui.component.featureproduct.item.BaseFeatureProductItemView

class BigFeatureProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFeatureProductItemView<BigFeatureProductItemUiModel, ItemFeatureProductBigBinding>(context, attrs, defStyleAttr) {

    init {
        // Sizes the card to its content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    /**
     * attachToRoot is true, so the layout's views become children of this view.
     */
    override fun inflateLayout(from: LayoutInflater): ItemFeatureProductBigBinding = ItemFeatureProductBigBinding.inflate(from, this, true)

    override fun bind(model: BigFeatureProductItemUiModel) {
        super.bind(model)
        binding.item = model
        setImage(binding.imageProduct, model.image, scaleType = ImageView.ScaleType.CENTER_CROP)
        // With a discount the old price shows struck out next to the discounted price.
        if (model.existDiscount) {
            binding.textProductPrice.setDiscountPrice(model.priceStr)
            binding.textProductOldPrice.setOldPrice(model.oldPriceStr)
            binding.textProductOldPrice.setVisible()
        } else {
            binding.textProductPrice.setNormalPrice(model.priceStr)
            // Gone rather than invisible, so the old price takes no space, and a recycled card
            // that showed a discount loses it.
            binding.textProductOldPrice.setGone()
        }
    }

    fun bind(model: BigFeatureProductItemUiModel, onClick: (BigFeatureProductItemUiModel) -> Unit) {
        bind(model = model)
        // Replaces any earlier listener, so a reused view reports only its current model.
        binding.clickableViewContainer.setOnClickListener { onClick(model) }
    }
}
