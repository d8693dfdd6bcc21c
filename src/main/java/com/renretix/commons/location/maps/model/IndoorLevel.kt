/*
 * A named level of an indoor map, with a short name, that can be activated.
 */
package com.renretix.commons.location.maps.model

interface IndoorLevel {
    val name: String
    val shortName: String
    fun activate()
}
