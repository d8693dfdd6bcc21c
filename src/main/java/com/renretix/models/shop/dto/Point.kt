/*
 * A coordinate pair whose queryParam joins both values as "lat,lng", for example "1.5,-2.0".
 */
package com.renretix.models.shop.dto

data class Point(val lat: Double, val lng: Double) {
    val queryParam get() = "$lat,$lng"
}
