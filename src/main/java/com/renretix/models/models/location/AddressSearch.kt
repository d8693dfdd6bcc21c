/*
 * Saves the last address search per country and split mode, which together form the Room key, and
 * rebuilds a Street from it.
 */
package com.renretix.models.models.location

import androidx.room.Embedded
import androidx.room.Entity

@Entity(primaryKeys = ["countryId", "isSplitAddress"])
data class AddressSearch constructor(
    val countryId: Long,
    val isSplitAddress: Boolean = false,
    val street: String? = null,
    val corner: String? = null,
    val doorNumber: String? = null,
    @Embedded(prefix = "streetType_")
    val streetType: StreetType? = null,
) {
    fun getStreetObject() = Street(streetType, street, corner, doorNumber)
}
