/*
 * Serializable product model that Gson fills from the JSON keys named in each @SerializedName.
 * Keys missing from the JSON keep the declared defaults, such as false flags and zero prices and
 * ids.
 */
package com.renretix.models.models.banner

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.SaleArea
import com.renretix.models.models.shopping.Schedule
import java.io.Serializable
import java.util.ArrayList

class FeaturedProduct : Serializable {
    @SerializedName("area")
    var area: SaleArea? = null

    @SerializedName("channels")
    var channels: ArrayList<Int>? = null

    /**
     * Delivery time bounds arrive as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("deliveryTimeMaxMinutes")
    var deliveryTimeMaxMinutes: String? = null

    @SerializedName("deliveryTimeMinMinutes")
    var deliveryTimeMinMinutes: String? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("isSlot")
    var isSlot: Boolean = false

    /**
     * The JSON key organic fills isOrganic; in the same way, personalized fills isPersonalized.
     */
    @SerializedName("organic")
    var isOrganic: Boolean = false

    @SerializedName("personalized")
    var isPersonalized: Boolean = false

    @SerializedName("oldPrice")
    var oldPrice: Double = 0.0

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("productId")
    var productId: Long = 0

    @SerializedName("promotion")
    var promotion: String? = null

    @SerializedName("promotionIsPercentage")
    var promotionIsPercentage: Boolean = false

    @SerializedName("restaurantId")
    var restaurantId: Long = 0

    /**
     * The Kotlin name restauranteName differs from the JSON key restaurantName, which
     * serialization uses.
     */
    @SerializedName("restaurantName")
    var restauranteName: String? = null

    @SerializedName("schedule")
    var schedule: Schedule? = null

    @SerializedName("supportsSlots")
    var supportsSlots: Boolean = false

    @SerializedName("title")
    var title: String? = null

    @SerializedName("urlBackground")
    var urlBackground: String? = null

    /**
     * Reports only promotionIsPercentage; the promotion text and discount are not consulted.
     */
    fun isPromotion(): Boolean {
        return promotionIsPercentage
    }
}
