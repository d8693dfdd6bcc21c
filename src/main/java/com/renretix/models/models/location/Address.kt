/*
 * Models a postal address that is stored as a Room entity, read from JSON through Gson and passed
 * around as Serializable. The Builder fills one instance through chained setters. isEditedAddress
 * compares two addresses field by field and leaves the coordinate check to pointChanged and
 * hasPoint. internalToString backs both text forms. equals and hashCode agree because hashCode
 * uses only id, street and door number, which equals compares strictly.
 */
package com.renretix.models.models.location

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import java.io.Serializable

@Entity
class Address : Serializable {
    @PrimaryKey
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("streetType")
    var streetType: StreetType? = null

    @SerializedName("street")
    var street: String? = null

    @SerializedName("area")
    var area: Area? = null

    @SerializedName("corner")
    var corner: String? = null

    @SerializedName("zipCode")
    var zipCode: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("validated")
    var isValidated: Boolean = false

    var isNew: Boolean = false

    @SerializedName("complement")
    var complement: String? = null

    @SerializedName("doorNumber")
    internal var doorNumber: String? = null

    @SerializedName("cityName")
    var cityName: String? = null

    @SerializedName("alias")
    var alias: String? = null

    @SerializedName("latitude")
    internal var latitude: String? = null

    @SerializedName("longitude")
    internal var longitude: String? = null

    /**
     * Null or empty on either side counts as a change, so two addresses that both lack a street
     * still count as edited.
     */
    private fun changed(a: String?, b: String?): Boolean {
        return a.isNullOrEmpty() || b.isNullOrEmpty() || a != b
    }

    /**
     * Used for area ids, street types and the validated flag; a null on either side counts as a
     * change, otherwise equals decides.
     */
    private fun changed(a: Any?, b: Any?): Boolean {
        return a == null || b == null || a != b
    }

    /**
     * Rejects null, "0.0" and "0" but accepts an empty string, unlike the no-argument hasPoint.
     */
    private fun hasPoint(point: String?): Boolean {
        return point != null && point != "0.0" && point != "0"
    }

    /**
     * When either side lacks a full coordinate pair this reports a change, so two addresses
     * without coordinates always differ.
     */
    private fun pointChanged(address: Address): Boolean {
        return !hasPoint() || !address.hasPoint() || (latitude != address.latitude) || (longitude != address.longitude)
    }

    /**
     * Phone, zip code, notes, corner, complement and alias are not compared.
     */
    fun isEditedAddress(address: Address?): Boolean {
        if (address == null) return true

        return changed(street, address.street) ||
                changed(doorNumber, address.doorNumber) ||
                changed(cityName, address.cityName) ||
                changed(area?.id, address.area?.id) ||
                changed(streetType, address.streetType) ||
                changed(isValidated, address.isValidated) ||
                pointChanged(address)
    }

    /**
     * The complement is added only when completeAddress is true and there is no street type.
     */
    private fun internalToString(completeAddress: Boolean): String {
        if (street.isNullOrEmpty()) return "$notes ($cityName)"

        // Appends each non-empty part followed by a space
        var addressString = String.empty()
        val append = { text: String? ->
            addressString += if (text.isNullOrEmpty()) String.empty() else text + String.space()
        }
        append(streetType?.name)
        append(street)
        // Example: a street type named X with street Main, corner 5 and door 12 gives "X Main # 5
        // - 12"; with no corner it gives "X Main # - 12".
        if (streetType != null) {
            append("#")
            append(corner)
            append("-")
        }
        append(doorNumber)
        if (streetType == null && completeAddress) {
            append(complement)
        }
        // Removes the space left after the last appended part.
        return addressString.trim()
    }

    /**
     * build returns the same instance every time, so setters called after build still change that
     * object.
     */
    class Builder {

        private val address = Address()

        fun build(): Address {
            return address
        }

        fun id(id: Long?): Builder {
            address.id = id
            return this
        }

        fun validated(validated: Boolean): Builder {
            address.isValidated = validated
            return this
        }


        fun phone(phone: String): Builder {
            address.phone = phone
            return this
        }

        fun streetType(streetType: StreetType): Builder {
            address.streetType = streetType
            return this
        }

        fun street(street: String): Builder {
            address.street = street
            return this
        }

        fun area(area: Area): Builder {
            address.area = area
            return this
        }

        fun corner(corner: String): Builder {
            address.corner = corner
            return this
        }

        fun zipCode(zipCode: String): Builder {
            address.zipCode = zipCode
            return this
        }

        fun notes(notes: String): Builder {
            address.notes = notes
            return this
        }

        fun complement(complement: String): Builder {
            address.complement = complement
            return this
        }


        fun doorNumber(doorNumber: String): Builder {
            address.doorNumber = doorNumber
            return this
        }

        fun cityName(cityName: String): Builder {
            address.cityName = cityName
            return this
        }

        fun alias(alias: String): Builder {
            address.alias = alias
            return this
        }

        fun latitude(latitude: String): Builder {
            address.latitude = latitude
            return this
        }

        fun longitude(longitude: String): Builder {
            address.longitude = longitude
            return this
        }

    }

    /**
     * Returns an empty string for null, so equals and hashCode treat a missing door number and an
     * empty one alike.
     */
    fun getDoorNumber(): String {
        return doorNumber ?: String.empty()
    }

    fun setDoorNumber(number: String?) {
        this.doorNumber = number
    }

    // An empty coordinate is reported as missing
    fun getLatitude(): String? {
        return if (("" == latitude)
        ) null else latitude
    }

    fun setLatitude(lat: String?) {
        this.latitude = lat
    }

    fun getLongitude(): String? {
        return if ("" == longitude
        ) null else longitude
    }

    fun setLongitude(lng: String?) {
        this.longitude = lng
    }

    /**
     * Example: latitude -34.9 and longitude -56.1 give "-34.9,-56.1"; a null, "0" or "0.0" in
     * either gives null.
     */
    val point: String?
        get() = if (hasPoint(latitude) && hasPoint(longitude)) "$latitude,$longitude" else null

    /**
     * An empty latitude or longitude also counts as no coordinate here.
     */
    fun hasPoint(): Boolean {
        return !latitude.isNullOrEmpty() && latitude != "0.0" && latitude != "0" && !longitude.isNullOrEmpty() && longitude != "0.0" && longitude != "0"
    }

    fun toDoorNumberAddressString(): String {
        return internalToString(false)
    }

    override fun toString(): String {
        return internalToString(true)
    }

    override fun hashCode(): Int {
        return listOf(id, street, getDoorNumber()).hashCode()
    }

    /**
     * Area, zip code and coordinates are compared only when both sides have a value, so a missing
     * value on either side matches anything.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this.id != (other as Address).id) return false
        if (street != other.street) return false
        if (getDoorNumber() != other.getDoorNumber()) return false
        if (area != null && other?.area != null && area != other?.area) return false
        if (zipCode != null && other?.zipCode != null && zipCode != other?.zipCode) return false
        if (getLatitude() != null && other.getLatitude() != null && getLatitude() != other.getLatitude()) return false
        return !(getLongitude() != null && other.getLongitude() != null && getLongitude() != other.getLongitude())
    }
}
