package com.renretix.quix.domain.entities

import java.io.Serializable

/**
 * Delivery time range in minutes.
 */
data class DeliveryTime(val minMinutes: Int, val maxMinutes: Int) : Serializable
