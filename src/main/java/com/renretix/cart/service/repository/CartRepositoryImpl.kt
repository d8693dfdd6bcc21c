/*
 * Adapts the callback-based CartManager to the suspending CartRepository interface. Most methods
 * wrap a single CartManager request in suspendCoroutine and resume when its callback delivers cart
 * or cost info. Null info and null fields become defaults through toNotNullable, Double.default()
 * or String.empty(). The currency comes from locationDataRepository and the joker discount from
 * the session. Adding a product makes two requests in sequence: the add itself, then a fresh
 * quantity lookup.
 */
package com.renretix.cart.service.repository

import androidx.lifecycle.LiveData
import com.renretix.cart.service.CartManager
import com.renretix.cart.service.extension.asSharedModel
import com.renretix.cart.service.repository.models.CartCostDescription
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.ncr.BrandCampaign
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.cart.CartRepository
import com.renretix.models.cart.data.CartAmount
import com.renretix.models.cart.data.CartDataInformation
import com.renretix.models.cart.data.CartState
import com.renretix.models.cart.data.Product
import com.renretix.models.cart.data.ProductAddInfo
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class CartRepositoryImpl constructor(
    private val cartManager: CartManager,
    val locationDataRepository: LocationDataRepository,
    private val session: Session,
) : CartRepository {

    /**
     * The caller stays suspended until getCartCostInfo calls back. That callback must fire exactly
     * once: a second resume throws IllegalStateException, and no call at all leaves the caller
     * suspended forever. Null cost info gives the default for both total and subtotal.
     */
    override suspend fun getCartAmount(): CartAmount = suspendCoroutine { continuation ->
        cartManager.getCartCostInfo { costInfo ->
            continuation.resume(
                CartAmount(
                    total = costInfo?.cartTotal() ?: Double.default(),
                    subTotal = costInfo?.productSubTotal() ?: Double.default()
                )
            )
        }
    }

    override fun onCartItemsChange(): LiveData<Boolean> =
        cartManager.onCartHasItems

    // Resumes with false when cart info is not available.
    override suspend fun isProductInCart(id: Long): Boolean = suspendCoroutine { continuation ->
        cartManager.getCartProductInfo { cartInfo ->
            continuation.resume(cartInfo?.cartItemProducts()?.any { it.productId == id } == true)
        }
    }

    /**
     * Yields the toNotNullable fallback when either the cost info or its minimumRequired is null.
     */
    override suspend fun getMinimumAmount(): Double = suspendCoroutine { continuation ->
        cartManager.getCartCostInfo { costInfo ->
            continuation.resume(costInfo?.minimumRequired.toNotNullable())
        }
    }

    /**
     * Same totals as getCartState, passed positionally, plus a per-product list from the grouping
     * overload of getProductQuantity. A null item list gives an empty list.
     */
    override suspend fun getCartStateWithItems(): CartState = suspendCoroutine { continuation ->
        cartManager.getCartInfo { cartInfo, costInfo ->
            continuation.resume(
                CartState(
                    costInfo?.productSubTotal().toNotNullable(),
                    cartInfo?.cartTotalProductQuantity().toNotNullable(),
                    locationDataRepository.currency,
                    getProductQuantity(cartInfo?.cartItemProducts())
                )
            )
        }
    }

    /**
     * Null notes and a null success response are made non-null before use, and errors are
     * forwarded unchanged. No suspendCoroutine is used here, so the outcome arrives only through
     * the two callbacks.
     */
    override suspend fun updateCartNotes(notes: String?, success: (response: String) -> Unit, error: (formError: Throwable) -> Unit) {
        cartManager.updateCartOrderNotes(notes.toNotNullable(), { success(it.toNotNullable()) }, error)
    }

    override suspend fun getCartInfo(): CartDataInformation = internalCartInfo()

    override suspend fun getCartState(): CartState = suspendCoroutine { continuation ->
        cartManager.getCartInfo { cartInfo, costInfo ->
            continuation.resume(
                CartState(
                    total = costInfo?.productSubTotal().toNotNullable(),
                    itemQuantity = cartInfo?.cartTotalProductQuantity().toNotNullable(),
                    currency = locationDataRepository.currency
                )
            )
        }
    }

    /**
     * The result is passed to the callback as Any. cashBackName is always empty. The joker
     * discount comes from the session, not from cost info. Any missing cost field falls back to
     * its default.
     */
    override suspend fun getCartCostsDescriptions(costDescription: (Any) -> Unit) {
        // The result goes to the callback instead of being returned. This method also suspends
        // only when CartManager's callback runs.
        cartManager.getCartCostInfo { cost ->
            costDescription(
                CartCostDescription(
                    currency = locationDataRepository.currency,
                    subTotal = cost?.productSubTotal() ?: Double.default(),
                    jokerDiscount = session.getJokerFlow()?.actualDiscount ?: Double.default(),
                    shippingAmount = cost?.shippingAmount() ?: Double.default(),
                    plusDiscount = cost?.plusShippingDiscount ?: Double.default(),
                    taxDiscount = cost?.taxes ?: Double.default(),
                    stampsDiscount = cost?.stampsDiscount ?: Double.default(),
                    voucherDiscount = cost?.voucherDiscount ?: Double.default(),
                    binDiscount = cost?.getBINDiscount()?.amount ?: Double.default(),
                    binDiscountName = cost?.getBINDiscount()?.name ?: String.empty(),
                    cashBackAmount = cost?.cashBackAmount ?: Double.default(),
                    cashBackName = String.empty(),
                    total = cost?.cartTotal() ?: Double.default()
                )
            )
        }
    }

    /**
     * The add result is reported as it is. The quantity lookup runs even when the add failed, so
     * in that case the current cart quantity of the product is returned.
     */
    override suspend fun addProduct(product: Product): ProductAddInfo {
        val result: Boolean = add(product)
        val productQuantity = getProductQuantity(product.id)
        return ProductAddInfo(product.id, productQuantity, result)
    }

    /**
     * Returns 0 when the cart info or its product list is null, or when the product is absent.
     */
    override suspend fun getProductQuantity(productId: Long): Int = suspendCoroutine { continuation ->
        cartManager.getCartProductInfo { cartInfo ->
            continuation.resume(getProductQuantity(cartInfo?.cartItemProducts(), productId))
        }
    }

    override fun forceOnCartItemsChange() {
        cartManager.forceOnCartItemsChange()
    }

    /**
     * Both arguments of the error callback are ignored, so any failure becomes false.
     */
    suspend fun add(product: Product): Boolean = suspendCoroutine { continuation ->
        cartManager.addItemToCart(product.data, { continuation.resume(true) }, { _, _ -> continuation.resume(false) })
    }

    suspend fun internalCartInfo(): CartDataInformation {
        val currencySymbol = locationDataRepository.currency
        // The currency is read before suspending, not inside the callback as in the other
        // builders.
        return suspendCoroutine { continuation ->
            cartManager.getCartInfo { cartInfo, costInfo ->
                continuation.resume(
                    CartDataInformation(
                        currencySymbol,
                        costInfo?.productSubTotal().toNotNullable(),
                        cartInfo?.cartTotalProductQuantity().toNotNullable()
                    ).also {
                        // A missing campaign becomes BrandCampaign.NotChange before asSharedModel
                        // converts it.
                        it.brandedCampaign = (costInfo?.brandedCampaign ?: BrandCampaign.NotChange).asSharedModel()
                    }
                )
            }
        }
    }

    /**
     * Adds up the quantities of every entry with a matching productId. For example, entries for id
     * 7 with quantities 1 and 3 give 4, and a null list gives 0.
     */
    private fun getProductQuantity(cartItems: List<CartItemData>?, productId: Long) =
        (cartItems ?: emptyList()).filter { product -> product.productId == productId }.sumBy { it.productQuantity }

    /**
     * Merges duplicate product entries, keeping the order in which each id first appears. For
     * example, [(7,1),(9,2),(7,3)] becomes [(7,4),(9,2)]. The success flag is always true.
     */
    fun getProductQuantity(cartItems: List<CartItemData>?): List<ProductAddInfo> =
        (cartItems ?: emptyList()).groupBy { it.productId }.map {
            ProductAddInfo(it.key, it.value.sumBy { it.productQuantity }, true)
        }
}
