/*
 * Holds a latitude and longitude pair; each falls back to Double.default() when omitted.
 */
package com.renretix.shoplist.view.uimodels

import com.renretix.models.extensions.default

data class CoordinateUiModel(
    val latitude: Double = Double.default(),
    val longitude: Double = Double.default()
)
