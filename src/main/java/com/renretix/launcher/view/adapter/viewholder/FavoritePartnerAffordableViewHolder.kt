/*
 * Binds a partner item into the favorite layout, which shows name, image, delivery time and a
 * click handler but no rating or dynamic row. The companion inflates that layout so an adapter can
 * create the holder.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.launcher.databinding.ItemPartnerFavoriteBinding
import com.renretix.launcher.view.adapter.viewholder.base.PartnerAffordableViewHolder
import com.renretix.launcher.view.uimodels.PartnerItemUiModel

class FavoritePartnerAffordableViewHolder(
    viewBinding: ItemPartnerFavoriteBinding,
) : PartnerAffordableViewHolder<ItemPartnerFavoriteBinding>(viewBinding) {

    override fun bind(
        item: PartnerItemUiModel,
        onClick: (PartnerItemUiModel) -> Unit,
    ) {
        // The base bind runs first, then this holder writes its own fields, so these values are
        // the last ones set.
        super.bind(item, onClick)
        viewBinding.textPartnerName.text = item.name
        with(viewBinding) { setImage(imagePartnerContainer, item) }
        setDeliveryTime(viewBinding.layoutEstimateDeliveryTime, item)
        viewBinding.clickableView.setOnClickListener { onClick(item) }
    }

    companion object {
        fun from(parent: ViewGroup): FavoritePartnerAffordableViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val viewBinding =  ItemPartnerFavoriteBinding.inflate(inflater, parent, false)
            return FavoritePartnerAffordableViewHolder(viewBinding)
        }
    }
}
