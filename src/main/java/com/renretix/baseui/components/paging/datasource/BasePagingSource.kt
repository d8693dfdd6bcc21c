/*
 * Adapts a subclass's suspend load(offset, pageSize) to Paging's page-keyed callbacks, launching
 * each fetch in the given scope under one supervisor job. loadInitial starts at offset 0, and
 * loadAfter uses the key returned for the previous page. fetchPage picks that next key either from
 * the result or by counting the items received. Progress and failure are posted to LiveData for
 * every load and separately for the first load, along with whether the first page was empty. The
 * latest load call is stored so retryFailedQuery can run it again.
 */
package com.renretix.baseui.components.paging.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renretix.baseui.components.paging.model.LoadResult
import com.renretix.baseui.components.paging.model.NetworkState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BasePagingSource<V>(private val coroutineScope: CoroutineScope) : PageKeyedDataSource<Int, V>() {

    /**
     * Parent of every fetch coroutine; invalidate cancels only its children, so pending loads stop
     * while later launches can still use it.
     */
    private var supervisorJob: CompletableJob = SupervisorJob()

    /**
     * Captures the latest load call with its params and callback; the rerun load stores itself
     * here again.
     */
    private var retryQuery: (() -> Any)? = null

    /**
     * Written in loadInitial and in fetch callbacks, and read by the exception handler, which may
     * run on other threads.
     */
    @Volatile
    private var initialPending = false

    internal val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> get() = _networkState

    private val _initialLoading = MutableLiveData<NetworkState>()
    val initialLoading: LiveData<NetworkState> get() = _initialLoading

    private val _emptyFirstResult = MutableLiveData<Boolean>()
    val emptyFirstResult: LiveData<Boolean> get() = _emptyFirstResult

    open fun getJobErrorHandler(): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        // Exceptions thrown by load end up here, mark the overall state failed, and mark the
        // first-load state failed too while the initial page is still pending.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _networkState.postValue(NetworkState.FAILED)
            if (initialPending) _initialLoading.postValue(NetworkState.FAILED)
        }
    }

    override fun invalidate() {
        super.invalidate()
        supervisorJob.cancelChildren()
    }

    open fun refresh() {
        invalidate()
    }

    /**
     * Pages are only appended, never prepended.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, V>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, V>) {
        retryQuery = { loadAfter(params, callback) }
        _networkState.postValue(NetworkState.LOADING)
        fetchPage(params.key, params.requestedLoadSize) { nextKey, list ->
            _networkState.postValue(NetworkState.LOADED)
            callback.onResult(list, nextKey)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, V>) {
        retryQuery = { loadInitial(params, callback) }
        _initialLoading.postValue(NetworkState.LOADING)
        _networkState.postValue(NetworkState.LOADING)
        initialPending = true
        fetchPage(0, params.requestedLoadSize) { nextKey, list ->
            initialPending = false
            _initialLoading.postValue(NetworkState.LOADED)
            _networkState.postValue(NetworkState.LOADED)
            _emptyFirstResult.postValue(list.isEmpty())
            // A null previous key means loadBefore is never requested.
            callback.onResult(list, null, nextKey)
        }
    }

    private fun fetchPage(offset: Int, limit: Int, callback: (Int?, List<V>) -> Unit) {
        coroutineScope.launch(context = getJobErrorHandler() + supervisorJob) {
            when (val result = load(offset, limit)) {
                is LoadResult.Page -> {
                    // Here the next offset is derived from the item count, not taken from the
                    // result.
                    if (result.autoIncrement) {
                        val newOffset = getNextKey(result.values, limit, offset)
                        callback(newOffset, result.values)
                    } else {
                        callback(result.nextPage, result.values)
                    }
                }
                is LoadResult.Error -> {
                    _networkState.postValue(NetworkState.FAILED)
                    if (initialPending) _initialLoading.postValue(NetworkState.FAILED)
                }
            }
        }
    }

    protected fun getNextKey(values: List<V>, pageSize: Int, offset: Int): Int? {
        val itemsReceived = values.size
        // A short page marks the end: with pageSize 20 and offset 40, 20 items give 60, while 15
        // items give null.
        return if (pageSize > itemsReceived) null else offset + itemsReceived
    }

    abstract suspend fun load(offset: Int, pageSize: Int): LoadResult<V>

    fun retryFailedQuery() {
        val prevQuery = retryQuery
        // Cleared before invoking, so calling retry twice reruns the stored load only once unless
        // that load stores itself again.
        retryQuery = null
        prevQuery?.invoke()
    }
}
