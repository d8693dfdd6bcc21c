/*
 * Parcelable pairing of a DeliveryDate with an integer availability value that defaults to zero.
 */
package com.renretix.checkout.businesslogic.tracking

import android.os.Parcelable

import com.renretix.models.models.shopping.DeliveryDate

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreOrderOptions(val date : DeliveryDate, val available : Int = 0) : Parcelable
