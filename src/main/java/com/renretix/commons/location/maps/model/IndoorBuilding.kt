package com.renretix.commons.location.maps.model

/**
 * The building the map has focused for indoor maps.
 */
interface IndoorBuilding
