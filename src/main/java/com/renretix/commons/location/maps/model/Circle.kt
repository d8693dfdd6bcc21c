package com.renretix.commons.location.maps.model

/**
 * A circle added to the map with PeyaMap.addCircle.
 */
interface Circle
