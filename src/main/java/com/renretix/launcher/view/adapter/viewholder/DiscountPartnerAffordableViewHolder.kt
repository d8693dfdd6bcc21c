/*
 * Shows the partner row with the dynamic row turned on and filled with the item's discount
 * percentage in bold discount color, applied after the base bind.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.ViewGroup
import com.renretix.launcher.R
import com.renretix.launcher.databinding.ItemPartnerWithRatingBinding
import com.renretix.launcher.view.uimodels.PartnerItemUiModel

class DiscountPartnerAffordableViewHolder(viewBinding: ItemPartnerWithRatingBinding) :
    DefaultPartnerAffordableViewHolder(viewBinding) {

    override fun bind(
        item: PartnerItemUiModel,
        onClick: (PartnerItemUiModel) -> Unit,
    ) {
        super.bind(item, onClick)
        setDiscountStyle(item.discount)
        val textSingleItem = viewBinding.layoutPartnerDynamicInfo.textSingleItem
        // No text is passed, so the discount text from setDiscountStyle stays and only color and
        // font change.
        setStyle(textSingleItem, color = R.color.discount_color, font = R.font.lato_bold)
    }

    override fun enableDynamicContainer(): Boolean = true

    companion object {
        fun from(parent: ViewGroup) = DiscountPartnerAffordableViewHolder(itemPartnerWithRatingBinding(parent))
    }
}
