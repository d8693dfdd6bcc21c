package com.renretix.quix.delivery.quickoffers.models

/**
 * Delivery time range shown on an offer card, in minutes.
 */
data class DeliveryTimeUiModel(val min: Int, val max: Int)
