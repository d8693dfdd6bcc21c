package com.renretix.launcher.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.baseui.extensions.getScreenWidth
import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.image.ImageHelper
import com.renretix.baseui.utils.image.NoPhotoType
import com.renretix.launcher.R
import com.renretix.launcher.databinding.ItemClassicPartnerBinding
import com.renretix.launcher.view.uimodels.ClassicPartnerItemUiModel
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * View holder for a classics partners item.
 *
 * @property viewBinding The view binding for the item.
 */
class ClassicsPartnersViewHolder(
        private val viewBinding: ItemClassicPartnerBinding
) : ItemViewHolder<ClassicPartnerItemUiModel>(viewBinding), KoinComponent {

    private val imageUrlProvider: ImageUrlProvider by inject()
    private val imageHelper: ImageHelper by inject()

    /**
     * Sets the basic information of the classic partner item.
     *
     * @param item The classic partner item UI model.
     */
    private fun setBasicInformation(item: ClassicPartnerItemUiModel) {
        // The image path is appended straight to the base URL with no separator, so one of the two
        // must carry the slash.
        val url = "${imageUrlProvider.getS3BaseUrlImage()}${item.image}"
        // The same placeholder covers both the loading state and a failed load.
        val placeHolder = imageHelper.getNoPhoto(NoPhotoType.TYPE_45)
        with(viewBinding.imageSwimlaneShopLogo) {
            load(url) {
                placeholder(placeHolder)
                error(placeHolder)
            }
        }
        viewBinding.textClassicPartnerName.text = item.name
        viewBinding.textClassicPartnerDeliveryTime.text = item.deliveryTime
    }

    /**
     * Sets the shipping text of the classic partner item.
     *
     * @param item The classic partner item UI model.
     */
    private fun setShipping(item: ClassicPartnerItemUiModel) {
        val shippingText: String
        // The amount is shown as a whole number with no decimals.
        val amount = item.shippingAmount.toInt().toString()

        // Percentage is checked first, so it wins when both flags are set; with neither flag set,
        // free delivery is shown.
        when {
            item.isShippingAmountInPercentage -> {
                shippingText = viewContext.getString(R.string.template_shipping_amount, "$amount%")
            }
            item.nonShippingAmountInPercentage -> {
                // The currency goes before the amount after a leading space, e.g. currency "$" and
                // amount 50 give " $50".
                shippingText =
                    viewContext.getString(R.string.template_shipping_amount, " ${item.currency}$amount")
            }
            else -> {
                shippingText = viewContext.getString(R.string.text_free_delivery)
            }
        }
        viewBinding.textClassicPartnerShipping.text = shippingText
    }

    /**
     * Applies the width to the view based on the screen width.
     *
     * @param single Whether the item fills the whole parent width.
     */
    fun applyWidthByScreen(single: Boolean = false) {
        val context = itemView.context
        val screenWidth = itemView.getScreenWidth()
        with(itemView) {
            // Reassigning layoutParams, rather than only mutating them, triggers a new layout.
            // Params are non-null because inflation used the parent.
            this.layoutParams = layoutParams.apply {
                this.width = when {
                    single -> {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    else -> {
                        // For example, a 1080px screen at 3x density gives 1080 - 348 = 732px.
                        screenWidth - context.resources.getDimensionPixelSize(R.dimen.dimen_116dp)
                    }
                }
            }
        }
    }

    /**
     * Binds the classic partner item data to the view.
     *
     * @param item The classic partner item UI model.
     */
    override fun bind(item: ClassicPartnerItemUiModel, onClick: (ClassicPartnerItemUiModel) -> Unit) {
        super.bind(item, onClick)
        setBasicInformation(item)
        setShipping(item)
        // The listener is reset on every bind so a recycled view reports its current item.
        viewBinding.cardClassicPartnerContainer.setOnClickListener {
            onClick(item)
        }
    }

    /**
     * Companion object for creating instances of ClassicsPartnersViewHolder.
     */
    companion object {
        /**
         * Inflates a new instance of ClassicsPartnersViewHolder.
         *
         * @param parent The parent ViewGroup.
         * @return The inflated ClassicsPartnersViewHolder.
         */
        fun from(parent: ViewGroup): ClassicsPartnersViewHolder {
            return ClassicsPartnersViewHolder(
                    ItemClassicPartnerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                    ),
            )
        }
    }
}
