package com.renretix.commons.location.maps

/**
 * A camera move built by a [CameraUpdateFactory], applied with PeyaMap.moveCamera or animateCamera.
 */
interface CameraUpdate
