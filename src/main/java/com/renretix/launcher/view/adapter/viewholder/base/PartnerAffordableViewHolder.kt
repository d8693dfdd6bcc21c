/*
 * Serves as the base for view holders bound to PartnerItemUiModel. It gives subclasses the typed
 * binding, an ImageUrlProvider injected through Koin, and two helpers that fill the delivery-time
 * and partner-image layouts from the same item.
 */
package com.renretix.launcher.view.adapter.viewholder.base

import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setVisible
import com.renretix.launcher.R
import com.renretix.launcher.databinding.LayoutEstimateDeliveryTimeBinding
import com.renretix.launcher.databinding.LayoutImagePartnerBinding
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class PartnerAffordableViewHolder<out V : ViewDataBinding>(protected val viewBinding: V) :
    ItemViewHolder<PartnerItemUiModel>(viewBinding), KoinComponent {

    /**
     * Koin's inject resolves the provider lazily, on first use during binding.
     */
    protected val imageUrlProvider: ImageUrlProvider by inject()

    fun setDeliveryTime(layout: LayoutEstimateDeliveryTimeBinding, item: PartnerItemUiModel) {
        layout.textDeliveryIntervalTime.text = item.deliveryTimeInterval
        // With free shipping a fixed string is shown. Otherwise the currency is placed directly
        // before the amount as a whole number, with no space, so "$" and 120 give "$120".
        layout.textDeliveryFree.text = if (item.withFreeShipping) {
            viewContext.getString(R.string.text_free_delivery)
        } else {
            item.currency + item.shippingAmount.toInt()
        }
    }

    fun setImage(layout: LayoutImagePartnerBinding, item: PartnerItemUiModel) {
        layout.textViewNew.setVisible(item.isNew)
        // The base URL and item.image are joined with no separator added, so any needed slash must
        // already be in one of them.
        layout.imagePartner.load(imageUrlProvider.getS3BaseUrlImage() + item.image)
    }
}
