/*
 * Builds a SecondLayerDataSource for each paging generation, hands it the current secondLayerVo,
 * and publishes it through mSource before returning it.
 */
package com.renretix.detail.businesslogic.datasource.factory

import androidx.paging.DataSource
import com.renretix.baseui.components.paging.datasource.factory.BaseDataSourceFactory
import com.renretix.detail.businesslogic.datasource.SecondLayerDataSource
import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.vo.SecondLayerVo
import kotlinx.coroutines.CoroutineScope

class SecondLayerDataSourceFactory(
    secondLayerVo: SecondLayerVo,
    private val repository: SecondLayerRepository,
    scope: CoroutineScope,
) : BaseDataSourceFactory<Int, BaseCategoryUiModel, SecondLayerDataSource>(scope) {
    /**
     * Mutable, so callers can swap the value object. Only data sources created after the change
     * receive it.
     */
    var secondLayerVo: SecondLayerVo = secondLayerVo

    override fun create(): DataSource<Int, BaseCategoryUiModel> {
        val dataSource = SecondLayerDataSource(repository).apply { addValueObject(secondLayerVo) }
        mSource.postValue(dataSource)
        return dataSource
    }
}
