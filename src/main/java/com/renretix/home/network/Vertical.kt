/*
 * Holds one Gson-mapped vertical whose identity is its businessType string alone. equals and
 * hashCode use only that field, so two verticals with different id, name or gender but the same
 * business type are equal and collapse into one entry in sets or as map keys. isBusinessType and
 * isThis are plain string comparisons on the same field.
 */
package com.renretix.home.network

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.renretix.home.enums.VerticalGender
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.models.extensions.empty

import java.io.Serializable

public class Vertical(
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
    @Ignore
    public var isAnimate: Boolean = false

    @Ignore
    public var isSelected: Boolean = false

    public companion object {
        public const val DEFAULT_BUSINESS_TYPE: String = "RESTAURANT"
        public const val LAUNCHER_BUSINESS_TYPE: String = "LAUNCHER"

        /**
         * Each read builds a new instance with id 1 and the default RESTAURANT business type, so
         * it equals any other restaurant vertical.
         */
        @JvmStatic
        public val fakeVertical: Vertical
            get() = Vertical(1)
    }

    override public fun equals(other: Any?): Boolean {
        // A null or non-Vertical argument yields null here, and the non-null businessType never
        // equals null, so equals returns false.
        val vertical = other as? Vertical
        return businessType == vertical?.businessType
    }

    override public fun hashCode(): Int {
        return businessType.hashCode()
    }

    public fun isBusinessType(type: String): Boolean {
        return businessType == type
    }

    public fun isThis(type: VerticalType): Boolean {
        // Matches against the enum's id string, not its name.
        return businessType == type.id
    }
}
