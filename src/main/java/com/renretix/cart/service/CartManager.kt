/*
 * Wraps the cart service handler for callers that work with callbacks. Most cart changes send a
 * request through cartServiceHandler and, on success, write the returned cart into
 * checkoutStateRepository before calling the caller's success callback. That stored cart result is
 * the state later calls read: hasBeenStarted checks its guid, addItemToCart compares item guids
 * against it, and removeUnavailableItems scans its items. Adding items and the non-deprecated
 * removal also keep cartSessionHandler's items in step, and several calls push true to
 * onCartHasItems when the returned cart still has products. Pre-order delivery times come from the
 * repository's cached list unless it is empty or a refresh is forced, in which case they are
 * fetched through deliveryTimeHelper; completing an order is handed to processOrder.
 */
package com.renretix.cart.service

import com.renretix.cart.service.extension.CartExtension.toNewCartResult
import com.renretix.cart.service.extension.CartExtension.toOldCartResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.cart.service.adapter.CartAdapter
import com.renretix.cart.service.adapter.CartItemResultAdapter
import com.renretix.cart.service.contract.CartCostInfo
import com.renretix.cart.service.contract.CartInfo
import com.renretix.cart.service.extension.CartExtension
import com.renretix.cart.service.extension.asNewNetworkModel
import com.renretix.cart.service.extension.asOldNetworkModelWithBrandInformation
import com.renretix.cart.service.extension.convertToAddItemRequest
import com.renretix.cart.service.extension.convertToRemoveItemRequest
import com.renretix.cart.service.extension.convertToStartCartRequest
import com.renretix.cart.service.extension.convertToUpdateItemRequest
import com.renretix.cart.service.extension.productQuantity
import com.renretix.cart.service.implementation.service.CartServiceHandler
import com.renretix.cart.service.implementation.session.CartSessionHandler
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.cart.service.order.ProcessOrder
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.CartOrderData
import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Cart
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.product.MenuProduct

