/*
 * Models a coupon returned by the web service on top of WSResult, with Gson filling each field
 * from its SerializedName key. The private fields and private setters mean that outside code only
 * reads most values. Gson writes them through reflection.
 */
package com.renretix.models.models.coupon

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

import java.io.Serializable
import java.util.ArrayList

class Coupon : WSResult(), Serializable {

    @SerializedName("id")
    var id = 0

    /**
     * Like startDate, campaignId, recipientIntegrationId and usageLimit, this is filled by Gson
     * but shows only in toString.
     */
    @SerializedName("usageCounter")
    private var usageCounter = 0

    @SerializedName("startDate")
    private var startDate: String? = null

    @SerializedName("campaignId")
    private var campaignId = 0

    @SerializedName("recipientIntegrationId")
    private var recipientIntegrationId: String? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = null
        private set

    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("available")
    var available = false

    @SerializedName("attributes")
    var attributes: Attributes? = null
        private set

    /**
     * The property and its key keep this spelling; CouponDetail reads the same key into a property
     * named currency.
     */
    @SerializedName("curreny")
    var curreny: String? = null
        private set

    @SerializedName("isRedemption")
    var isRedemption = false
        private set

    /**
     * Unlike products, this stays null when the key is absent.
     */
    @SerializedName("restaurants")
    var restaurants: List<RestaurantCoupon>? = null

    @SerializedName("usageLimit")
    private var usageLimit = 0

    @SerializedName("ownDelivery")
    var isOwnDelivery = false
        private set

    /**
     * The no-argument constructor runs this initializer, so a missing key leaves an empty list; an
     * explicit JSON null still replaces it.
     */
    @SerializedName("products")
    var products: List<Long> = ArrayList()

    @SerializedName("isPercentage")
    var isPercentage = false
        private set

    /**
     * The available and curreny values are not part of this text.
     */
    override fun toString(): String {
        return "Coupon [id=" + id + ", usageCounter=" + usageCounter + ", startDate=" + startDate + ", campaignId=" + campaignId + ", recipientIntegrationId=" + recipientIntegrationId + ", created=" + created + ", expiryDate=" + expiryDate + ", title=" + title + ", value=" + value + ", description=" + description + ", attributes=" + attributes + ", isRedemption=" + isRedemption + ", restaurants=" + restaurants + ", usageLimit=" + usageLimit + ", isOwnDelivery=" + isOwnDelivery + ", products=" + products + ", isPercentage=" + isPercentage + "]"
    }
}
