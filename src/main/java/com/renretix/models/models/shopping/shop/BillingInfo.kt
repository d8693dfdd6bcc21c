/*
 * Holds billing data read from JSON, keeping the company name and number private and exposing them
 * through getters that return an empty string when either is null.
 */
package com.renretix.models.models.shopping.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillingInfo(
    @SerializedName("id")
    val id: Long,

    @SerializedName("companyName")
    private val companyName: String? = null,

    @SerializedName("companyNumber")
    private val companyNumber: String? = null
): Serializable {
    fun getSafeCompanyName(): String = companyName ?: ""
    fun getSafeCompanyNumber(): String = companyNumber ?: ""
}
