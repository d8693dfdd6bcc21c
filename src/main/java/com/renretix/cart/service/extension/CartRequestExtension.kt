/*
 * Builds the network request bodies for cart operations from app-side models: placing an order,
 * adding, updating and removing items, starting a cart, and setting an offline or online payment.
 * The add and update builders share the same option-flattening and note-joining steps. They differ
 * only in that the update request also carries the guid of the existing cart line. The start-cart
 * builder falls back to the user's stored point through getPoint when the coordinates are
 * incomplete.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.repository.models.AddItemToCartRequest
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.cart.service.repository.models.CartOrderData
import com.renretix.cart.service.repository.models.CartToOrderRequest
import com.renretix.cart.service.repository.models.OptionGroupsRequest
import com.renretix.cart.service.repository.models.Options
import com.renretix.cart.service.repository.models.PaymentInfo
import com.renretix.cart.service.repository.models.RemoveItemFromCartRequest
import com.renretix.cart.service.repository.models.StartCartRequest
import com.renretix.cart.service.repository.models.TipData
import com.renretix.cart.service.repository.models.UpdateCartRequest
import com.renretix.cart.service.repository.models.UpdateItemIntoCartRequest
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.appendStrings
import com.renretix.models.extensions.commaSpace
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.profile.UserBilling
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.product.MenuProduct

/**
 * Sent as restaurantId when the checkout repository holds no shop id.
 */
internal const val DEFAULT_SHOP_ID = -1

/**
 * Runs the action the given number of times, so a count of zero or below adds nothing.
 */
private inline fun addOptions(times: Int, action: () -> Unit) = repeat(times) { action() }

// The substitution note is only appended when it has text.
private fun appendNotes(note: String, substitutionNote: String?) =
    substitutionNote?.let {
        // The main note always comes first; a null or empty substitution note leaves a one-element
        // array.
        if (it.isNotEmpty()) arrayOf<String?>(note, substitutionNote) else arrayOf<String?>(note)
    } ?: arrayOf<String?>(note)

/**
 * Online orders carry card, device and token data plus an optional tip but no paymentAmount;
 * offline orders carry paymentAmount instead. Both attach billing only when it is present and
 * finish with addCapacityControl.
 */
internal fun CartOrderData.convertCartToOrder() =
    if (isOnline)
        CartToOrderRequest(
            cartGuid = cartGuid,
            paymentMethod = paymentId,
            isOnline = isOnline,
            applicationVersion = applicationVersion,
            userIdentityCard = userIdentityCard,
            paymentInfo = PaymentInfo(
                card = cardDT,
                ravelinData = ravelinData,
                deviceFingerprint = deviceFingerprint,
                paymentToken = paymentToken,
                ipAddress = ipAddress,
                qrPayment = isQrPayment.takeIf { it }?.toString()
            ),
            tip = getTipData(tipConfiguration, tipAmount),
            userBilling = if (!userBilling.isNull())
                UserBilling(
                    userBilling?.companyName ?: String.empty(),
                    userBilling?.companyNumber ?: String.empty()
                )
            else null
        ).addCapacityControl(controlCapacity)
    else
        CartToOrderRequest(
            cartGuid = cartGuid,
            paymentMethod = paymentId,
            isOnline = isOnline,
            paymentAmount = paymentAmount,
            applicationVersion = applicationVersion,
            userIdentityCard = userIdentityCard,
            userBilling = if (!userBilling.isNull())
                UserBilling(
                    userBilling?.companyName ?: String.empty(),
                    userBilling?.companyNumber ?: String.empty()
                )
            else null
        ).addCapacityControl(controlCapacity)

/**
 * Each option group becomes one request group listing a detail's id once if it is selected, or
 * else repeated quantitySelected times; groups with nothing chosen are dropped.
 */
