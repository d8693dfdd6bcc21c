package com.renretix.commons.location.maps.model

/**
 * A map style, set with PeyaMap.setMapStyleOtions.
 */
interface MapStyleOptions
