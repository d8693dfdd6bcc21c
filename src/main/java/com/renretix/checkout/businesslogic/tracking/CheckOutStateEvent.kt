/*
 * Parcelable holder for a checkout state used in tracking, and @Parcelize generates its Parcel
 * writing and reading.
 */
package com.renretix.checkout.businesslogic.tracking

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckOutStateEvent(
        val shopId: Long,
        val businessType: String,
        val preOrderOptions: List<PreOrderOptions>,
        val orderContent: String,
        val paymentMethodSelected: String,
        val discount: String,
        val cartGuid: String
) : Parcelable
