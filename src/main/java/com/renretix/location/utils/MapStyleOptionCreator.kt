/*
 * Turns a raw resource id of map style JSON into commons MapStyleOptions.
 */
package com.renretix.location.utils

import androidx.annotation.RawRes
import com.renretix.commons.location.maps.model.MapStyleOptions

interface MapStyleOptionCreator {
    fun createMapStyleOption(@RawRes jsonRawValue: Int): MapStyleOptions
}
