/*
 * Pairs a delivery date with a mutable flag marking whether it is selected.
 */
package com.renretix.checkout.businesslogic.entities

import com.renretix.models.models.shopping.DeliveryDate

class DeliveryItem(
    var isSelected: Boolean,
    var deliveryDate: DeliveryDate
)
