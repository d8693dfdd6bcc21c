/*
 * A latitude and longitude pair that the recommendations request sends as lat and lng.
 */
package com.renretix.quix.domain.entities

data class Coordinates(val latitude: Double, val longitude: Double)
