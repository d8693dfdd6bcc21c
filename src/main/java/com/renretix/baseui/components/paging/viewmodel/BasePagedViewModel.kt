/*
 * Gives subclasses builders for LiveData of paged lists that share one config without
 * placeholders. It also wires three LiveData fields to the loading state of whatever data source a
 * factory currently holds. The state fields stay null until a subclass calls initState with its
 * factory.
 */
package com.renretix.baseui.components.paging.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.renretix.baseui.components.paging.datasource.BaseDataSource
import com.renretix.baseui.components.paging.datasource.BasePagingSource
import com.renretix.baseui.components.paging.datasource.factory.BaseDataSourceFactory
import com.renretix.baseui.components.paging.model.NetworkState

/**
 * Builds paged lists from data source factories and exposes the loading states of the factory's
 * current source once initState has run.
 */
abstract class BasePagedViewModel : ViewModel() {

    var networkState: LiveData<NetworkState>? = null
        private set
    var initialLoading: LiveData<NetworkState>? = null
        private set
    var emptyFirstResult: LiveData<Boolean>? = null
        private set

    protected fun <D> initState(factory: BaseDataSourceFactory<*, *, D>) {
        // switchMap follows factory.source, so when the factory publishes a new source the field
        // reports that source's state. A source of any other type yields an empty LiveData that
        // never emits.
        networkState = Transformations.switchMap(factory.source) { source ->
            when (source) {
                is BasePagingSource<*> -> source.networkState
                is BaseDataSource<*, *, *> -> source.getNetworkState()
                else -> MutableLiveData()
            }
        }
        initialLoading = Transformations.switchMap(factory.source) { source ->
            when (source) {
                is BasePagingSource<*> -> source.initialLoading
                is BaseDataSource<*, *, *> -> source.getInitialLoading()
                else -> MutableLiveData()
            }
        }
        emptyFirstResult = Transformations.switchMap(factory.source) { source ->
            when (source) {
                is BasePagingSource<*> -> source.emptyFirstResult
                is BaseDataSource<*, *, *> -> source.getEmptyFirstResult()
                else -> MutableLiveData()
            }
        }
    }

    /**
     * prefetchDistance defaults to pageSize, so the next page is requested once the user comes
     * within a page of the end of the loaded items.
     */
    private fun config(initialLoadSize: Int, pageSize: Int, prefetchDistance: Int = pageSize) = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(initialLoadSize)
        .setPageSize(pageSize)
        .setPrefetchDistance(prefetchDistance)
        .build()

    /**
     * Example: pageSize 20 and prefetchDistance 5 load 20 items first, then 20 more each time the
     * user comes within 5 items of the loaded end.
     */
    protected fun <K, V> pagedList(factory: DataSource.Factory<K, V>, pageSize: Int, prefetchDistance: Int): LiveData<PagedList<V>> =
        LivePagedListBuilder(factory, config(pageSize, pageSize, prefetchDistance)).build()

    /**
     * As an extension this has the same JVM signature as the other pagedList, a factory and two
     * Ints, so it needs its own JVM name.
     */
    @JvmName("factoryPagedList")
    protected fun <K, V> DataSource.Factory<K, V>.pagedList(initialLoadSize: Int, pageSize: Int): LiveData<PagedList<V>> =
        LivePagedListBuilder(this, config(initialLoadSize, pageSize)).build()

    /**
     * The mapper runs once per loaded page, turning the source's items into R before they reach
     * the list.
     */
    protected fun <K, V, R> getMappedPagedListByPage(
        factory: DataSource.Factory<K, V>,
        initialLoadSize: Int,
        pageSize: Int,
        mapper: (List<V>) -> List<R>
    ): LiveData<PagedList<R>> = LivePagedListBuilder(factory.mapByPage { mapper(it) }, config(initialLoadSize, pageSize)).build()
}
