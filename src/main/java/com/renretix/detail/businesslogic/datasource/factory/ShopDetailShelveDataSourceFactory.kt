/*
 * Creates shelf data sources that all share this factory's single value object. updateQuery and
 * updateSort change that object in place, then mark it not loaded and call refresh on the latest
 * published source. The next source that create builds gets the same instance, so the new query or
 * sort applies to it.
 */
package com.renretix.detail.businesslogic.datasource.factory

import androidx.paging.DataSource
import com.renretix.baseui.components.paging.datasource.factory.BaseDataSourceFactory
import com.renretix.detail.businesslogic.datasource.ShopDetailShelveDataSource
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.vo.ShopDetailShelveVo
import kotlinx.coroutines.CoroutineScope

class ShopDetailShelveDataSourceFactory(
    private val valueObject: ShopDetailShelveVo,
    private val shopDetailExtendedRepository: ShopDetailExtendedRepository,
    scope: CoroutineScope,
) : BaseDataSourceFactory<Int, ProductUiModel, ShopDetailShelveDataSource>(scope) {

    /**
     * Each new source is also posted to mSource, which is where refresh later reads it back
     * through source.
     */
    override fun create(): DataSource<Int, ProductUiModel> {
        val dataSource = ShopDetailShelveDataSource(
            shopDetailExtendedRepository
        ).apply { addValueObject(valueObject) }
        mSource.postValue(dataSource)
        return dataSource
    }

    fun updateQuery(query: String) {
        valueObject.query = query
        refresh()
    }

    fun updateSort(sort: String) {
        valueObject.sortingData = sort
        refresh()
    }

    /**
     * Clearing loaded stops trackSuccess from emitting the section-detail event for the reload. If
     * no source has been published yet, nothing is refreshed.
     */
    private fun refresh() {
        valueObject.loaded = false
        source.value?.refresh()
    }
}
