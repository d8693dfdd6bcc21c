/*
 * Holds one street address with optional coordinates and a street type, and builds display text
 * from it. toString uses StreetType.getFormattedAddress when the type, name, corner and number are
 * all present, and otherwise joins name and number. Equality and hashing cover the seven
 * constructor properties, with the street type matched by id.
 */
package com.renretix.models.models.location

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.isPointNullEmptyZero
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class Street(
    var id: String? = null,
    @SerializedName("street")
    var name: String? = null,
    @SerializedName("door")
    var number: String? = null,
    @SerializedName("lat")
    var latitude: String? = null,
    @SerializedName("lng")
    var longitude: String? = null,
    var corner: String? = null,
    var streetType: StreetType? = null
) : Parcelable, Serializable {

    var googlePostalCode: String? = null
    var peruDistrict: String? = null
    var selected: Boolean = false
    var stringToShowIfMultipleStreets: String? = null

    /**
     * The argument order differs from the primary constructor: corner comes before number here.
     */
    constructor(streetType: StreetType?, name: String?, corner: String?, number: String?) : this(name, number) {
        this.streetType = streetType
        this.corner = corner
    }

    constructor(name: String?, number: String?) : this() {
        this.name = name
        this.number = number
    }

    val point: String
        get() = "${latitude ?: ""}${String.comma()}${longitude ?: ""}"

    fun hasPoint(): Boolean {
        // Both coordinates must pass the check, so one valid value alone gives false.
        return !latitude.isPointNullEmptyZero() && !longitude.isPointNullEmptyZero()
    }

    fun isSelected(): Boolean {
        return selected
    }

    // With a street type, name, corner and number are all required for the formatted address.
    override fun toString(): String {
        // The type format is used only when name, corner and number are all set; otherwise the
        // plain name and number format below applies.
        val streetTypeFormatted = if (name == null || corner == null || number == null) null
            else streetType?.getFormattedAddress(name!!, corner!!, number!!)
        if (streetTypeFormatted != null) {
            return streetTypeFormatted
        }
        // Example: name "Lima" and number "120" give "Lima 120"; an empty number gives just
        // "Lima".
        return if (number.isNullOrEmpty()) {
            name ?: ""
        } else {
            "${name + " "}$number"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Street) return false

        // The street type is compared through StreetType.equals, so two streets whose types share
        // an id still match when the type names differ.
        return id == other.id && name == other.name && number == other.number &&
            latitude == other.latitude && longitude == other.longitude &&
            corner == other.corner && streetType == other.streetType
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (corner?.hashCode() ?: 0)
        result = 31 * result + (streetType?.hashCode() ?: 0)
        return result
    }
}
