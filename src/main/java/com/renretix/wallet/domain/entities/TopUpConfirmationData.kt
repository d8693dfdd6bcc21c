package com.renretix.wallet.domain.entities

import android.os.Parcelable
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * What the top-up screen hands to its confirmation: the chosen card, the card just added (if
 * any), the payment method and the amount.
 */
@Parcelize
data class TopUpConfirmationData(
    val card: Card?,
    val addedCreditCard: CreditCard?,
    val paymentMethod: @RawValue PaymentMethod?,
    val topUpAmount: Float,
) : Parcelable
