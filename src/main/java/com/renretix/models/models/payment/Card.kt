/*
 * Gson-mapped record of a stored payment method, with each field read from the JSON key of the
 * same name and all of them mutable.
 */
package com.renretix.models.models.payment

import com.google.gson.annotations.SerializedName

data class Card(

    @SerializedName("methodType")
    var methodType: String? = null,

    @SerializedName("paymentMethodId")
    var paymentMethodId: String? = null,

    @SerializedName("nameOnCard")
    var nameOnCard: String? = null,

    @SerializedName("cardBin")
    var cardBin: String? = null,

    @SerializedName("cardLastFour")
    var cardLastFour: String? = null,

    @SerializedName("cardType")
    var cardType: String? = null,

    @SerializedName("expiryMonth")
    var expiryMonth: Int = 0,

    @SerializedName("expiryYear")
    var expiryYear: Int = 0,

    @SerializedName("instrumentId")
    var instrumentId: String? = null,

    @SerializedName("registrationTime")
    var registrationTime: Long = 0L
)
