/*
 * Builds style options from a raw JSON resource by handing the held Context and id to this
 * module's MapStyleOptions.
 */
package com.renretix.location.utils

import android.content.Context
import androidx.annotation.RawRes
import com.renretix.commons.location.maps.model.MapStyleOptions

class MapStyleOptionCreatorImpl(
    private val context: Context
) : MapStyleOptionCreator {
    override fun createMapStyleOption(@RawRes jsonRawValue: Int): MapStyleOptions =
        com.renretix.location.view.maps.model.MapStyleOptions(context, jsonRawValue)
}
