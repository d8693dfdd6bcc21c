/*
 * Copies a delivery date request's asap flag and date into a new instance.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.repository.models.DeliveryDateRequest

internal fun DeliveryDateRequest.asNewNetworkModel() =
    DeliveryDateRequest(asap = asap, date = date)
