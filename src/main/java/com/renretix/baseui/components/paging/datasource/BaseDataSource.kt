/*
 * Base page-keyed data source that exposes network state, initial loading and an
 * empty-first-result flag through LiveData. It also holds a supervisor job and an error handler
 * for coroutine loads. The base loadInitial and loadAfter record each request as a closure that
 * retryFailedQuery replays once. invalidate cancels the job's running children, and refresh goes
 * through invalidate.
 */
package com.renretix.baseui.components.paging.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renretix.baseui.components.paging.model.NetworkState
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@Deprecated("migrate to BasePagingSource", ReplaceWith("BasePagingSource", "com.renretix.baseui.components.paging.datasource.BasePagingSource"))
abstract class BaseDataSource<K, R, V> : PageKeyedDataSource<K, V>(), DataSource<K, R, V> {

    // Last load request, kept so retryFailedQuery can run it again.
    private var retryQuery: (() -> Any)? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling the others, and cancelChildren in
     * invalidate leaves the job usable for later loads.
     */
    protected var supervisorJob: CompletableJob = SupervisorJob()
    protected val networkState = MutableLiveData<NetworkState>()
    protected val initialLoading = MutableLiveData<NetworkState>()
    protected val emptyFirstResult = MutableLiveData<Boolean>()

    open val jobErrorHandler: CoroutineExceptionHandler
        get() {
            return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // postValue is used because the handler may run off the main thread.
                    networkState.postValue(NetworkState.FAILED)
                }
            }
        }

    override fun invalidate() {
        super.invalidate()
        supervisorJob.cancelChildren()
    }

    override fun loadAfter(params: LoadParams<K>, callback: LoadCallback<K, V>) {
        retryQuery = { this.loadAfter(params, callback) }
    }

    override fun loadBefore(params: LoadParams<K>, callback: LoadCallback<K, V>) {
    }

    override fun loadInitial(params: LoadInitialParams<K>, callback: LoadInitialCallback<K, V>) {
        retryQuery = { this.loadInitial(params, callback) }
    }

    open fun refresh() {
        this.invalidate()
    }

    fun retryFailedQuery() {
        val prevQuery = retryQuery
        // Cleared before invoking, so a repeat call does nothing unless the replayed load records
        // itself again.
        retryQuery = null
        prevQuery?.invoke()
    }

    fun getEmptyFirstResult(): LiveData<Boolean> = emptyFirstResult

    fun getInitialLoading(): LiveData<NetworkState> = initialLoading

    fun getNetworkState(): LiveData<NetworkState> = networkState

}
