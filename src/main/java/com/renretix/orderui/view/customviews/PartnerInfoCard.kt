/*
 * Renders a partner's summary card (name, logo, minimum order, delivery time and shipping fee)
 * from a PartnerInfoUiModel built in init. Later calls reuse that model and the stored
 * variable-shipping decision. forceFreeDelivery re-renders the shipping line, hideShippingCost
 * clears it, and updateDeliveryTimeFromService replaces the time with the cart's value.
 * CartManager and ShopShippingCostUtil come from Koin injection.
 */
package com.renretix.orderui.view.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setInvisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.cart.service.CartManager
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.utils.ShopShippingCostUtil
import com.renretix.orderui.R
import com.renretix.orderui.businesslogic.entities.Partner
import com.renretix.orderui.databinding.InfoCardBinding
import com.renretix.orderui.view.uimodels.PartnerInfoUiModel

import org.koin.core.KoinComponent
import org.koin.core.inject

class PartnerInfoCard : RelativeLayout, KoinComponent {

    /**
     * Built by init and null until then, so forceFreeDelivery does nothing before init has run.
     */
    private var partnerInfoUiModel: PartnerInfoUiModel? = null
    /**
     * Result of the shipping cost check in init, kept so forceFreeDelivery can choose between the
     * variable label and the computed fee.
     */
    private var showVariableShipping = false
    private val cartManager: CartManager by inject()
    private val shopShippingCostUtil: ShopShippingCostUtil by inject()
    /**
     * Inflated and attached to this layout while the card is constructed, so every constructor
     * ends up with the same child views.
     */
    private val binding: InfoCardBinding =
        InfoCardBinding.inflate(LayoutInflater.from(context), this, true)

    //region CONSTRUCTORS
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )
    //endregion CONSTRUCTORS

    //region PRIVATE FUNCTIONS
    @SuppressLint("SetTextI18n")
    private fun loadShipping(partnerInfoUiModel: PartnerInfoUiModel) {
        // Both views are shown here because hideShippingCost may have hidden them earlier.
        binding.textViewShipping.setVisible()
        binding.textViewSeparator.setVisible()
        when (partnerInfoUiModel.withDeliveryFree()) {
            true -> {
                binding.textViewShipping.text =
                    context.getString(R.string.home_infocard_delivery_without_fee)
            }

            false -> {
                val strings = context
                    .getString(R.string.home_infocard_delivery_without_not_free)
                val shippingAmount = partnerInfoUiModel.shippingAmount
                // A percentage fee renders as the label, a space, the fee and " %". Any other fee
                // renders as the label followed by the value from getShippingWithCurrency.
                when (partnerInfoUiModel.shippingIsPercentage) {
                    true -> {
                        binding.textViewShipping.text = "$strings ${
                            partnerInfoUiModel.getShippingFee(
                                shippingAmount
                            )
                        } %"
                    }

                    false -> binding.textViewShipping.text =
                        strings + " ${
                            partnerInfoUiModel.getShippingWithCurrency(
                                shippingAmount
                            )
                        }"
                }
            }
        }
    }

    private fun loadShippingVariable() {
        binding.textViewShipping.setVisible()
        binding.textViewSeparator.setVisible()
        binding.textViewShipping.text =
            context.getString(R.string.home_infocard_delivery_variant)
    }

    /**
     * Colours the time text and shows the express icon. It then either condenses a range into
     * minutes or keeps an hours value and gives it a spoken description.
     */
    private fun loadTime(isExpress: Boolean, time: String) {
        showExpressIcon(isExpress)
        binding.textViewTime.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.secondary
            )
        )

        // Example: "Entre 30 y 45'" loses the quote, has "y" turned into "-", drops all spaces and
        // then drops "Entre", giving "30-45" and the text "30-45 min".
        if (!time.contains("horas")) {
            val mTime = time
                .replace("'", String.empty())
                .replace("y", "-")
                .replace(String.space(), String.empty())
                .replace("Entre", String.empty())
            binding.textViewTime.text = "$mTime min"
            // Cleared so a description set earlier for an hours value is not left on a minutes
            // value.
            binding.textViewTime.contentDescription = null
        } else {
            binding.textViewTime.text = time
            binding.textViewTime.contentDescription =
                context.getString(R.string.delivery_time_hours, time)
        }
    }

    /**
     * Hides the minimum text and its separator when loadMinimum gives null or empty. Otherwise it
     * shows that text followed by a space and the minimum label.
     */
    private fun minDeliveryView(partnerInfoUiModel: PartnerInfoUiModel) {
        val textMin = partnerInfoUiModel.loadMinimum()
        if (textMin.isNullOrEmpty()) {
            binding.textViewMinimum.setInvisible()
            binding.textViewSeparatorMinimum.setInvisible()
        } else {
            val textMinAux = textMin + " " + context.getString(R.string.minimum)
            binding.textViewMinimum.text = textMinAux
            binding.textViewMinimum.setVisible()
            binding.textViewSeparatorMinimum.setVisible()
        }
    }

    private fun showExpressIcon(isExpress: Boolean) {
        if (isExpress) {
            binding.imageViewExpress.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.secondary
                )
            )
            binding.imageViewExpress.setVisible()
        } else {
            binding.imageViewExpress.setGone()
        }
    }
    //endregion PRIVATE FUNCTIONS

    //region PUBLIC FUNCTIONS
    fun forceFreeDelivery(force: Boolean) {
        // Sets the model flag, then redraws the shipping line.
        partnerInfoUiModel?.let {
            it.forceFreeDelivery = force
            // The variable label is kept only while free delivery is not forced. Forcing, or any
            // partner without variable shipping, goes through loadShipping with the updated model.
            if (showVariableShipping && !force) loadShippingVariable() else loadShipping(it)
        }
    }

    @JvmOverloads
    fun hideShippingCost(visibility: Int = View.GONE) {
        binding.textViewShipping.setGone()
        binding.textViewSeparator.setGone()
    }

    /**
     * Replaces any earlier model with one for this partner and fills every part of the card from
     * it.
     */
    fun init(partner: Partner) {
        partnerInfoUiModel = PartnerInfoUiModel(partner)
        partnerInfoUiModel?.run {
            binding.textViewName.text = partner.name
            binding.imageViewLogo.load(logoImageUrl)
            minDeliveryView(this)
            loadTime(partner.isExpress, partner.deliveryTime)

            // Decided per partner from its variable-fee flag and id, and stored for later
            // forceFreeDelivery calls.
            showVariableShipping = shopShippingCostUtil.validateShowShippingCost(
                partner.isVariableShippingFee,
                partner.partnerId
            )
            if (showVariableShipping) {
                loadShippingVariable()
            } else {
                loadShipping(this)
            }
            // Background is cleared only after all content has been filled in.
            binding.contentInfoCard.background = null
        }
    }

    /**
     * Uses the same colour and icon handling as loadTime, but the text comes from the cart.
     */
    fun updateDeliveryTimeFromService(isExpress: Boolean) {
        showExpressIcon(isExpress)
        binding.textViewTime.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.secondary
            )
        )

        // The text is set inside the cart callback. A null cart info gives the time view null
        // text.
        cartManager.getCartProductInfo {
            binding.textViewTime.text = it?.deliveryTime()
        }
    }
    //endregion PUBLIC FUNCTIONS
}
