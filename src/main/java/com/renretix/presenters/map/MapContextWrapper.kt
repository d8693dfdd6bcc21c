/*
 * Turns a MapType, and for some types an Address, into the localized title, button, note and toast
 * strings for the map validation screen, plus a flag that picks the map layout. Every string is
 * read through the wrapped Context, and most methods branch on the street-count types and the two
 * validation types.
 */
package com.renretix.presenters.map

import android.content.Context
import com.renretix.R
import com.renretix.models.models.location.Address
import com.renretix.presenters.map.strategies.MapType
import com.renretix.presenters.map.strategies.MapType.*

class MapContextWrapper(val context: Context) {
    fun getParentTitle(mapType: MapType, address: Address?) = when (mapType) {
        ONE_STREET, MANY_STREETS, ZERO_STREETS ->
            context.getString(R.string.map_validate_select_title)
        ADDRESS_HOME_VALIDATION, LOCATION_VALIDATION ->
            context.getString(R.string.map_validate_move_title)
        else -> {
            // Any other type takes its title from the address: a null address, or one whose
            // hasPoint() is false, falls to the move title, so only an address with a point gets
            // the confirm title.
            if (address?.hasPoint() == true) {
                context.getString(R.string.map_validate_confirm_title)
            } else {
                context.getString(R.string.map_validate_move_title)
            }
        }
    }

    fun getButtonText(mapType: MapType) = when (mapType) {
        ZERO_STREETS, MANY_STREETS, ONE_STREET ->
            context.getString(R.string.map_address_validate_button)
        ADDRESS_HOME_VALIDATION, LOCATION_VALIDATION ->
            context.getString(R.string.map_location_validate_button)
        else -> context.getString(R.string.map_address_validate_button)
    }

    fun getNoteText(mapType: MapType) = when (mapType) {
        ONE_STREET ->
            context.getString(R.string.map_validate_note_street)
        // Only MANY_STREETS gets a different note; every other type shares the street note.
        MANY_STREETS ->
            context.getString(R.string.map_validate_note_many_street)
        ZERO_STREETS ->
            context.getString(R.string.map_validate_note_street)
        else ->
            context.getString(R.string.map_validate_note_street)
    }

    fun getWaterToastMessage() = context.getString(R.string.odd_cities_map_water)

    fun loadMapLayout(mapType: MapType) = when (mapType) {
        LOCATION_VALIDATION, ADDRESS_HOME_VALIDATION -> true
        else -> false
    }
}
