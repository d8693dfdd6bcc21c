/*
 * Opens a product list either from full ProductListData or from an id, each call tagged with an
 * origin.
 */
package com.renretix.commons.flows.shopping.productlist

import android.content.Context
import com.renretix.models.productlist.ProductListData

interface ProductListFlows {
    fun startProductList(context: Context, data: ProductListData, origin: String)

    fun startProductList(context: Context, id: Long, origin: String)
}
