/*
 * Converts recommendation responses to domain entities top-down: toOffers maps each product,
 * toProduct maps its restaurant, and toRestaurant maps its delivery time.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.quix.domain.entities.DeliveryTime
import com.renretix.quix.domain.entities.Product
import com.renretix.quix.domain.entities.Recommendation
import com.renretix.quix.domain.entities.Restaurant
import com.renretix.quix.infrastructure.models.DeliveryTimeResult
import com.renretix.quix.infrastructure.models.ProductResult
import com.renretix.quix.infrastructure.models.RecommendationResult
import com.renretix.quix.infrastructure.models.RestaurantResult

internal fun DeliveryTimeResult.toDelivery() = DeliveryTime(
    minMinutes,
    maxMinutes
)

/**
 * The voucher is passed through unchanged rather than converted here.
 */
internal fun RecommendationResult.toOffers() = Recommendation(
    products.map { it.toProduct() },
    sorting,
    voucher
)

internal fun ProductResult.toProduct() = Product(
    id,
    name,
    price,
    image,
    restaurant.toRestaurant(),
    applyDiscount
)

/**
 * A null delivery time stays null in the Restaurant.
 */
internal fun RestaurantResult.toRestaurant() = Restaurant(
    id,
    name,
    logo,
    deliveryTime?.toDelivery(),
    discount
)
