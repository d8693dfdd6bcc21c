/*
 * Receives menu products from Gson, with the list under the data key and three integer counters
 * beside it.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.product.MenuProduct

class ProductsBySectionResult : WSResult() {
    @SerializedName("count")
    var count: Int = 0
    @SerializedName("max")
    var max: Int = 0
    /**
     * This property is lateinit, so reading it before Gson assigns it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    lateinit var menuProducts: ArrayList<MenuProduct>
    @SerializedName("total")
    var total: Int = 0
}
