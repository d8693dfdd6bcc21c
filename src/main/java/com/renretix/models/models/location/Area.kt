/*
 * Holds an area's id, name and coordinates as read from JSON through Gson, plus client-side picker
 * state: selected coordinates, a background value and a selected flag. Equality rests on id and
 * name. point and hasPoint read the selected coordinate pair, while hasLatLng reads the raw pair.
 */
package com.renretix.models.models.location

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.isPointNullEmptyZero
import com.renretix.models.extensions.normalizerFormatter
import java.io.Serializable
import java.util.Locale

class Area : Serializable {
    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("name")
    var name: String? = null

    var selectedLatitude: String? = null

    var selectedLongitude: String? = null

    var background: String? = null

    var selected: Boolean = false

    val isSelected: Boolean
        get() = selected

    /**
     * Ids must match, with null equal to null. Names are compared case-sensitively only when both
     * are set, so an area with no name equals one named "North" if their ids match.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is Area) {
            val otherArea = obj as Area

            if (otherArea.id != id) {
                return false
            }

            if (otherArea.name != null
                    && name != null
                    && !otherArea.name!!.equals(name!!, ignoreCase = false)) {
                return false
            }

            true
        } else {
            false
        }
    }

    override fun toString(): String {
        return if (name != null) name!! else ""
    }

    /**
     * Joins the selected latitude and longitude with String.comma(), turning a missing part into
     * an empty string.
     */
    val point: String
        get() = (if (selectedLatitude != null) selectedLatitude else "") +
                String.comma() +
                if (selectedLongitude != null) selectedLongitude else ""

    fun hasLatLng(): Boolean {
        return !latitude.isPointNullEmptyZero() && !longitude.isPointNullEmptyZero()
    }

    fun hasPoint(): Boolean {
        return !selectedLatitude.isPointNullEmptyZero() && !selectedLongitude.isPointNullEmptyZero()
    }

    /**
     * substring(0, 1) needs the normalized name to have at least one character.
     */
    val indexLetter: String
        get() = (if (name != null) name!! else "").lowercase(Locale.getDefault())
                .normalizerFormatter().substring(0, 1).uppercase(Locale.getDefault())
}
