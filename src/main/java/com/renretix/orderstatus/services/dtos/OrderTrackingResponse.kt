/*
 * Tracking payload for one order, pairing its couriers with the route's waypoints.
 */
package com.renretix.orderstatus.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "waypoints" into the property wayPoints.
 */
data class OrderTrackingResponse(
    @SerializedName("orderId") val orderId: Long = 0,
    @SerializedName("couriers") val couriers: List<Courier> = arrayListOf(),
    @SerializedName("waypoints") val wayPoints: List<WayPoint> = arrayListOf(),
)
