/*
 * Models a shopping channel that Gson fills from JSON; many setters are private, so from Kotlin
 * code those fields are written only by reflection or by the class itself. Equality and hashing
 * use id alone, so two channels with the same id match in sets and maps even if every other field
 * differs. The raw business type name is kept private and turned into a BusinessType on each read.
 * The is…Channel flags compare keyName with the string constants in the companion object.
 */
package com.renretix.models.models.shopping

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.utils.BusinessType
import java.io.Serializable

open class Channel : Serializable {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("backgroundDesktop")
    var backgroundDesktop: String? = null

    @SerializedName("backgroundMobile")
    var backgroundMobile: String? = null
        private set

    /**
     * Written only by Gson or setBusinessType and read through the businessType property.
     */
    @SerializedName("businessType")
    private var businessTypeName: String? = null

    @SerializedName("cardVisible")
    var cardVisible: Boolean = false

    @SerializedName("color")
    var color: String? = null

    /**
     * The JSON key countryId fills the property named country.
     */
    @SerializedName("countryId")
    var country: Int = 0

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionImage")
    var descriptionImage: String? = null
        private set

    @SerializedName("filterIcon")
    var filterIcon: String? = null

    @SerializedName("forMarketing")
    var forMarketing: Boolean = false
        private set

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("iconCard")
    var iconCard: String? = null
        private set

    @SerializedName("iconColor")
    var iconColor: String? = null
        private set

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("infoCardWeight")
    private var infoCardWeight: Double = 0.0

    @SerializedName("filterVisible")
    var isFilterVisible: Boolean = false
        private set

    @SerializedName("organicVisible")
    var isOrganicVisible: Boolean = false
        private set

    @SerializedName("widgetVisible")
    var isWidgetVisible: Boolean = false
        private set

    @SerializedName("keyName")
    var keyName: String? = null

    @SerializedName("logoDesktop")
    private var logoDesktop: String? = null

    @SerializedName("logoMobile")
    var logoMobile: String? = null
        private set

    @SerializedName("name")
    var name: String? = null

    @SerializedName("platform")
    private var platform: String? = null

    @SerializedName("secondaryColor")
    private var secondaryColor: String? = null

    @SerializedName("seoIndexed")
    private var seoIndexed: Boolean = false

    @SerializedName("shortName")
    var shortName: String? = null
        private set

    @SerializedName("slug")
    var slug: String? = null
        private set

    /**
     * Null, the same instance and non-Channel values are settled first; after the negated
     * is-check, other is smart-cast to Channel so its id can be read.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other === this) {
            return true
        } else if (other !is Channel) {
            return false
        }

        return other.id == id
    }

    /**
     * Built from id alone so that it agrees with equals; for example, id 5 gives 155, and very
     * large ids wrap around on overflow.
     */
    override fun hashCode(): Int = 31 * id

    /**
     * Computed again on every access, so a later setBusinessType call shows on the next read; how
     * a null or unknown name maps is decided by BusinessType.getValueOf.
     */
    val businessType: BusinessType
        get() = BusinessType.getValueOf(businessTypeName)

    fun setBusinessType(businessType: String) {
        businessTypeName = businessType
    }

    /**
     * Each of these flags is true only when keyName exactly equals its constant, case included; a
     * null keyName makes every flag false.
     */
    val isFreeShipping: Boolean
        get() = keyName == CHANNEL_FREE_SHIPPING

    val isBestRating: Boolean
        get() = keyName == CHANNEL_BEST_RATINGS

    val isExpressChannel: Boolean
        get() = keyName == CHANNEL_EXPRESS

    val isStampChannel: Boolean
        get() = keyName == CHANNEL_STAMPS

    val isDiscountChannel: Boolean
        get() = keyName == CHANNEL_DISCOUNT

    val isFavoriteChannel: Boolean
        get() = keyName == CHANNEL_FAVORITE

    val isOnlinePaymentChannel: Boolean
        get() = keyName == CHANNEL_ONLINE_PAYMENT

    val isOnlyNewChannel: Boolean
        get() = keyName == CHANNEL_ONLY_NEW

    companion object {
        /**
         * String values that the is…Channel properties above match against keyName.
         */
        const val CHANNEL_EXPRESS = "express"
        const val CHANNEL_FREE_SHIPPING = "envio-gratis"
        const val CHANNEL_DISCOUNT = "discount"
        const val CHANNEL_STAMPS = "stamps"
        const val CHANNEL_BEST_RATINGS = "best"
        const val CHANNEL_FAVORITE = "favorites"
        const val CHANNEL_PREMIUM = "premium"
        const val CHANNEL_OCA = "oca"
        const val CHANNEL_ONLINE_PAYMENT = "online_payment"
        const val CHANNEL_TRACKING = "tracking"
        const val CHANNEL_ONLY_NEW = "nuevos"

        /**
         * The single entry carries the same string as the CHANNEL_ONLINE_PAYMENT constant.
         */
        enum class CHANNEL(val value: String) {
            CHANNEL_ONLINE_PAYMENT("online_payment")
        }
    }
}
