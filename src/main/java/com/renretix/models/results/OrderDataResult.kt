/*
 * Maps the JSON "first" flag into isFirst for an order.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class OrderDataResult(
        @SerializedName(value = "first") val isFirst: Boolean
)
