/*
 * Declares the cart service operations: starting a cart, adding, updating and removing items, and
 * changing delivery time, wallet balance use and the jokerExpired flag. Results arrive through
 * success and error callbacks. Preorder times come in an older list form, a newer
 * PreOrderTimeResponse form, and one call that returns both together.
 */
package com.renretix.cart.service.contract

import com.renretix.cart.service.repository.models.AddItemToCartRequest
import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.cart.service.repository.models.PreOrderTimeResponse
import com.renretix.cart.service.repository.models.RemoveItemFromCartRequest
import com.renretix.cart.service.repository.models.StartCartRequest
import com.renretix.cart.service.repository.models.UpdateItemIntoCartRequest
import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.CartPreorderTimeSingle

interface CartServiceContract {

    fun startCart(startCartRequest: StartCartRequest, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError) -> Unit)

    fun addItemToCart(addItemToCartRequest: AddItemToCartRequest, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError) -> Unit)

    /**
     * The two updateCartItem overloads differ only in the error callback; this one also passes a
     * ConnectionError and a Boolean.
     */
    fun updateCartItem(updateItemIntoCartRequest: UpdateItemIntoCartRequest, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError, Boolean) -> Unit)

    fun updateCartItem(updateItemIntoCartRequest: UpdateItemIntoCartRequest, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun removeItemFromCart(removeItemFromCartRequest: RemoveItemFromCartRequest, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun updateCartDeliveryTime(deliveryDate: DeliveryDateRequest, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun updateCartWalletBalance(walletBalance: Double, useWalletBalance: Boolean, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    fun updateJokerExpired(jokerExpired: Boolean, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit)

    /**
     * Marked deprecated, so compiling a call to it raises a deprecation warning.
     */
    @Deprecated(message = "exists new version api")
    fun getCartPreorderTimes(success: (List<CartPreorderTimeSingle>) -> Unit, error: (Throwable) -> Unit)

    fun getCartPreOrderTimes(success: (PreOrderTimeResponse) -> Unit, error: (Throwable) -> Unit)

    /**
     * Takes a guid and a PreOrderVersion explicitly and hands the list form and the response form
     * to success together as one Pair.
     */
    fun callCartPreOrderTimes(guid: String, version: PreOrderVersion, success: (Pair<List<CartPreorderTimeSingle>, PreOrderTimeResponse>) -> Unit, error: (Throwable) -> Unit)

}
