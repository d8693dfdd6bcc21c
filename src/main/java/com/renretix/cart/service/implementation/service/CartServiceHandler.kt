/*
 * Carries out cart operations for a checkout by passing each one to CartRepository and turning the
 * repository's three-argument error callback into the narrower error callback each contract method
 * declares. Apart from startCart and callCartPreOrderTimes, every call reads the cart guid from
 * CheckoutStateRepository at the moment it runs, so it always targets whatever cart that
 * repository holds then. Most edits build an UpdateCartRequest with only the changed fields set
 * and send it through updateCartInfo. The class stores no results itself; success callbacks
 * receive the repository's GetCartResult unchanged.
 */
package com.renretix.cart.service.implementation.service

import com.renretix.cart.service.contract.CartPaymentDataContract
import com.renretix.cart.service.contract.CartServiceContract
import com.renretix.cart.service.extension.transformToOfflinePayment
import com.renretix.cart.service.extension.transformToOnlinePayment
import com.renretix.cart.service.repository.CartRepository
import com.renretix.cart.service.repository.models.AddItemToCartRequest
import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.cart.service.repository.models.PreOrderTimeResponse
import com.renretix.cart.service.repository.models.RemoveItemFromCartRequest
import com.renretix.cart.service.repository.models.StartCartRequest
import com.renretix.cart.service.repository.models.UpdateCartRequest
import com.renretix.cart.service.repository.models.UpdateItemIntoCartRequest
import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.CartPreorderTimeSingle

/**
 * Takes the cost and product helpers only to expose them through costInfo and productInfo, while
 * the two repositories supply the cart guid, selected phone and payment state that the requests
 * need.
 */
