/*
 * Binds a partner row with online-payment details added after the base binding. For Uruguay the
 * details are a row of payment-method icons loaded from URLs built by imageUrlProvider; for any
 * other country code they are a credit-card icon with an online-payment label passed to
 * setExtraInfo.
 */
package com.renretix.launcher.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.launcher.R
import com.renretix.launcher.databinding.ItemPartnerWithRatingBinding
import com.renretix.launcher.databinding.ItemPaymentIconBinding
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.model.utils.CountryEnum

class OnlinePaymentPartnerAffordableViewHolder(viewBinding: ItemPartnerWithRatingBinding) :
    DefaultPartnerAffordableViewHolder(viewBinding) {

    companion object {
        fun from(parent: ViewGroup): OnlinePaymentPartnerAffordableViewHolder {
            return OnlinePaymentPartnerAffordableViewHolder(itemPartnerWithRatingBinding(parent))
        }
    }

    private fun setPaymentMethods(countryCode: String?, paymentMethodIcons: List<String>) {
        // A null country code fails this check and takes the credit-card branch.
        if (countryCode == CountryEnum.URUGUAY.code) {
            viewBinding.layoutPartnerDynamicInfo.apply {
                val layoutInflater = LayoutInflater.from(itemView.context)
                defaultRowContainer.setGone()
                // add onlinePayment info
                dynamicInfoContainer.removeAllViews()
                paymentMethodIcons.forEach {
                    val binding = ItemPaymentIconBinding.inflate(layoutInflater)
                    // Each icon name becomes its own URL, so the number of icons shown equals the
                    // size of paymentMethodIcons, and an empty list leaves a visible but empty
                    // container.
                    val imageUrl = imageUrlProvider.getS3OnlinePaymentMethodsResult(it)
                    binding.imageIcon.load(imageUrl)
                    dynamicInfoContainer.addView(binding.root)
                }
                dynamicInfoContainer.setVisible()
            }
        } else {
            setExtraInfo(R.drawable.ic_credit_card, R.string.text_online_payment)
        }
    }

    override fun bind(item: PartnerItemUiModel, onClick: (PartnerItemUiModel) -> Unit) {
        super.bind(item, onClick)
        // Runs after super.bind, so the payment info is applied on top of whatever the base
        // binding set.
        setPaymentMethods(item.countryCode, item.paymentMethodIcons)
    }

    override fun enableDynamicContainer(): Boolean = true
}
