/*
 * Gson-mapped content for a donation confirmation: title, body, icon and background colour.
 */
package com.renretix.donation.entities

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so two instances compare equal only by reference.
 */
class DonationConfirmation(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("backgroundColor")
    val backgroundColor: String,
)
