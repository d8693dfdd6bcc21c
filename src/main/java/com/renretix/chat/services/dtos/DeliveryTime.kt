/*
 * Delivery window of an order as from/to strings, both defaulting to empty.
 */
package com.renretix.chat.services.dtos

import com.renretix.models.extensions.empty

data class DeliveryTime(
    val from: String = String.empty(),
    val to: String = String.empty()
)
