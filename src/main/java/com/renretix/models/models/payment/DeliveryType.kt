/*
 * Lists the two delivery options, DELIVERY and PICK_UP.
 */
package com.renretix.models.models.payment

enum class DeliveryType {
    DELIVERY, PICK_UP
}
