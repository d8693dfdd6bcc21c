package com.renretix.servicecore.livedata

import androidx.lifecycle.LiveData

/**
 * This function allows to merge multiples async live data in one
 * @param [source1] source 1 to be included
 * @param [source2] source 2 to be included
 * @param [merged] the merged function
 * @return LiveData merged
 */
fun <T, K, S> mergedLiveData(
    source1: LiveData<T>,
    source2: LiveData<K>,
    merged: (data1: T, data2: K) -> S
) = MergedLiveData(
    source1,
    source2,
    merged
)
