/*
 * Builds a Partner from a Shop's fields, passed by position, so their order must follow Partner's
 * constructor parameters.
 */
package com.renretix.orderui.extensions

import com.renretix.models.models.shopping.Shop
import com.renretix.orderui.businesslogic.entities.Partner

fun Shop.toPartner() = Partner(
    id,
    logo,
    name,
    isExpress,
    deliveryTime,
    variableShippingFee,
    shippingAmount,
    isRestaurantShippingAmountIsPerecentage,
    minDeliveryAmount
)
