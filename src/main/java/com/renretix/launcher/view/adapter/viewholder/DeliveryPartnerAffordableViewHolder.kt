/*
 * Shows the partner row with the dynamic row turned on and filled with a fixed delivery icon and
 * text in red regular font. bind calls the base bind first, so the row is visible before
 * setDeliveryPeya fills it.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.ViewGroup
import com.renretix.launcher.R
import com.renretix.launcher.databinding.ItemPartnerWithRatingBinding
import com.renretix.launcher.view.uimodels.PartnerItemUiModel

class DeliveryPartnerAffordableViewHolder(viewBinding: ItemPartnerWithRatingBinding) :
    DefaultPartnerAffordableViewHolder(viewBinding) {

    private fun setDeliveryPeya() {
        setExtraInfo(R.drawable.ic_peya, R.string.text_peya_delivery)
        val textSingleItem = viewBinding.layoutPartnerDynamicInfo.textSingleItem
        // No text is passed, so setStyle keeps the text setExtraInfo just wrote and only changes
        // color and font.
        setStyle(textSingleItem, color = R.color.red, font = R.font.lato_regular)
    }

    override fun bind(
        item: PartnerItemUiModel,
        onClick: (PartnerItemUiModel) -> Unit,
    ) {
        super.bind(item, onClick)
        setDeliveryPeya()
    }

    override fun enableDynamicContainer(): Boolean = true

    companion object {
        fun from(parent: ViewGroup) = DeliveryPartnerAffordableViewHolder(itemPartnerWithRatingBinding(parent))
    }
}
