/*
 * Gson-mapped error body exposed as a BasicError, where either a JSON "message" or a "code" key
 * fills the same message field.
 */
package com.renretix.cart.service.repository

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.servicecore.internal.core.errors.BasicError

data class ConvertToOrdenError(
    @SerializedName("cause")
    val cause: String = String.empty(),
    @SerializedName(value = "message", alternate = ["code"])
    val message: String = String.empty()
) : BasicError {
    override fun cause(): String {
        return cause
    }

    /**
     * code() also returns message, so code and message never differ.
     */
    override fun code(): String {
        return message
    }

    override fun message(): String {
        return message
    }
}
