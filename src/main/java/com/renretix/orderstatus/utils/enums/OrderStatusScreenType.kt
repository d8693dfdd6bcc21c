/*
 * Screen types with int codes 1 to 3, one above their ordinals.
 */
package com.renretix.orderstatus.utils.enums

enum class OrderStatusScreenType(val screenType: Int){
    SCREEN_TYPE_NO_INTERNET_CONNECTION(1),
    SCREEN_TYPE_NO_ORDER_STATUS_SERVICE(2),
    SCREEN_TYPE_CANCELED_ORDER(3)
}
