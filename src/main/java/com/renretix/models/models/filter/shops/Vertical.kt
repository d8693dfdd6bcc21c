package com.renretix.models.models.filter.shops

import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Represents a vertical of business.
 *
 * The [Vertical] class contains information about the business type, such as its name, position, icon,
 * and appearance flags.
 */
@Deprecated("Use the home module model")
class Vertical(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("position")
    var position: String = "0",
    @SerializedName("icon")
    var icon: String = String.empty(),
    @SerializedName("name")
    var name: String = String.empty(),
    @SerializedName("gender")
    var gender: VerticalGender = VerticalGender.MALE,
    @SerializedName("image")
    var image: String = String.empty(),
    @SerializedName("businessType")
    var businessType: String = DEFAULT_BUSINESS_TYPE,
    @SerializedName("plural")
    var plural: String = "locales",
    @SerializedName("singular")
    var singular: String = "local",
) : Serializable {

    /**
     * the gender used in grammatical context.
     */
    @Deprecated("Use the home module model")
    enum class VerticalGender(val value: Int) {
        /**
         * Gson reads and writes the name, not the Int value.
         */
        @SerializedName("MALE")
        MALE(0),

        @SerializedName("FEMALE")
        FEMALE(1),
    }

    /**
     * Whether this Vertical is selected.
     */
    @Ignore
    var isSelected: Boolean = false

    /**
     * Whether this Vertical should be animated.
     */
    @Ignore
    var isAnimate: Boolean = false

    /**
     * Equality uses only businessType and ignores id, name and flags, so two verticals of the same
     * type are interchangeable in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return businessType == (other as? Vertical)?.businessType
    }

    override fun hashCode(): Int {
        return businessType.hashCode()
    }

    fun isBusinessType(type: String): Boolean = this.businessType == type

    /**
     * Exact, case-sensitive match against VerticalType.id, so "restaurant" does not match
     * RESTAURANT.
     */
    fun isThis(type: VerticalType): Boolean = businessType == type.id

    companion object {

        /**
         * No VerticalType has this id, so isThis is never true for a launcher vertical.
         */
        const val LAUNCHER_BUSINESS_TYPE = "LAUNCHER"

        /**
         * Same string as VerticalType.RESTAURANT.id, so a default-built Vertical satisfies
         * isThis(RESTAURANT).
         */
        const val DEFAULT_BUSINESS_TYPE = "RESTAURANT"

        // A new placeholder instance is built on each access
        @JvmStatic
        val fakeVertical: Vertical
            get() = Vertical(id = 1)
    }
}
