/*
 * Builds the data for the see-order button. It asks CartManager for cart info through a callback,
 * formats the product subtotal with the location currency into a localized label, and passes a
 * ButtonSeeOrderInformation to the caller's lambda. Context comes from constructor injection,
 * while CartManager and LocationDataRepository are resolved lazily from Koin.
 */
package com.renretix.shopdetail

import android.content.Context
import com.renretix.R
import com.renretix.cart.service.CartManager
import com.renretix.cart.service.repository.models.ncr.BrandCampaign
import com.renretix.models.location.repositories.LocationDataRepository
import java.text.DecimalFormat
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class ShopDetailHelper @Inject constructor(private val context: Context) : KoinComponent {

    private val cartManager: CartManager by inject()
    private val locationDataRepository: LocationDataRepository by inject()
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 12.5 prints as "12.5"
     * and 12.0 as "12".
     */
    val df = DecimalFormat("#.##")

    private fun getTextForButtonSeeOrderAnimator(total: Double): String {
        return String.format(context.resources.getString(R.string.go_to_cart_button_detail),
            locationDataRepository.currency,
            df.format(total))
    }

    fun getSeeOrderButtonAnimatorInformation(success: (ButtonSeeOrderInformation) -> Unit) {
        cartManager.getCartInfo { cart, cartCostInfo ->
            val total = cartCostInfo?.productSubTotal() ?: 0.0
            val text = getTextForButtonSeeOrderAnimator(total)
            val quantity = cart?.cartTotalProductQuantity() ?: 0

            // show is true only when at least one product is counted; a null cart gives quantity 0
            // and hides the button.
            val result = ButtonSeeOrderInformation(text, quantity > 0, total, quantity).apply {
                brandCampaign = cartCostInfo?.brandedCampaign ?: BrandCampaign.NotChange
            }
            success(result)
        }
    }

    data class ButtonSeeOrderInformation(
        val text: String?,
        val show: Boolean,
        val totalAmount: Double,
        val quantityProduct: Int? = 0
    ) {
        /**
         * Declared in the class body, so equals, copy and toString ignore it.
         */
        var brandCampaign: BrandCampaign = BrandCampaign.NotChange
    }
}