internal fun MenuProduct.convertToAddItemRequest(): AddItemToCartRequest {
    val optionGroups = mutableListOf<OptionGroupsRequest>()
    options.forEach {
        val options = arrayListOf<Options>()
        it.details.forEach { detail ->
            when {
                // isSelected is checked first, so a selected detail adds exactly one entry
                // whatever its quantitySelected is.
                detail.isSelected -> options.add(Options(detail.id.toInt()))
                // A detail with quantitySelected 3 that is not selected adds three Options with
                // the same id.
                detail.quantitySelected > Int.default() -> addOptions(detail.quantitySelected) {
                    options.add(Options(detail.id.toInt()))
                }
            }
        }

        if (options.isNotEmpty()) {
            val optionGroupRequest = OptionGroupsRequest(it.id.toInt()).apply {
                this.options = options
            }
            optionGroups.add(optionGroupRequest)
        }
    }

    // Joins the note and any non-empty substitution note with the commaSpace separator.
    val note = String.appendStrings(String.commaSpace(), appendNotes(notes, substitutionNote))

    return AddItemToCartRequest(id.toInt(), count, optionGroups, note)
}

internal fun List<CartItemData>.convertToRemoveItemRequest() =
    RemoveItemFromCartRequest(map { it.productGuid })

internal fun convertToStartCartRequest(
    checkoutStateRepository: CheckoutStateRepository,
    currentState: CurrentState,
    jokerToken: String? = null,
    lat: Double?,
    lon: Double?,
    fromOrderId: Int? = null,
): StartCartRequest {
    // Both coordinates must be present; otherwise the user's point is used for both.
    val (userPointLat, userPointLon) =
        if (lat != null && lon != null) lat to lon
        else getPoint(currentState.point)

    return StartCartRequest(
        restaurantId = checkoutStateRepository.shopId?.toInt() ?: DEFAULT_SHOP_ID,
        lat = userPointLat,
        lng = userPointLon,
        address = if ((lat ?: 0.0) > 0.0 && (lon
                ?: 0.0) > 0.0
        ) currentState.homeAddress?.id?.toInt() else 0,
        fromOrder = fromOrderId,
        jokerToken = jokerToken
    )
}

/**
 * Builds the same option groups and note as convertToAddItemRequest, plus the guid of the cart
 * line being updated.
 */
internal fun MenuProduct.convertToUpdateItemRequest(guid: String): UpdateItemIntoCartRequest {
    val optionGroups = mutableListOf<OptionGroupsRequest>()
    options.forEach {
        val options = arrayListOf<Options>()
        it.details.forEach { detail ->
            when {
                detail.isSelected -> options.add(Options(detail.id.toInt()))
                detail.quantitySelected > Int.default() -> addOptions(detail.quantitySelected) {
                    options.add(Options(detail.id.toInt()))
                }
            }
        }

        if (options.isNotEmpty()) {
            val optionGroupRequest = OptionGroupsRequest(it.id.toInt()).apply {
                this.options = options
            }
            optionGroups.add(optionGroupRequest)
        }
    }

    val note = String.appendStrings(String.commaSpace(), appendNotes(notes, substitutionNote))

    return UpdateItemIntoCartRequest(guid, id.toInt(), count, optionGroups, note)
}

/**
 * Expects "lat,lon": "41.3,2.1" gives (41.3, 2.1), while "41.3" or a non-numeric part gives
 * Double.default() for both.
 */
private fun getPoint(userPoint: String): Pair<Double, Double> =
    userPoint.split(",").let {
        if (it.size == 2 && it.first().toDoubleOrNull() != null && it.last().toDoubleOrNull() != null)
            it.first().toDouble() to it.last().toDouble()
        else Double.default() to Double.default()
    }

/**
 * A tip is sent only with a non-blank configuration id and an amount above Double.default();
 * otherwise the order carries none.
 */
private fun getTipData(configId: String?, amount: Double?) =
    if (!configId.isNullOrBlank() && amount != null && amount > Double.default())
        TipData(configId, amount)
    else null

/**
 * A null payment method yields a null paymentMethod with the default amount, and the notes are
 * always cleared.
 */
internal fun PaymentMethod?.transformToOfflinePayment(): UpdateCartRequest {
    val request = UpdateCartRequest()

    request.paymentMethod = this?.id?.toInt()
    request.paymentAmount = this?.amount ?: Double.default()
    request.paymentNotes = String.empty()

    return request
}

internal fun PaymentMethod?.transformToOnlinePayment(paymentState: PaymentState): UpdateCartRequest {
    val request = UpdateCartRequest()

    request.paymentMethod = this?.id?.toInt()
    // With no selected card, cardBin is sent as an empty string.
    request.paymentInfo = mapOf("cardBin" to paymentState.selectedCreditCard?.bin.orEmpty())

    return request
}
