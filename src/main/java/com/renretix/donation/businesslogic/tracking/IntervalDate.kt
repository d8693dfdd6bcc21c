/*
 * Parcelable date range; from and to both default to creation time, and to may be null.
 */
package com.renretix.donation.businesslogic.tracking

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntervalDate(
    val from: Date = Date(),
    val to: Date? = Date()
) : Parcelable
