/*
 * Holds one loyalty program parsed from JSON by Gson field names and passed between Android
 * components as a Parcelable.
 */
package com.renretix.models.models.loyalty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

import kotlinx.android.parcel.Parcelize

/**
 * `status` and `type` have no default, so every Kotlin caller must pass them. The other fields
 * fall back to an empty string or an empty list, and most of them also accept null.
 */
@Parcelize
data class LoyaltyProgram(
    @SerializedName("id")
    val id: String = String.empty(),
    @SerializedName("name")
    val name: String = String.empty(),
    @SerializedName("url_terms_conditions")
    val urlTAC: String? = String.empty(),
    @SerializedName("url_banner")
    val urlBanner: String? = String.empty(),
    @SerializedName("description")
    val description: String? = String.empty(),
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("type")
    val type: ProgramType?,
    @SerializedName("benefitName")
    val benefitName: String = String.empty(),
    @SerializedName("documents")
    val documents: List<LoyaltyDocument>? = emptyList(),
    @SerializedName("channel")
    val channel: String? = String.empty(),
    @SerializedName("url_banner_subscribed")
    val bannerSubscribed: String? = String.empty(),
    @SerializedName("url_banner_alliances_detail")
    val bannerDetail: String? = String.empty(),
) : Parcelable
