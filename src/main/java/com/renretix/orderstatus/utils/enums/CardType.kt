/*
 * Card kinds with int codes 0 to 3, equal to declaration order.
 */
package com.renretix.orderstatus.utils.enums

enum class CardType(val type: Int) {
    ORDER_IN_PROGRESS(0),
    CANCELED_ORDER(1),
    ORDER_REVIEW(2),
    RIDER_REVIEW(3),
}
