/*
 * Parcelable date range whose start and end both default to the current time; the end may be null.
 */
package com.renretix.checkout.businesslogic.tracking

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntervalDate(val from :Date = Date(), val to : Date? = Date()) : Parcelable
