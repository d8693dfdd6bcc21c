/*
 * Base for paging DataSource factories that share a coroutine scope and publish a value of type D
 * to observers.
 */
package com.renretix.baseui.components.paging.datasource.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kotlinx.coroutines.CoroutineScope

abstract class BaseDataSourceFactory<K, V, D>(protected val scope: CoroutineScope) : DataSource.Factory<K, V>() {

    protected val mSource = MutableLiveData<D>()

    /**
     * Read-only view of mSource, so only subclasses can post new values.
     */
    val source: LiveData<D> get() = mSource
}
