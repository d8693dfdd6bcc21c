/*
 * Gson model of one page of menu products, with the count, max and total counters beside the
 * product list.
 */
package com.renretix.detail.entities.network.response

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.results.WSResult

class GetProductsFromSectionResult : WSResult() {

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * Bound to the JSON key data; left empty when that key is absent.
     */
    @SerializedName("data")
    var menuProducts: List<MenuProduct> = emptyList()
}
