/*
 * Holds a program check response: the document, its type and a list of subscription form items. It
 * is Parcelable, so it can travel in an Intent or Bundle.
 */
package com.renretix.models.results

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.loyalty.ProgramSubscriptionItem

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and the creator from the three constructor properties.
 */
@Parcelize
data class ProgramCheckResult(
    @SerializedName("document") val document: String,
    @SerializedName("document_type") val docType: String,
    @SerializedName("form") val form: List<ProgramSubscriptionItem>
) : WSResult(), Parcelable