@Deprecated(message = "an interface must be provided in models")
class CartManager(
    private val cartServiceHandler: CartServiceHandler,
    internal val cartSessionHandler: CartSessionHandler,
    private val cartAdapter: CartAdapter,
    private val session: Session,
    internal val checkoutStateRepository: CheckoutStateRepository,
    private val currentState: CurrentState,
    private val deliveryTimeHelper: DeliveryTimeHelper,
    private val processOrder: ProcessOrder
) {
    companion object {
        /**
         * Message of the IllegalStateException that updateItemInCart passes to its error callback
         * when the CartItemData has no menuProduct.
         */
        const val ILLEGAL_STATE_MISSING_MENUPRODUCT = "MenuProduct cannot be null"
    }

    /**
     * Exposes the same CartAdapter instance that was passed to the constructor.
     */
    val adapter: CartAdapter by lazy {
        cartAdapter
    }

    /**
     * Add, remove and update push only true here, and only when the returned cart has products.
     * forceOnCartItemsChange is the one path that can push false. Because value is assigned
     * directly, the callbacks that assign it must run on the main thread.
     */
    private val _onCartHasItems = MutableLiveData<Boolean>()
    val onCartHasItems: LiveData<Boolean>
        get() = _onCartHasItems

    /**
     * The cart counts as started once the stored result has a non-empty guid. A null result or a
     * null or empty guid gives false.
     */
    fun hasBeenStarted(): Boolean {
        return !checkoutStateRepository.getCartResult()?.guid.isNullOrEmpty()
    }

    @JvmOverloads
    fun addItemToCart(
        menuProduct: MenuProduct,
        success: (com.renretix.cart.service.repository.models.GetCartResult) -> Unit = {},
        error: (Throwable, ConnectionError?) -> Unit
    ) {
        // The shop is read when the call is made, not when the response arrives. With no selected
        // shop, the session handler is not updated.
        val selectedShop = checkoutStateRepository.getSelectedShop()
        cartServiceHandler.addItemToCart(
            menuProduct.convertToAddItemRequest(),
            { result ->
                // The guid of the added item is the one that was not in the cart before for this product
                val previousGuids = checkoutStateRepository.getCartResult()?.items
                    ?.filter { it.product == menuProduct.id }
                    ?.map { it.guid }
                    ?: emptyList()
                val currentGuids = result.items
                    ?.filter { it.product == menuProduct.id }
                    ?.map { it.guid }
                // Example: if this product had item guids [a, b] before and the response lists [a,
                // b, c], the difference is {c}, so the product's guid becomes c. If no new guid
                // appears, the guid becomes the empty string.
                menuProduct.guid = (currentGuids ?: emptyList()).subtract(previousGuids).firstOrNull()
                    ?: String.empty()
                selectedShop?.let { cartSessionHandler.addCartItem(menuProduct, it.isPickUp) }
                // This overload stores the result with brand information, the same as the
                // non-deprecated removeItemFromCart.
                checkoutStateRepository.setCartResult(result.asOldNetworkModelWithBrandInformation())
                success(result)
                // An empty cart in the response leaves onCartHasItems unchanged instead of setting
                // it to false.
                if (result.productQuantity() > 0) {
                    _onCartHasItems.value = true
                }
            },
            error
        )
    }

    @JvmOverloads
    @Deprecated(
        "block productDelete not call in current function",
        ReplaceWith("cartManager.removeItemFromCart(guidList,onSuccess,onError)")
    )
    /**
     * Unlike the overload below, this one stores the result through toOldCartResult and does not
     * remove anything from cartSessionHandler.
     */
    fun removeItemFromCart(
        guidList: List<CartItemData>,
        productDelete: () -> Cart,
        success: (com.renretix.cart.service.repository.models.GetCartResult) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        cartServiceHandler.removeItemFromCart(
            guidList.convertToRemoveItemRequest(),
            {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                if (it.productQuantity() > 0) {
                    _onCartHasItems.value = true
                }
                success(it)
            },
            error
        )
    }

    fun removeItemFromCart(
        guidList: List<CartItemData>,
        success: (com.renretix.cart.service.repository.models.GetCartResult) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) = cartServiceHandler.removeItemFromCart(
        guidList.convertToRemoveItemRequest(),
        {
            // Session items are removed only after the service succeeds. Entries without a
            // menuProduct are skipped.
            guidList.forEach { cartItemData ->
                cartItemData.menuProduct?.let { menuProduct -> cartSessionHandler.removeCartItem(menuProduct) }
            }
            checkoutStateRepository.setCartResult(it.asOldNetworkModelWithBrandInformation())
            if (it.productQuantity() > 0) {
                _onCartHasItems.value = true
            }
            success(it)
        },
        error
    )

    /**
     * Does nothing when the stored cart result is null or has no items.
     */
    fun removeUnavailableItems(cartItemResultAdapter: CartItemResultAdapter) {
        if (isCartServiceHasItem()) {
            // The stored result is converted to the new model so CartExtension can select the
            // unavailable entries. Each entry is then turned into a CartItemData by the given
            // adapter.
            val itemsNotAvailables = CartExtension.guidsNotAvailable(
                checkoutStateRepository.getCartResult()?.let { it.toNewCartResult() }?.items
            )
            val listOfRemovedItems = mutableListOf<CartItemData>()
            itemsNotAvailables.map {
                listOfRemovedItems.add(cartItemResultAdapter.transformToCartDataItem(it))
            }
            // Skips the service call when nothing is unavailable. It uses the deprecated overload
            // with the default no-op success and error callbacks, so cartSessionHandler is not
            // updated here.
            if (listOfRemovedItems.isNotEmpty()) {
                removeItemFromCart(listOfRemovedItems, productDelete = { session.cart })
            }
        }
    }

    private fun isCartServiceHasItem(): Boolean {
        return !checkoutStateRepository.getCartResult()?.items.isNullOrEmpty()
    }

    /**
     * Fetches times for the stored cart guid. The response pair carries the V1 result in first and
     * the V2 result in second, and only the one matching the requested version is used.
     * deliveryTimeHelper.timeList is then passed to success.
     */
    private fun callPreOrderTimesService(
        preOrderVersion: PreOrderVersion = PreOrderVersion.V1,
        success: (version: PreOrderVersion, times: List<DeliveryDate>) -> Unit = { _, _ -> },
        error: (Throwable) -> Unit = {}
    ) {
        val cartGuid = checkoutStateRepository.getCartGuid()
        cartServiceHandler.callCartPreOrderTimes(
            guid = cartGuid,
            version = preOrderVersion,
            success = {
                val preOrderResult = when (preOrderVersion) {
                    PreOrderVersion.V1 -> {
                        val response = it.first
                        deliveryTimeHelper.prepareTimeList(response, true)
                        deliveryTimeHelper.prepareTimeList(response, true)
                        PreOrderVersion.V1
                    }
                    // A V2 request reports V1 when the response has the pre-order limit turned
                    // off. Example: a V2 request with preOrderLimitEnabled false calls success(V1,
                    // timeList).
                    PreOrderVersion.V2 -> {
                        val response = it.second
                        deliveryTimeHelper.prepareTimeList(response, true)
                        if (response.preOrderLimitEnabled) {
                            PreOrderVersion.V2
                        } else {
                            PreOrderVersion.V1
                        }
                    }
                }
                success(preOrderResult, deliveryTimeHelper.timeList)
            },
            error = { error(it) }
        )
    }

    private fun getPreOrderTimes(
        version: PreOrderVersion,
        success: (version: PreOrderVersion, times: List<DeliveryDate>) -> Unit = { _, _ -> },
        error: (Throwable) -> Unit = {},
        forceCallService: Boolean = false
    ) {
        val cartResult = checkoutStateRepository.getCartPreorderTimesResult()
        // The cached list is used unless forceCallService is true or the cache is null or empty.
        // On the cached path the requested version is passed back unchanged, without the V2-to-V1
        // fallback that the service path applies.
        if (!forceCallService && !cartResult.isNullOrEmpty()) {
            success(version, cartResult)
        } else {
            callPreOrderTimesService(version, success, error)
        }
    }

    /**
     * getCartProductInfo answers synchronously, so the LiveData is set before this returns. A null
     * CartInfo leaves it unchanged.
     */
    fun forceOnCartItemsChange() {
        getCartProductInfo { cartInfo ->
            cartInfo?.let { cartInfo ->
                _onCartHasItems.value = cartInfo.cartHasProducts()
            }
        }
    }

    @JvmOverloads
    fun updateItemInCart(
        cartItemData: CartItemData,
        success: (Any) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // Without a menuProduct the service is never called, and error receives an
        // IllegalStateException.
        cartItemData.menuProduct?.let { menuProduct ->
            cartServiceHandler.updateCartItem(
                menuProduct.convertToUpdateItemRequest(cartItemData.productGuid),
                {
                    checkoutStateRepository.setCartResult(it.toOldCartResult())
                    if (it.productQuantity() > 0) {
                        _onCartHasItems.value = true
                    }
                    success(it)
                },
                { throwable -> error(throwable) }
            )
        } ?: error(IllegalStateException(ILLEGAL_STATE_MISSING_MENUPRODUCT))
    }

    /**
     * Local only, with no service call. After this, hasBeenStarted returns false because the
     * stored result is null.
     */
    fun clear() {
        session.getCart().clear()
        checkoutStateRepository.setCartResult(null)
    }

    @JvmOverloads
    fun startCart(
        jokerToken: String? = null,
        fromOrderId: Int? = null,
        lat: Double? = null,
        lon: Double? = null,
        success: (Any) -> Unit = {},
        error: (Throwable, ConnectionError?) -> Unit
    ) {
        // The request is built from the repository and currentState plus the optional token, order
        // id and coordinates. On success the result is stored, but onCartHasItems is left
        // untouched.
        return cartServiceHandler.startCart(
            convertToStartCartRequest(
                checkoutStateRepository = checkoutStateRepository,
                currentState = currentState,
                jokerToken = jokerToken,
                lat = lat,
                lon = lon,
                fromOrderId = fromOrderId
            ),
            {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                success(it)
            },
            { throwable, connectionError -> error(throwable, connectionError) }
        )
    }

    /**
     * Unlike the other update calls, the returned cart is not written to the repository here.
     */
    fun redeemVoucher(
        voucherCode: String,
        success: (Any) -> Unit,
        error: (Throwable, ConnectionError?) -> Unit
    ) = cartServiceHandler.redeemVoucherSelected(
        voucherCode,
        { success(it) },
        { throwable, connectionError -> error(throwable, connectionError) }
    )

    fun updateCartAddressInfo(
        address: Address?,
        updateAddress: () -> Unit,
        success: (Any) -> Unit,
        error: (Throwable, ConnectionError?) -> Unit
    ) {
        // A null address reports success with a placeholder string and makes no service call. A
        // non-null id is converted with toInt before it is sent.
        if (address != null) {
            address.id?.let { id ->
                cartServiceHandler.updateAddressSelected(
                    id.toInt(),
                    {
                        checkoutStateRepository.setCartResult(it.toOldCartResult())
                        success(it)
                    },
                    { throwable, connectionError ->
                        error(throwable, connectionError)
                    }
                )
            }
        } else {
            success("Nothing executed")
        }
    }

    fun updateCartDeliveryInfo(
        deliveryType: DeliveryType,
        success: (Any) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Stores the updated cart before success, so repository readers see the new delivery type
        // when the callback runs.
        cartServiceHandler.updateDeliveryTypeSelected(
            deliveryType,
            {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                success(it)
            },
            { error(it) }
        )
    }

    fun updateCartJokerExpired(
        jokerExpired: Boolean,
        success: ((Any) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null
    ) {
        // Both callbacks are optional. A null callback is skipped, but the result is still stored
        // on success.
        cartServiceHandler.updateJokerExpired(
            jokerExpired = jokerExpired,
            success = {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                success?.invoke(it)
            },
            error = { error?.invoke(it) }
        )
    }

    fun updateCartOrderNotes(
        notes: String,
        success: (String?) -> Unit,
        error: (Throwable) -> Unit
    ) {
        return cartServiceHandler.updateNotesInserted(
            notes,
            {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                // The caller receives only the notes field of the returned cart, not the whole
                // result.
                success(it.notes)
            },
            { error(it) }
        )
    }

    fun updateCartPaymentMethodInfo(
        paymentMethod: PaymentMethod?,
        success: (Any) -> Unit,
        error: (Throwable) -> Unit
    ) {
        cartServiceHandler.updatePaymentMethodSelected(
            paymentMethod,
            {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                success(it)
            },
            { error(it) }
        )
    }

    fun updateCartPhoneAddressInfo(
        phoneNumber: String,
        success: (String?) -> Unit,
        error: (Throwable) -> Unit
    ) {
        cartServiceHandler.updatePhoneInserted(
            phoneNumber,
            {
                checkoutStateRepository.setCartResult(it.toOldCartResult())
                // The caller receives only addressPhone from the returned cart.
                success(it.addressPhone)
            },
            { error(it) }
        )
    }

    fun updateCartWalletBalance(
        walletBalance: Double,
        useWalletBalance: Boolean,
        success: (com.renretix.cart.service.repository.models.GetCartResult) -> Unit,
        error: (Throwable) -> Unit
    ) = cartServiceHandler.updateCartWalletBalance(
        walletBalance,
        useWalletBalance,
        {
            // Stores the recalculated cart before passing the full result on.
            checkoutStateRepository.setCartResult(it.toOldCartResult())
            success(it)
        },
        { error(it) }
    )

    @JvmOverloads
    fun getCartProductInfo(
        success: (CartInfo?) -> Unit
    ) {
        // No request is made. success runs immediately with the handler's current productInfo,
        // which may be null.
        success(cartServiceHandler.productInfo)
    }

    /**
     * Both getters answer synchronously, so success runs once, within this call, with both values.
     */
    fun getCartInfo(
        success: (CartInfo?, CartCostInfo) -> Unit
    ) = getCartProductInfo { cartInfo ->
        getCartCostInfo { cartCostInfo -> success(cartInfo, cartCostInfo) }
    }

    @JvmOverloads
    fun getCartCostInfo(
        success: (CartCostInfo) -> Unit
    ) = success(cartServiceHandler.costInfo)

    fun updateCartDeliveryTime(
        deliveryDate: DeliveryDateRequest,
        success: (DeliveryDateRequest?) -> Unit,
        error: (Throwable) -> Unit,
        controlCapacity: Boolean = false
    ) {
        // Shared success callback: it stores the cart and always passes null, never the request.
        val blockSuccess = { it: com.renretix.cart.service.repository.models.GetCartResult ->
            checkoutStateRepository.setCartResult(it.toOldCartResult())
            success(null)
        }
        val blockError = { throwable: Throwable -> error(throwable) }
        // With controlCapacity set, the request is converted to the new network model and the flag
        // is set on the copy. Otherwise the caller's request is sent as it is.
        if (controlCapacity) {
            val deliveryDateRequest = deliveryDate.asNewNetworkModel()
            deliveryDateRequest.controlCapacity = controlCapacity
            cartServiceHandler.updateCartDeliveryTime(
                deliveryDate = deliveryDateRequest,
                success = blockSuccess,
                error = blockError
            )
        } else {
            cartServiceHandler.updateCartDeliveryTime(
                deliveryDate = deliveryDate,
                success = blockSuccess,
                error = blockError
            )
        }
    }

    @Deprecated(
        "New version"
    )
    /**
     * Delegates the same way as the overload below, but leaves cartOrderData.controlCapacity as
     * the caller set it.
     */
    fun convertToOrder(
        cartOrderData: CartOrderData,
        executeOrder: () -> Boolean,
        success: (Any) -> Unit,
        error: (ConnectionError?) -> Unit
    ) {
        processOrder.completeOrder(
            cartOrderData,
            { success(it) },
            { error(it) }
        )
    }

    fun convertToOrder(
        cartOrderData: CartOrderData,
        executeOrder: () -> Boolean,
        controlCapacity: Boolean,
        success: (Any) -> Unit,
        error: (ConnectionError?) -> Unit
    ) {
        // The flag is written onto the caller's own CartOrderData instance before completion.
        cartOrderData.controlCapacity = controlCapacity
        processOrder.completeOrder(
            cartOrderData,
            { success(it) },
            { error(it) }
        )
    }

    @JvmOverloads
    fun getSelectedDeliveryTime(
        version: PreOrderVersion = PreOrderVersion.V1,
        success: (version: PreOrderVersion, selectedDeliveryTime: DeliveryDate, times: List<DeliveryDate>) -> Unit = { _, _, _ -> }
    ) {
        // Falls back to the helper's selected time, or to empty strings, when nothing is stored.
        // The result is written back so later calls read the same value.
        val selectedDeliveryTime = checkoutStateRepository.getSelectedDeliveryTime()
            ?: DeliveryDate(deliveryTimeHelper.selectedTime ?: String.empty(), String.empty())

        checkoutStateRepository.setSelectedDeliveryTime(selectedDeliveryTime)
        val selectedShop = checkoutStateRepository.getSelectedShop()
        // Copies scheduleToShow onto the selected shop when there is one. The times list comes
        // only from the cache, and is empty when that is null.
        selectedShop?.deliveryTimeSelected = selectedDeliveryTime.scheduleToShow
        success(version, selectedDeliveryTime, checkoutStateRepository.getCartPreorderTimesResult() ?: emptyList())
    }

    /**
     * Always calls the service, bypassing the cached list.
     */
    @JvmOverloads
    fun getCartPreorderTimesFromService(
        version: PreOrderVersion,
        success: (version: PreOrderVersion, times: List<DeliveryDate>) -> Unit = { _, _ -> },
        error: (Throwable) -> Unit = {}
    ) = getCartPreorderTimes(version, success, error, true)

    @JvmOverloads
    fun getCartPreorderTimes(
        version: PreOrderVersion,
        success: (version: PreOrderVersion, times: List<DeliveryDate>) -> Unit = { _, _ -> },
        error: (Throwable) -> Unit = {},
        forceCallService: Boolean
    ) = getPreOrderTimes(version, success, error, forceCallService)

    /**
     * Reads the cached list first and calls the service only when the cache is null or empty.
     */
    @JvmOverloads
    fun getCartPreorderTimes(
        version: PreOrderVersion,
        success: (version: PreOrderVersion, times: List<DeliveryDate>) -> Unit = { _, _ -> },
        error: (Throwable) -> Unit = {}
    ) = getCartPreorderTimes(version, success, error, false)
}
