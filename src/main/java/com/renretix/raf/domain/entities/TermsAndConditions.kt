/*
 * A title and description pair, made Parcelable by @Parcelize for Parcel transport.
 */
package com.renretix.raf.domain.entities

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TermsAndConditions(val title: String, val description: String) : Parcelable
