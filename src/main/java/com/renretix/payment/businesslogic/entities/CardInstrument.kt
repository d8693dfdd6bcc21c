/*
 * Holds a payment card's details for Gson, whose SerializedName annotations map snake_case JSON
 * keys onto the camelCase properties.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as token, kind, brand and inn, use their own names as
 * JSON keys.
 */
data class CardInstrument (
    val token: String,
    val kind: String,
    val brand: String,
    val inn: Int,
    @SerializedName("expiration_month")
    val expirationMonth: Int,
    @SerializedName("expiration_year")
    val expirationYear: Int,
    @SerializedName("last_four_digits")
    val lastFourDigits: Int,
    @SerializedName("requires_securiy_code")
    val requiresSecurityCode: Boolean,
    @SerializedName("cardholder_name")
    val cardHolderName: String,
    @SerializedName("cardholder_lastname")
    val cardHolderLastName: String
)
