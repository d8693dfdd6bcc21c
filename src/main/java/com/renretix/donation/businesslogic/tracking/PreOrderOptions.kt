/*
 * Parcelable pairing of a delivery date with an available count, which defaults to zero.
 */
package com.renretix.donation.businesslogic.tracking

import android.os.Parcelable
import com.renretix.models.models.shopping.DeliveryDate
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreOrderOptions(
    val date: DeliveryDate,
    val available: Int = 0
) : Parcelable
