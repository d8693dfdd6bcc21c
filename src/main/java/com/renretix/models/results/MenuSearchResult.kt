/*
 * Maps a menu product search reply, with max, count and total numbers.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.product.MenuProduct

class MenuSearchResult : WSResult() {

    @SerializedName("data")
    lateinit var menuProducts: ArrayList<MenuProduct>

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("total")
    var total: Int = 0
}
