/*
 * A point given by latitude and longitude; not declared Parcelable.
 */
package com.renretix.commons.location.maps.model

interface LatLng {
    fun latitude(): Double
    fun longitude(): Double
}
