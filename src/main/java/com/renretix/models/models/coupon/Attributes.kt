/*
 * Holds a coupon's attributes, which Gson fills from the JSON keys given in SerializedName.
 * Several properties can be read from outside but only set inside the class. The class is
 * Serializable, so it can travel inside a Serializable Coupon.
 */
package com.renretix.models.models.coupon

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Attributes : Serializable {
    @SerializedName("PeyaPays")
    var isPeyaPays = false
        private set

    @SerializedName("CountryId")
    var countryId = 0

    @SerializedName("AgentId")
    private var agentId = 0

    @SerializedName("DiscountAmount")
    var discountAmount = 0.0
        private set

    @SerializedName("Reason")
    private var reason: String? = null

    @SerializedName("RestaurantIds")
    private var restaurantIds: String? = null

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("isOnlinePayment")
    val isOnlinePayment: Boolean? = false

    /**
     * The title setter is private, so this is the only way outside code can change title.
     */
    fun setName(title: String) {
        this.title = title
    }

    @SerializedName("BusinessTypes")
    val businessTypes: List<String> = ArrayList()

    /**
     * The title field is left out of this text.
     */
    override fun toString(): String {
        return "Attributes [peyaPays=" + isPeyaPays + ", countryId=" + countryId + ", agentId=" + agentId + ", discountAmount=" + discountAmount + ", reason=" + reason + ", restaurantIds=" + restaurantIds + ", businessTypes" + businessTypes.toString() + ", isOnlinePayment=" + isOnlinePayment + "]"
    }
}
