/*
 * Models a coupon that Gson builds from JSON, each property mapped to the key in its
 * SerializedName annotation, and that can be passed around through Java serialization. Most fields
 * are nullable because any of them may be missing from the JSON. The companion constants give the
 * discount type strings used alongside these fields.
 */
package com.renretix.vouchers.domain.model

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.Shop
import java.io.Serializable

/**
 * Only id and isRedemption are constructor parameters, so only they feed the generated equals,
 * hashCode, toString and copy; two coupons that differ in any body property still compare equal.
 */
data class Coupon(
    @SerializedName("id")
    val id: Long,

    @SerializedName("isRedemption")
    var isRedemption: Boolean
) : Serializable {

    @SerializedName("available")
    var available: Boolean? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("startDateTimestamp")
    var startDateTimestamp: Long? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = null

    @SerializedName("expiryDateTimestamp")
    var expiryDateTimestamp: Long = 0L

    @SerializedName("description")
    var description: String? = null

    @SerializedName("usageLimit")
    var usageLimit: Long? = null

    @SerializedName("usageCounter")
    var usageCounter: Long? = null

    @SerializedName("termsAndConditions")
    var termsAndConditions: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null

    /**
     * Gson fills this from the JSON key "curreny", not "currency", so changing the annotation
     * changes which field supplies the value.
     */
    @SerializedName("curreny")
    var currency: String? = null

    @SerializedName("cities")
    var cities: List<City>? = null

    @SerializedName("products")
    var products: List<Long> = ArrayList()

    @SerializedName("restaurants")
    var restaurants: List<Shop> = ArrayList()

    @SerializedName("ownDelivery")
    var isOwnDelivery: Boolean = false

    @Deprecated("use attributes.discountType='PERCENTAGE")
    @SerializedName("isPercentage")
    var isPercentage: Boolean = false

    @SerializedName("reservation")
    var reservation: Boolean? = null

    @SerializedName("campaignId")
    var campaignId: Long? = null

    @SerializedName("recipientIntegrationId")
    var recipientIntegrationId: String? = null

    @SerializedName("businessTypesData")
    var businessTypesData: List<BusinessTypesDatum>? = null

    @SerializedName("attributes")
    var attributes: Attributes? = null

    @SerializedName("canStartInCart")
    var canStartInCart: Boolean? = null

    @Deprecated("use businessTypesData.businessType")
    @SerializedName("businessTypes")
    var businessTypes: List<String>? = null

    @SerializedName("batchId")
    var batchId: String? = null

    companion object {
        /**
         * Matches the discountType value named in the deprecation message on isPercentage.
         */
        const val PERCENTAGE = "PERCENTAGE"
        const val VALUE = "VALUE"
        const val FREE_SHIPPING = "FREE_SHIPPING"
    }
}
