/*
 * Holds a shipping cost with optional restaurant and country ids.
 */
package com.renretix.models.apidata

data class Attribute(
    var restaurantId: Long?= null,
    var countryId : Long?= null,
    var shippingCost:Double
)
