/*
 * Mutable tally of the latest zoom level and counted pin moves.
 */
package com.renretix.location.validationmap

data class MapInteractionCounter(
    var lastZoomLevel: Float = 0f,
    var pinMovedCount: Int = 0
)
