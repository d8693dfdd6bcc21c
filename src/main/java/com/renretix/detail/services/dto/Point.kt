/*
 * Holds a coordinate pair; queryParam joins them, e.g. 1.5 and 2.0 give "1.5,2.0".
 */
package com.renretix.detail.services.dto

data class Point(val lat: Double, val lng: Double) {
    val queryParam: String
        get() = StringBuilder().append(lat).append(",").append(lng).toString()
}
