/*
 * Serves second-layer categories to the paging library, using result offsets as page keys.
 * addValueObject must be called before loading, because each load queries with the stored
 * SecondLayerVo; until then an empty default is used. loadInitial starts at offset 0 and reports
 * initialLoading and emptyFirstResult. loadAfter continues from the key returned by the previous
 * page and reports networkState. Both go through executeSearchQuery, which builds the network
 * request from the value object and maps the response to UI models.
 */
package com.renretix.detail.businesslogic.datasource

import androidx.paging.PageKeyedDataSource
import com.renretix.baseui.components.paging.datasource.BaseDataSource
import com.renretix.baseui.components.paging.model.NetworkState
import com.renretix.detail.businesslogic.extensions.asNetworkModel
import com.renretix.detail.businesslogic.extensions.asUiModel
import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.vo.SecondLayerVo

class SecondLayerDataSource(private val repository: SecondLayerRepository) : BaseDataSource<Int, SecondLayerVo, BaseCategoryUiModel>() {
	/**
	 * Replaced by addValueObject and read again at every load.
	 */
	private var secondLayerVo = SecondLayerVo()

	fun addValueObject(vo: SecondLayerVo) {
		secondLayerVo = vo
	}

	override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, BaseCategoryUiModel>) {
		super.loadAfter(params, callback)

		val offset = params.key
		networkState.postValue(NetworkState.LOADING)
		executeSearchQuery(secondLayerVo, offset,
						   params.requestedLoadSize
		) { continuationOffset, result ->
			networkState.postValue(NetworkState.LOADED)
			callback.onResult(result, continuationOffset)
		}
	}

	override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>,
							 callback: PageKeyedDataSource.LoadInitialCallback<Int, BaseCategoryUiModel>) {
		super.loadInitial(params, callback)

		this.initialLoading.postValue(NetworkState.LOADING)
		executeSearchQuery(secondLayerVo, 0,
						   params.requestedLoadSize) { continuationOffset, result ->
			this.initialLoading.postValue(NetworkState.LOADED)
			// Lets observers tell an empty first page apart from one that is still loading.
			emptyFirstResult.postValue(result.isEmpty())

			// The previous key is null because offset 0 has no earlier page.
			callback.onResult(result, null, continuationOffset)
		}
	}

	override fun executeSearchQuery(
		request: SecondLayerVo,
		offset: Int,
		max: Int,
		callback: (continuationOffset: Int?, result: List<BaseCategoryUiModel>) -> Unit
	) {
		// On failure networkState becomes FAILED, and for the first page initialLoading as well.
		// The paging callback is never invoked.
		repository.getSecondLayerCategories(
			request.asNetworkModel(offset, max),
			{
				// Next key: with offset 0, max 20 and total 50 it is 20. Only an offset above
				// total ends paging, so offset 40, max 20, total 40 still yields 60, and the
				// request at 60 then returns null.
				val continuationOffset: Int? = if (offset > it.total) {
					KEY_END_OF_PAGE
				} else {
					offset + max
				}
				callback(continuationOffset, it.categories.asUiModel(request.menuId, request.shopId))
			},
			{ _, _, _ ->
				networkState.postValue(NetworkState.FAILED)
				if (offset == 0) {
					initialLoading.postValue(NetworkState.FAILED)
				}
			}
		)
	}

	companion object {
		/**
		 * A null next key tells the paging library that there are no more pages.
		 */
		private val KEY_END_OF_PAGE: Int? = null
	}
}
