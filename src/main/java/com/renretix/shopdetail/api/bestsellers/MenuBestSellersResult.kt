/*
 * Gson fills menuProducts from the response's "data" field; being lateinit, reading it before that
 * throws.
 */
package com.renretix.shopdetail.api.bestsellers

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.results.WSResult

import java.util.ArrayList

class MenuBestSellersResult : WSResult() {
    @SerializedName("data") lateinit var menuProducts: ArrayList<MenuProduct>
}
