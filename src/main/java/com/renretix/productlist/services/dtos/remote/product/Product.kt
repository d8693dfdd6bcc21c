/*
 * Describes one product record read from remote JSON through Gson. Each property is bound to the
 * JSON key named in its SerializedName annotation. The class carries data only and has no
 * behaviour of its own.
 */
package com.renretix.productlist.services.dtos.remote.product

import com.google.gson.annotations.SerializedName

/**
 * Deprecated, so any use of it produces a compiler warning. Only applyDiscount is a var, which
 * lets callers change it after parsing. The last five properties are nullable, so a JSON null for
 * them can be represented.
 */
@Deprecated("legacy product list dto implementation")
data class Product(

    @SerializedName("image") val image: String = "",
    @SerializedName("modelVersion") val modelVersion: Int = 0,
    @SerializedName("rating") val rating: Int = 0,
    @SerializedName("description") val description: String = "",
    @SerializedName("index") val index: Int = 0,
    @SerializedName("applyDiscount") var applyDiscount: Boolean = false,
    @SerializedName("hasCustomPhoto") val hasCustomPhoto: Boolean = false,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("lastUpdated") val lastUpdated: String = "",
    @SerializedName("dateCreated") val dateCreated: String = "",
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: Long = 0,
    @SerializedName("isPriceFrom") val isPriceFrom: Boolean? = false,
    @SerializedName("hidesPrice") val hidesPrice: Boolean? = false,
    @SerializedName("integrationCode") val integrationCode: String? = "",
    @SerializedName("requiresAgeCheck") val requiresAgeCheck: Boolean? = false,
    @SerializedName("prescriptionBehaviour") val prescriptionBehaviour: String? = ""
)
