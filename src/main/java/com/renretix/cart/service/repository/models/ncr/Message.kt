/*
 * A code and text pair that Gson reads into the discount's message field.
 */
package com.renretix.cart.service.repository.models.ncr

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String = ""
)
