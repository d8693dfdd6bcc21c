/*
 * Shows one shop card in the carousel. from inflates the item layout. bind fills the background
 * image, name, logo, rating, delivery time and discount tag from the model. The two-argument bind
 * reuses the plain bind and then installs a click listener on the foreground view that hands the
 * bound item back. Each bind sets every view it touches, including the tag's visibility in both
 * directions, so a recycled holder does not keep the previous shop's discount state.
 */
package com.renretix.home.ui.component.shop.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.baseui.extensions.load
import com.renretix.baseui.models.ImageResource
import com.renretix.home.databinding.ItemSwimlaneShopBinding
import com.renretix.home.extension.loadResource
import com.renretix.home.extension.setDiscount
import com.renretix.home.extension.setRating
import com.renretix.home.ui.component.shop.model.ShopItemSwimLaneUiModel

class SwimLaneShopViewHolder(private val viewBinding: ItemSwimlaneShopBinding) :
    ItemViewHolder<ShopItemSwimLaneUiModel>(viewBinding) {

    companion object {
        fun from(parent: ViewGroup): SwimLaneShopViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves the view unattached, because RecyclerView attaches item views
            // itself.
            val itemBinding = ItemSwimlaneShopBinding.inflate(inflater, parent, false)
            return SwimLaneShopViewHolder(itemBinding)
        }
    }

    override fun bind(item: ShopItemSwimLaneUiModel) {
        setBackgroundImage(item.backgroundImage)
        setBasicInfo(item)
        setDiscount(item.discount)
    }

    override fun bind(item: ShopItemSwimLaneUiModel, onClick: (ShopItemSwimLaneUiModel) -> Unit) {
        bind(item)
        // The listener is replaced on each bind so that it captures the item now shown, not the
        // one first bound to this recycled holder.
        viewBinding.clickableForeground.setOnClickListener { onClick(item) }
    }

    private fun setDiscount(discount: Int) =
        with(viewBinding.discountSwimlaneShopTagContainer) {
            // The tag is visible only for a positive discount. A value of 15 shows it, while 0 or
            // a negative value hides it, though its text is still set below.
            tagContainer.isVisible = discount > 0
            textAffordableDiscountAmount.setDiscount(discount)
        }

    private fun setBasicInfo(item: ShopItemSwimLaneUiModel) = with(viewBinding) {
        textItemSwimlaneShopName.text = item.name
        imageSwimlaneShopLogo.load(item.logoUrl)
        ratingItemSwimlaneShop.setRating(item.score)
        textItemSwimlaneShopDeliveryTime.text = item.deliveryTime
    }

    private fun setBackgroundImage(imageResource: ImageResource) =
        with(viewBinding) {
            imageItemSwimlaneShop.loadResource(imageResource)
        }
}
