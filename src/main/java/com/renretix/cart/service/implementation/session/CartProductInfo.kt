/*
 * Answers cart questions for a CartInfo caller from three sources. The session cart supplies the
 * product list and client guid. The checkout state repository's latest cart result supplies the
 * item check, the total quantity and the selected shop's delivery time. The delivery time helper
 * supplies the preorder dates. Nothing is cached or written, so each call reflects what those
 * sources hold at that moment.
 */
package com.renretix.cart.service.implementation.session

import com.renretix.cart.service.adapter.MenuProductAdapter
import com.renretix.cart.service.contract.CartInfo
import com.renretix.cart.service.extension.productQuantity
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.DeliveryDate

class CartProductInfo(
    private val session: Session,
    private val menuProductAdapter: MenuProductAdapter,
    private val deliveryTimeHelper: DeliveryTimeHelper,
    private val checkoutStateRepository: CheckoutStateRepository
) : CartInfo {

    private val MIN_VALUE = "min"
    override fun cartHasDonationProduct() = false

    /**
     * Returns an empty string rather than null, so callers always get a non-null warning.
     */
    override fun cartProductWarning(): String? = String.empty()

    override fun cartItemProducts(): List<CartItemData> =
        session.cart.products.map { menuProductAdapter.transformToCartDataItem(it) }

    override fun cartHasProducts(): Boolean {
        val result = checkoutStateRepository.getCartResult()
        // A missing result, null items or an empty list all give false.
        return result?.items?.let { items -> items.isNotEmpty() } ?: false
    }

    override fun cartPreorderTimes(): List<DeliveryDate>? {
        return deliveryTimeHelper.timeList
    }

    override fun cartGuid() = session.cart.clientGuid

    override fun cartTotalProductQuantity(): Int {
        val result = checkoutStateRepository.getCartResult()
        // Falls back to 0 when the repository has no cart result yet.
        return result?.productQuantity() ?: 0
    }

    override fun deliveryTime(): String {
        var time = checkoutStateRepository.getSelectedShop()?.deliveryTime ?: String.empty()
        // Rewrites the shop's delivery range as "<from> - <to> min"; the raw text is kept if it can't be parsed
        try {
            // For example, "Entre 30 y 45" loses quotes, turns "y" into "-", drops spaces and
            // "Entre", giving "30-45", which splits to 30 and 45 and yields "30 - 45 min".
            val timeFormated = time.replace("'", "")
                .replace("y", "-")
                .replace(" ", "")
                .replace("Entre", "")
                .split("-")
                .let {
                    // A single part or non-numeric text throws, and the catch keeps the raw text;
                    // parts after the second are ignored.
                    Pair(it[0].toInt(), it[1].toInt())
                }
            time = "${timeFormated.first} - ${timeFormated.second} $MIN_VALUE"
        } catch (e: Exception) {
        }

        return time
    }
}
