/*
 * Describes one product by name, id, price, brand, category and quantity, with numeric fields
 * defaulting to zero.
 */
package com.renretix.courier.services.dtos

import com.renretix.models.extensions.empty

data class Product(
    val name: String = String.empty(),
    val id: Long = 0L,
    val price: Double = 0.0,
    val brand: String = String.empty(),
    val category: String = String.empty(),
    val quantity: Int = 0
)
