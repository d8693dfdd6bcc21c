/*
 * Declares what can be asked about cart contents: whether it has products, its rows, guid,
 * warning, total quantity and optional preorder times.
 */
package com.renretix.cart.service.contract

import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.models.models.shopping.DeliveryDate

interface CartInfo {

    fun cartHasProducts(): Boolean

    fun cartHasDonationProduct(): Boolean

    fun cartItemProducts(): List<CartItemData>

    fun cartGuid(): String

    fun cartProductWarning(): String?

    fun cartTotalProductQuantity(): Int

    fun cartPreorderTimes(): List<DeliveryDate>?

    fun deliveryTime(): String

}
