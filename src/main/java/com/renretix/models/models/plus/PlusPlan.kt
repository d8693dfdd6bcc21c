/*
 * Holds one plan as Gson reads it from JSON, with its current configuration and exit poll settings
 * nested, and Parcelize lets it travel in a Parcel.
 */
package com.renretix.models.models.plus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unlike Subscription, status here stays a raw Int rather than the Status enum.
 */
@Parcelize
data class PlusPlan(
    @SerializedName("id") val id: Int,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("status") val status: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("current_configuration") val currentConfig: PlanConfig,
    @SerializedName("exit_poll") val exitPollConfig: ExitPollConfig
): Parcelable
