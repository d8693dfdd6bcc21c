package com.renretix.servicecore.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Unlike MergedLiveData, this combines again on every emission of either source, handing the other
 * source's latest value, which is null until that source has emitted.
 */
class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val combine: (data1: T, data2: K) -> S
) : MediatorLiveData<S>() {

    private var data1: T? = null

    private var data2: K? = null

    init {
        addSource(source1) {
            data1 = it
            combineData()
        }
        addSource(source2) {
            data2 = it
            combineData()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun combineData() {
        value = combine(data1 as T, data2 as K)
    }
}
