package com.renretix.commons.location.maps

/**
 * The map's projection between screen points and coordinates at the time it was read.
 */
interface Projection
