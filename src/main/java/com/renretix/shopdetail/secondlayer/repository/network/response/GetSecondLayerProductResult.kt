/*
 * Holds one product as Gson reads it from a network response; each property is bound to its JSON
 * key by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.renretix.shopdetail.secondlayer.repository.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so the class has a no-argument constructor and Gson keeps
 * these defaults for any key missing from the JSON.
 */
class GetSecondLayerProductResult {

    @SerializedName(value = "id")
    var id: Long = 0

    @SerializedName(value = "integrationCode")
    var integrationCode: String = ""

    @SerializedName(value = "name")
    var name: String = ""

    @SerializedName(value = "image")
    var image: String = ""

    @SerializedName(value = "applyDiscount")
    var applyDiscount: Boolean = false

    @SerializedName(value = "enabled")
    var enabled: Boolean = false

    @SerializedName(value = "hasCustomPhoto")
    var hasCustomPhoto: Boolean = false

    @SerializedName(value = "index")
    var index: Int = 0

    @SerializedName(value = "isDeleted")
    var isDeleted: Boolean = false

    @SerializedName(value = "isPriceFrom")
    var isPriceFrom: Boolean = false

    @SerializedName(value = "price")
    var price: Double = 0.0

    @SerializedName(value = "rating")
    var rating: Int = 0

    @SerializedName(value = "requiresAgeCheck")
    var requiresAgeCheck: Boolean = false
}
