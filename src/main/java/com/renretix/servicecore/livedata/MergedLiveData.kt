/*
 * MediatorLiveData that emits merge(data1, data2) built from the latest values of two sources,
 * once each source has delivered at least one value. Each source callback stores its value, sets
 * its flag and then tries the merge. Adding or removing any other source is refused.
 */
package com.renretix.servicecore.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class allows to merge multiple async live datas in one
 */
class MergedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val merge: (data1: T, data2: K) -> S
) : MediatorLiveData<S>() {

    @Volatile
    private var executedSource1 = AtomicBoolean(false)

    @Volatile
    private var executedSource2 = AtomicBoolean(false)

    /**
     * Seeded from the source's current value, but not merged until that source's own callback has
     * fired.
     */
    private var data1: T? = source1.value

    private var data2: K? = source2.value

    init {
        super.addSource(source1) {
            data1 = it
            executedSource1.set(true)
            executeMerged()
        }

        super.addSource(source2) {
            data2 = it
            executedSource2.set(true)
            executeMerged()
        }
    }

    // Merges only once both sources have emitted at least once
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    private fun executeMerged() {
        if (executedSource1.get() && executedSource2.get()) {
            value = merge(data1 as T, data2 as K)
        }
    }

    /**
     * Throws so that the sources stay fixed to the two added in init.
     */
    override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T : Any?> removeSource(toRemote: LiveData<T>) {
        throw UnsupportedOperationException()
    }

}
