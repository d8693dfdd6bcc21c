/*
 * Pairs a delivery type name with a mutable selection flag.
 */
package com.renretix.checkout.businesslogic.entities

class DeliveryTypeItem(
    var isSelected: Boolean,
    var name: String
)
