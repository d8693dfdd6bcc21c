/*
 * Builds the paging data source for a product list request, picking the class by whether the
 * request came from a deep link. It publishes each new source through mSource so that others can
 * reach the current instance. Every source built here shares the factory's repository, tracking
 * manager and scope.
 */
package com.renretix.productlist.businesslogic.datasource.factory

import androidx.paging.DataSource
import com.renretix.baseui.components.paging.datasource.factory.BaseDataSourceFactory
import com.renretix.productlist.businesslogic.datasource.BaseProductListDataSource
import com.renretix.productlist.businesslogic.datasource.ProductListDataSource
import com.renretix.productlist.businesslogic.datasource.ProductListSupportDataSource
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.services.repositories.ProductListRepository
import kotlinx.coroutines.CoroutineScope

class ProductListDataSourceFactory(private val vo: ProductListRequest,
                                   private val productListRepository: ProductListRepository,
                                   private val trackingManager: ProductListTrackingManager,
                                   scope: CoroutineScope) : BaseDataSourceFactory<Int, ProductListItem, BaseProductListDataSource>(scope) {

    /**
     * Paging can call create again after an invalidation; each call builds a fresh source and
     * posts it, so mSource follows the latest one.
     */
    override fun create(): DataSource<Int, ProductListItem> {
        val source = factory(vo)
        mSource.postValue(source)
        return source
    }

    private fun factory(vo: ProductListRequest): BaseProductListDataSource {
        // Deep-link requests get ProductListDataSource; any other request gets
        // ProductListSupportDataSource, which loads by productListId and sets the swim lane title.
        return if (vo.fromDeepLink) {
            ProductListDataSource(vo, trackingManager, productListRepository, scope)
        } else {
            ProductListSupportDataSource(vo, trackingManager, productListRepository, scope)
        }
    }
}
