/*
 * A street type identified by its id, whose name is placed in front of formatted addresses.
 */
package com.renretix.models.models.location

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class StreetType(
    val id: Long,
    val name: String
) : Parcelable, Serializable {

    // Street types are compared by id only.
    override fun equals(other: Any?): Boolean {
        return other != null && other is StreetType && other.id == id
    }

    override fun toString(): String {
        return name
    }

    fun getFormattedAddress(street: String, corner: String, doorNumber: String): String {
        // Example: name "Av", street "Lima", corner "Ica" and door "12" give "Av Lima # Ica - 12";
        // trim removes only the outer spaces.
        return "$name $street # $corner - $doorNumber".trim()
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
