/*
 * Holds coupon conditions mapped by Gson, with each property bound to its JSON key through
 * @SerializedName; being Serializable lets instances travel in Bundles or Intent extras.
 */
package com.renretix.vouchers.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Attributes(

    @SerializedName("CountryId")
    var countryId: Long,

    @SerializedName("PeyaPays")
    var peyaPays: Boolean
) : Serializable {

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("MOV")
    var mov: Long = 0

    @SerializedName("MaxDiscount")
    var maxDiscount: Double = 0.0

    @SerializedName("DiscountAmount")
    var discountAmount: Double = 0.0

    @SerializedName("DiscountType")
    var discountType: String? = null

    @SerializedName("isOnlinePayment")
    var isOnlinePayment: Boolean = false

    /**
     * The property name differs from its key: JSON "RestaurantIds" lands here as one nullable
     * string, not a list.
     */
    @SerializedName("RestaurantIds")
    var partners: String? = null

    @Deprecated("use businessTypesData.businessType")
    @SerializedName("BusinessTypes")
    var businessTypes: List<String>? = null
}
