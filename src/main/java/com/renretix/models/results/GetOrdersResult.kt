/*
 * Holds an orders response: total and count numbers plus the order list from the data field, which
 * is nullable.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.OrdersListData

data class GetOrdersResult(@SerializedName("total") val total: Int = 0,
                           @SerializedName("count") val count: Int = 0,
                           @SerializedName("data") val orders: ArrayList<OrdersListData>? = null
) : WSResult()
