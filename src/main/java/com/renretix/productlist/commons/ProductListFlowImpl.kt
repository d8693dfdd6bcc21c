/*
 * Opens the product list screen from other modules. The data overload stores the ProductListData
 * in the repository and forwards the Long id it gets back to the id overload. That overload starts
 * ProductListActivity with only that id and the origin, so the screen receives the data through
 * the repository rather than through the intent.
 */
package com.renretix.productlist.commons

import android.content.Context
import com.renretix.commons.flows.shopping.productlist.ProductListFlows
import com.renretix.models.productlist.ProductListData
import com.renretix.models.productlist.ProductListDataRepository
import com.renretix.productlist.view.activities.ProductListActivity

class ProductListFlowImpl(private val productListDataRepository: ProductListDataRepository) : ProductListFlows {

    override fun startProductList(context: Context, data: ProductListData, origin: String) {
        startProductList(context, productListDataRepository.add(data), origin)
    }

    override fun startProductList(context: Context, id: Long, origin: String) {
        context.startActivity(ProductListActivity.createIntent(context, id, origin))
    }
}
