/*
 * Pairs an order list entry with a row type, so real orders can be told apart from the custom
 * placeholder row.
 */
package com.renretix.userorders.entities

import com.renretix.models.models.shopping.OrdersListData

data class UserOrder(var order: OrdersListData = OrdersListData(), var type: String = ORDER_LIST) {
    companion object {
        const val ORDER_LIST = "order_list"
        const val CUSTOM = "custom"
    }
}