class CartServiceHandler(
    private val cartRepository: CartRepository,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val serviceCostInfo: CartServiceCostInfo,
    private val serviceProductInfo: CartServiceProductInfo,
    private val paymentStateRepository: PaymentStateRepository,
) : CartServiceContract, CartPaymentDataContract {

    /**
     * Both lazy delegates just return the injected instances, so reading either gives the same
     * object as the constructor parameter.
     */
    val costInfo: CartServiceCostInfo by lazy { serviceCostInfo }
    val productInfo: CartServiceProductInfo by lazy { serviceProductInfo }

    /**
     * A method takes the online branch only when its isOnline passes isBooleanAndTrue, and that
     * branch also reads the current payment state. Every other case builds the request through
     * transformToOfflinePayment.
     */
    private fun updateSelectedPaymentMethod(paymentMethod: PaymentMethod?): UpdateCartRequest {
        return if (paymentMethod?.isOnline.isBooleanAndTrue()) {
            paymentMethod.transformToOnlinePayment(paymentStateRepository.paymentState)
        } else {
            paymentMethod.transformToOfflinePayment()
        }
    }

    override fun addItemToCart(
        addItemToCartRequest: AddItemToCartRequest,
        success: (GetCartResult) -> Unit,
        error: (Throwable, ConnectionError) -> Unit,
    ) {
        // Without a stored guid the call fails at once with a bare Throwable and
        // ConnectionError.default, and the repository is never called. The other guid-based
        // methods have no such check and send an empty guid instead.
        if (checkoutStateRepository.getCartResult()?.guid.isNullOrEmpty()) {
            error(Throwable(), ConnectionError.default)
        } else {
            cartRepository.addItemToCart(
                addItemToCartRequest,
                checkoutStateRepository.getCartResult()?.guid.orEmpty(),
                { success(it) },
                { t, connectionError, _ ->
                    error(t, connectionError)
                },
            )
        }
    }

    /**
     * Both success paths produce the same pair type, so callers must read the half that matches
     * the version. V1 fills the list and pairs it with a fresh PreOrderTimeResponse, and V2 pairs
     * an empty list with the server response. Any other version hits the else branch, where
     * neither callback runs.
     */
    override fun callCartPreOrderTimes(
        guid: String,
        version: PreOrderVersion,
        success: (Pair<List<CartPreorderTimeSingle>, PreOrderTimeResponse>) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        when (version) {
            PreOrderVersion.V1 -> cartRepository.getPreorderTimes(
                guid,
                { success(Pair(it, PreOrderTimeResponse())) },
                { t, _, _ -> error(t) },
            )

            PreOrderVersion.V2 -> cartRepository.getTimesForPreOrder(
                guid,
                { success(Pair(listOf(), it)) },
                { t, _, _ -> error(t) },
            )

            else -> Unit
        }
    }

    /**
     * Always uses the V2 endpoint and the stored cart guid, unlike callCartPreOrderTimes, which
     * takes both as arguments.
     */
    override fun getCartPreOrderTimes(
        success: (PreOrderTimeResponse) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        cartRepository.getTimesForPreOrder(
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    /**
     * Only the voucher field is set, so updateCartInfo receives a request carrying just this one
     * change.
     */
    override fun redeemVoucherSelected(
        voucherCode: String,
        success: (GetCartResult) -> Unit,
        error: (Throwable, ConnectionError) -> Unit,
    ) {
        cartRepository.updateCartInfo(
            UpdateCartRequest(voucher = voucherCode),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, connectionError, _ ->
                error(t, connectionError)
            },
        )
    }

    override fun removeItemFromCart(
        removeItemFromCartRequest: RemoveItemFromCartRequest,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // This repository method takes the guid before the request, the reverse of addItemToCart
        // and updateItemIntoCart.
        cartRepository.removeItemFromCart(
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            removeItemFromCartRequest,
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    /**
     * The only call that needs no stored guid; the cart it returns is passed to success without
     * being saved here.
     */
    override fun startCart(
        startCartRequest: StartCartRequest,
        success: (GetCartResult) -> Unit,
        error: (Throwable, ConnectionError) -> Unit,
    ) {
        cartRepository.startCart(
            startCartRequest,
            { success(it) },
            { t, connectionError, _ ->
                error(t, connectionError)
            },
        )
    }

    /**
     * Sends only the address id, and the repository's connection error is passed through to the
     * caller.
     */
    override fun updateAddressSelected(
        addressId: Int,
        success: (GetCartResult) -> Unit,
        error: (Throwable, ConnectionError) -> Unit,
    ) {
        cartRepository.updateCartInfo(
            UpdateCartRequest(address = addressId),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, connectionError, _ ->
                error(t, connectionError)
            },
        )
    }

    override fun updateCartDeliveryTime(
        deliveryDate: DeliveryDateRequest,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // The request is built first so that the capacity-control flag carried by the same
        // DeliveryDateRequest can be added to it before sending.
        val request = UpdateCartRequest(deliveryDate = deliveryDate)
        request.addCapacityControl(deliveryDate.controlCapacity)
        cartRepository.updateCartInfo(
            request,
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    /**
     * This overload drops the connection error and the third error argument, while the overload
     * further down passes all three through.
     */
    override fun updateCartItem(
        updateItemIntoCartRequest: UpdateItemIntoCartRequest,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        cartRepository.updateItemIntoCart(
            updateItemIntoCartRequest,
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    override fun updateCartWalletBalance(
        walletBalance: Double,
        useWalletBalance: Boolean,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // Sends the amount and the on/off flag together in one request, so a single update changes
        // both.
        cartRepository.updateCartInfo(
            UpdateCartRequest(walletBalance = walletBalance, useWalletBalance = useWalletBalance),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    override fun updateDeliveryTypeSelected(
        deliveryType: DeliveryType,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // Choosing a delivery type also resets the delivery date with DeliveryDateRequest(true).
        // For PICK_UP, pickUp is true and the phone comes from
        // checkoutStateRepository.selectedPhoneNumber. For any other type, pickUp is false and the
        // phone is set to String.empty().
        cartRepository.updateCartInfo(
            UpdateCartRequest(
                pickUp = deliveryType == DeliveryType.PICK_UP,
                deliveryDate = DeliveryDateRequest(true),
                addressPhone = if (deliveryType == DeliveryType.PICK_UP) checkoutStateRepository.selectedPhoneNumber else String.empty(),
            ),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    override fun updateJokerExpired(
        jokerExpired: Boolean,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // Sends only the jokerExpired flag, and the repository's connection error is dropped
        // before the caller's error callback runs.
        cartRepository.updateCartInfo(
            UpdateCartRequest(jokerExpired = jokerExpired),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    override fun updateNotesInserted(
        notes: String,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // Sends the notes text as given, with no trimming or length check in this method.
        cartRepository.updateCartInfo(
            UpdateCartRequest(notes = notes),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    override fun updatePaymentMethodSelected(
        paymentMethod: PaymentMethod?,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // The request body comes from updateSelectedPaymentMethod, so an online method sends the
        // payment state as it stands at the moment of this call.
        cartRepository.updateCartInfo(
            updateSelectedPaymentMethod(paymentMethod),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    override fun updatePhoneInserted(
        phone: String,
        success: (GetCartResult) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        // Sets addressPhone directly, the same field that updateDeliveryTypeSelected fills for
        // pick-up orders.
        cartRepository.updateCartInfo(
            UpdateCartRequest(addressPhone = phone),
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, _, _ -> error(t) },
        )
    }

    /**
     * Not to be confused with getCartPreOrderTimes above, which differs in letter case and
     * actually calls the repository.
     */
    override fun getCartPreorderTimes(success: (List<CartPreorderTimeSingle>) -> Unit, error: (Throwable) -> Unit) {
        // Does nothing; neither callback is invoked.
    }

    override fun updateCartItem(
        updateItemIntoCartRequest: UpdateItemIntoCartRequest,
        success: (GetCartResult) -> Unit,
        error: (Throwable, ConnectionError, Boolean) -> Unit,
    ) {
        // Passes the repository's third error argument, probableChangeAll, through to the caller
        // along with the connection error.
        cartRepository.updateItemIntoCart(
            updateItemIntoCartRequest,
            checkoutStateRepository.getCartResult()?.guid.orEmpty(),
            { success(it) },
            { t, connectionError, probableChangeAll ->
                error(
                    t,
                    connectionError,
                    probableChangeAll,
                )
            },
        )
    }
}
