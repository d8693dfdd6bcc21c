/*
 * Immutable, Serializable value object: id and the nullable deliveryTime must be passed, while the
 * other fields have defaults, with discount at 0.0.
 */
package com.renretix.quix.domain.entities

import com.renretix.models.extensions.empty
import java.io.Serializable

data class Restaurant(
    val id: Long,
    val name: String = String.empty(),
    val logo: String = String.empty(),
    val deliveryTime: DeliveryTime?,
    val discount: Double = 0.0
) : Serializable
