/*
 * Pairs a currency code with an optional purchase, which defaults to null.
 */
package com.renretix.courier.services.dtos

import com.renretix.models.extensions.empty

class Ecommerce(
    val currencyCode: String = String.empty(),
    val purchase: Purchase? = null
)
