/*
 * Models a business category that Gson reads and writes by the serialized field names, and that
 * can be passed around as Serializable. The nested LayoutConverter lets Room store the Layout enum
 * as text and read it back. Equality and hashing depend only on id.
 */
package com.renretix.models.models.filter.shops

import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import java.io.Serializable

/**
 * Represents a category of businesses.
 * Each category has a unique id, index, name, and a boolean flag to indicate if it is the default category.
 */
@TypeConverters(BusinessCategory.LayoutConverter::class)
class BusinessCategory : Serializable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("isDefault")
    var isDefault: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("layout")
    var layout: Layout = Layout.CAROUSEL

    @SerializedName("businessType")
    var businessType: String = ""

    @SerializedName("image")
    val image: String = String.empty()
    override fun equals(other: Any?): Boolean {
        // Only id is compared, so two categories with the same id but different names are equal;
        // hashCode below matches this.
        return other is BusinessCategory && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    object LayoutConverter {
        @TypeConverter
        fun toLayout(type: String): Layout {
            val lowerType = type.lowercase()
            // Matching ignores case, so "standard" gives STANDARD, while an unknown value such as
            // "grid" falls back to CAROUSEL, which is also the field default.
            return when (lowerType) {
                Layout.STANDARD.value.lowercase() -> Layout.STANDARD
                Layout.CAROUSEL.value.lowercase() -> Layout.CAROUSEL
                else -> Layout.CAROUSEL
            }
        }

        @TypeConverter
        fun toString(type: Layout): String {
            // Stores the enum's value, so STANDARD becomes "STANDARD", which toLayout turns back
            // into STANDARD.
            return type.value
        }
    }

    /**
     * The layout style for this category.
     */
    enum class Layout(val value: String) {
        STANDARD("STANDARD"),
        CAROUSEL("CAROUSEL")
    }
}
