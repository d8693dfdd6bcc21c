/*
 * Decides whether an app version code and country code satisfy a rule read from JSON. The apply
 * method picks a comparison by the condition name, ignoring case, and also requires a country
 * match. The rule travels in a Parcel, with the parcel constructor reading fields in the order
 * writeToParcel writes them.
 */
package com.renretix.models.models.versioning

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class VersionCondition(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("maxCode") val maxCode: Int?,
        @SerializedName("condition") val condition: String? = EQUALS,
        @SerializedName("include") val include: Boolean = false,
        @SerializedName("countries") val countries: String? = String.empty()
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<VersionCondition> {
        const val EQUALS = "EQUALS"
        const val MAJOR = "MAJOR"
        const val MINOR = "MINOR"
        const val BETWEEN = "BETWEEN"

        override fun createFromParcel(parcel: Parcel): VersionCondition = VersionCondition(parcel)

        override fun newArray(size: Int): Array<VersionCondition?> = arrayOfNulls(size)
    }

    private fun isBetween(versionCoode: Int): Boolean {
        // With include both bounds count, otherwise neither does, e.g. code 10 and maxCode 20
        // without include accept 11 through 19; BETWEEN needs maxCode set, since !! throws when it
        // is null.
        val lowerCode = if (include) code else code + 1
        val higherCode = if (include) maxCode!! else maxCode!! -1
        return (lowerCode..higherCode).contains(versionCoode)
    }

    private fun isEquals(versionCoode: Int): Boolean {
        return code == versionCoode
    }

    private fun isMajor(versionCoode: Int): Boolean {
        // With include the bound itself matches, e.g. code 10 accepts version 10 only when include
        // is true.
        return if (include) versionCoode >= code else versionCoode > code
    }

    private fun isMinor(versionCoode: Int): Boolean {
        return if (include) versionCoode <= code else versionCoode < code
    }

    // An empty country list matches every country
    private fun matchCountry(countryCode: String): Boolean {
        // An empty country code never matches, even when countries is empty.
        if (countryCode.isEmpty())
            return false

        return if (countries.isNullOrEmpty())
            true
        else
            countries.contains(countryCode)
    }

    fun apply(versionCode: Int, countryCode: String): Boolean {
        // A null or unrecognised condition falls through to false.
        when (condition?.toUpperCase()) {
            EQUALS -> return isEquals(versionCode) && matchCountry(countryCode)
            MAJOR -> return isMajor(versionCode) && matchCountry(countryCode)
            MINOR -> return isMinor(versionCode) && matchCountry(countryCode)
            BETWEEN -> return isBetween(versionCode) && matchCountry(countryCode)
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeValue(maxCode)
        parcel.writeString(condition)
        parcel.writeByte(if (include) 1 else 0)
        parcel.writeString(countries)
    }

    override fun describeContents(): Int = 0

}
