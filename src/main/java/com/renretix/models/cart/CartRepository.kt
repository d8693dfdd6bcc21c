/*
 * Declares suspend operations for reading and changing a shopping cart, plus a LiveData signal
 * when items change. Only getCartState(withItems) has a body: it routes to one of two abstract
 * state queries, so implementers supply those two instead.
 */
package com.renretix.models.cart

import androidx.lifecycle.LiveData
import com.renretix.models.cart.data.CartAmount
import com.renretix.models.cart.data.CartDataInformation
import com.renretix.models.cart.data.CartState
import com.renretix.models.cart.data.Product
import com.renretix.models.cart.data.ProductAddInfo

interface CartRepository {
    /**
     * The no-argument call resolves to the abstract overload by arity, not back to this method.
     */
    suspend fun getCartState(withItems: Boolean): CartState = if (withItems) getCartStateWithItems() else getCartState()

    /**
     * The default no-op lambda lets callers omit the callback.
     */
    suspend fun getCartCostsDescriptions(costDescription: (costDescriptions: Any) -> Unit = {})

    suspend fun addProduct(product: Product): ProductAddInfo

    suspend fun getCartInfo(): CartDataInformation?

    suspend fun isProductInCart(id: Long): Boolean

    suspend fun getProductQuantity(productId: Long): Int?

    suspend fun updateCartNotes(notes: String?, success: (cartNote: String) -> Unit, error: (Throwable) -> Unit)

    suspend fun getCartAmount(): CartAmount

    suspend fun getMinimumAmount(): Double

    suspend fun getCartState(): CartState

    suspend fun getCartStateWithItems(): CartState

    fun onCartItemsChange():  LiveData<Boolean>

    fun forceOnCartItemsChange()
}
