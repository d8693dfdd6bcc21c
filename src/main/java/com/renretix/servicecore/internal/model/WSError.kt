/*
 * Gson-mapped error body adapted to BasicError, where message() and code() both return the code
 * field through valueOrDefault and cause() returns errorDetail.
 */
package com.renretix.servicecore.internal.model

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.valueOrDefault
import com.renretix.servicecore.internal.core.errors.BasicError
import java.io.Serializable

/**
 * Gson fills code from either a "code" or a "message" key, and errorDetail from either
 * "errorDetail" or "cause".
 */
data class WSError(
    @SerializedName(value = "code", alternate = ["message"]) var code: String? = null,
    @SerializedName(value = "errorDetail", alternate = ["cause"]) val errorDetail: String? = null,
    @SerializedName("messages") val messages: List<String> = emptyList(),
    @SerializedName("errorCategory") val errorCategory: String? = null
) : Serializable, BasicError {

    override fun message() = code.valueOrDefault()

    override fun code() = code.valueOrDefault()

    override fun cause(): String = errorDetail.valueOrDefault()

}
