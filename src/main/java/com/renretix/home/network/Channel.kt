/*
 * Describes a channel that Gson fills from its JSON keys, covering display assets, colours,
 * visibility switches and an optional key name. The business type arrives as a raw string and
 * becomes a BusinessType only when it is read; setBusinessType replaces that raw string. Each
 * is...Channel check compares keyName with one companion constant, so a null or unknown key name
 * makes every check false. Equality rests on id alone.
 */
package com.renretix.home.network

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.utils.BusinessType

import java.io.Serializable

open class Channel : Serializable {
    @SerializedName("active")
    var active = false

    @SerializedName("backgroundDesktop")
    var backgroundDesktop: String? = null

    @SerializedName("backgroundMobile")
    val backgroundMobile: String? = null

    /**
     * Kept private and raw so callers see only the converted businessType.
     */
    @SerializedName("businessType")
    private var businessTypeName: String? = null

    @SerializedName("cardVisible")
    var cardVisible = false

    @SerializedName("color")
    var color: String? = null

    @SerializedName("countryId")
    var country = 0

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionImage")
    val descriptionImage: String? = null

    @SerializedName("filterIcon")
    var filterIcon: String? = null

    @SerializedName("forMarketing")
    val forMarketing = false

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("iconCard")
    val iconCard: String? = null

    @SerializedName("iconColor")
    val iconColor: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("index")
    var index = 0

    @SerializedName("infoCardWeight")
    private var infoCardWeight = 0.0

    @SerializedName("filterVisible")
    val isFilterVisible = false

    @SerializedName("organicVisible")
    val isOrganicVisible = false

    @SerializedName("widgetVisible")
    val isWidgetVisible = false

    @SerializedName("keyName")
    var keyName: String? = null

    @SerializedName("logoDesktop")
    private var logoDesktop: String? = null

    @SerializedName("logoMobile")
    val logoMobile: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("platform")
    private var platform: String? = null

    @SerializedName("secondaryColor")
    private var secondaryColor: String? = null

    @SerializedName("seoIndexed")
    private var seoIndexed = false

    @SerializedName("shortName")
    val shortName: String? = null

    @SerializedName("slug")
    val slug: String? = null

    /**
     * Converted again on every read, so a later setBusinessType call shows on the next access.
     * What a null or unrecognised name yields depends on BusinessType.getValueOf.
     */
    val businessType: BusinessType
        get() = BusinessType.getValueOf(businessTypeName)

    fun setBusinessType(businessType: String) {
        businessTypeName = businessType
    }

    fun isFavoriteChannel(): Boolean = keyName == CHANNEL_FAVORITE

    fun isBestRating(): Boolean = keyName == CHANNEL_BEST_RATINGS

    fun isOnlyNewChannel(): Boolean = keyName == CHANNEL_ONLY_NEW

    fun isDiscountChannel(): Boolean = keyName == CHANNEL_DISCOUNT

    fun isExpressChannel(): Boolean = keyName == CHANNEL_EXPRESS

    fun isOnlinePaymentChannel(): Boolean = keyName == CHANNEL_ONLINE_PAYMENT

    fun isStampChannel(): Boolean = keyName == CHANNEL_STAMPS

    /**
     * Channels are equal when their ids match, whatever their other fields hold, so an instance of
     * a subclass equals a plain Channel with the same id.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        if (obj !is Channel) {
            return false
        }
        return obj.id == id
    }

    /**
     * Depends only on id, which keeps it consistent with equals. For example, id 3 gives 93, and a
     * large id wraps on overflow but still hashes the same each time.
     */
    override fun hashCode(): Int {
        return id * 31
    }

    /**
     * Values matched against keyName; the comparison is exact and case-sensitive.
     */
    companion object {
        const val CHANNEL_FAVORITE = "favorites"
        const val CHANNEL_BEST_RATINGS = "best"
        const val CHANNEL_ONLY_NEW = "nuevos"
        const val CHANNEL_DISCOUNT = "discount"
        const val CHANNEL_EXPRESS = "express"
        const val CHANNEL_ONLINE_PAYMENT = "online_payment"
        const val CHANNEL_TRACKING = "tracking"
        const val CHANNEL_OCA = "oca"
        const val CHANNEL_STAMPS = "stamps"
        const val CHANNEL_PREMIUM = "premium"

        enum class CHANNEL(val value: String) {
            CHANNEL_ONLINE_PAYMENT("online_payment")
        }
    }
}
