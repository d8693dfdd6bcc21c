/*
 * Holds the details for placing an order on a cart: the cart identifier plus payment, card,
 * fraud-check, device, tip, billing and client data, most of it optional.
 */
package com.renretix.cart.service.repository.models

import com.renretix.models.apidata.RavelinData
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.CardDT
import com.renretix.models.models.profile.UserBilling

/**
 * Only cartGuid must be supplied; every other property has a default, either null, false or an
 * extension default. controlCapacity is the only var, so it alone can change after construction;
 * the rest change only through copy().
 */
data class CartOrderData(
        val cartGuid: String,
        val paymentId: Int = Int.default(),
        val isOnline: Boolean = false,
        val paymentAmount: Double? = Double.default(),
        val paymentToken: String? = String.empty(),
        val deviceFingerprint: String? = null,
        val cardDT: CardDT? = null,
        val ravelinData: RavelinData? = null,
        val applicationVersion: String? = String.empty(),
        val userIdentityCard: String? = String.empty(),
        val tipConfiguration: String? = null,
        val tipAmount: Double? = null,
        val ipAddress: String? = null,
        var controlCapacity: Boolean = false,
        val userBilling: UserBilling? = null,
        val isQrPayment: Boolean = false,
)
