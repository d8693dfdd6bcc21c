/*
 * Product tied to a restaurant, deriving a discounted price from the restaurant's percentage
 * discount.
 */
package com.renretix.quix.domain.entities

import com.renretix.models.extensions.empty
import java.io.Serializable

data class Product(
    val id: Long,
    val name: String = String.empty(),
    val price: Double,
    val image: String = String.empty(),
    val restaurant: Restaurant,
    val applyDiscount: Boolean = false
) : Serializable {
    // 0.0 when no discount applies to this product
    val priceWithDiscount: Double
        get() {
            val total = if (restaurant.discount > 0 && applyDiscount) {
                // Discount is a percent: price 20.0 with discount 10 gives 20 - 10*20/100 = 18.0.
                val priceWithDiscount = (price - restaurant.discount * price / 100)
                // An unchanged price yields 0.0, same as the no-discount case.
                if (priceWithDiscount != price) priceWithDiscount else 0.0
            } else {
                0.0
            }
            return total
        }
}
