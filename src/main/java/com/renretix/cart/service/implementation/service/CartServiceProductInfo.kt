/*
 * Answers product and delivery questions about the cart from the cart result in
 * CheckoutStateRepository, re-reading it on every call. Items are converted with toNewCartResult
 * and then mapped one by one by CartItemResultAdapter, while preorder times come from
 * DeliveryTimeHelper instead of the cart. A missing cart gives empty strings, false, zero or an
 * empty list, and the product warning is passed on as null.
 */
package com.renretix.cart.service.implementation.service

import com.renretix.cart.service.extension.CartExtension.toNewCartResult
import com.renretix.cart.service.adapter.CartItemResultAdapter
import com.renretix.cart.service.contract.CartInfo
import com.renretix.cart.service.extension.CartExtension
import com.renretix.cart.service.extension.productQuantity
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.DeliveryDate

class CartServiceProductInfo(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val cartItemResultAdapter: CartItemResultAdapter,
    private val deliveryTimeHelper: DeliveryTimeHelper,
) : CartInfo {

    /**
     * Delivery-time threshold in minutes: above it, the cart's own description text is shown
     * instead of a built range.
     */
    private val MIN_TIME_IN_MINUTE = 180
    private val MIN_VALUE = "min"

    override fun cartGuid(): String = checkoutStateRepository.cartResult?.guid ?: String.empty()

    override fun cartHasDonationProduct(): Boolean =
        checkoutStateRepository.cartResult?.items?.any { it.isDonationProduct } ?: false

    override fun cartHasProducts(): Boolean = !checkoutStateRepository.cartResult?.items.isNullOrEmpty()

    override fun cartItemProducts(): List<CartItemData> =
        checkoutStateRepository.cartResult?.let { it.toNewCartResult() }?.items?.map {
            cartItemResultAdapter.transformToCartDataItem(it)
        } ?: arrayListOf()

    override fun cartPreorderTimes(): List<DeliveryDate>? = deliveryTimeHelper.timeList

    override fun cartProductWarning(): String? = checkoutStateRepository.cartResult?.productWarning

    override fun cartTotalProductQuantity(): Int = checkoutStateRepository.cartResult?.productQuantity() ?: 0

    /**
     * For example, maxMinutes 240 returns the description; maxMinutes 45 with minMinutes 30 gives
     * "30 - 45 min"; a null maxMinutes becomes 0, fails the first check and reaches the empty
     * branch.
     */
    override fun deliveryTime(): String {
        val cartServiceTime = checkoutStateRepository.cartResult?.deliveryTime?.maxMinutes ?: 0

        // With no delivery time, an empty string is returned. At or below
        // 180, text like "30 - 45 min" is built.
        return if (cartServiceTime > MIN_TIME_IN_MINUTE) {
            checkoutStateRepository.cartResult?.deliveryTime?.description ?: String.empty()
        } else if (checkoutStateRepository.cartResult?.deliveryTime?.maxMinutes == null) {
            String.empty()
        } else {
            "${checkoutStateRepository.cartResult?.deliveryTime?.minMinutes} - ${checkoutStateRepository.cartResult?.deliveryTime?.maxMinutes} $MIN_VALUE"
        }
    }
}
